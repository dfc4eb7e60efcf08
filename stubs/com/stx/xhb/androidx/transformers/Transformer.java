// Stand-in for XBanner (com.github.xiaohaibin:XBanner, androidx), which the registry does not serve: only the members the app calls.
package com.stx.xhb.androidx.transformers;

/** The page-change animations; Default is the plain slide. */
public enum Transformer {
    Default
}
