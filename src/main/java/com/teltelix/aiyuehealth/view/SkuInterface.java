/*
 * Single-method callback interface that passes one string to its implementer.
 */
package com.teltelix.aiyuehealth.view;

/**
 * 选中某个规格/选项后的回调。
 */
public interface SkuInterface {
    void setSkuStyle(String s);
}
