/*
 * Binds seven view fields of WebActivity to views found by id under a root view, and unbind sets
 * all seven back to null. The one-argument constructor roots the lookup at the activity's decor
 * view, so it must run after the content view is set. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws at once when an id is absent or its view is not of
 * the field's type, rather than leaving a field null.
 */
package com.teltelix.aiyuehealth.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltelix.aiyuehealth.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.webviewTextshoucang = Utils.findRequiredViewAsType(source, R.id.webview_textshoucang, "field 'webviewTextshoucang'", ImageView.class);
        target.webviewTextfinish = Utils.findRequiredViewAsType(source, R.id.webview_textfinish, "field 'webviewTextfinish'", ImageView.class);
        target.webviewTexttoubu = Utils.findRequiredViewAsType(source, R.id.webview_texttoubu, "field 'webviewTexttoubu'", TextView.class);
        target.webviewTextshoucangLinear = Utils.findRequiredViewAsType(source, R.id.webview_textshoucang_linear, "field 'webviewTextshoucangLinear'", LinearLayout.class);
        target.webActivityRea = Utils.findRequiredViewAsType(source, R.id.web_activity_rea, "field 'webActivityRea'", RelativeLayout.class);
        target.webviewFxLinear = Utils.findRequiredViewAsType(source, R.id.webview_fx_linear, "field 'webviewFxLinear'", LinearLayout.class);
    }

    /**
     * Clearing target first makes a repeated unbind throw rather than silently doing nothing, and
     * afterwards this binder holds no reference to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.webviewTextshoucang = null;
        target.webviewTextfinish = null;
        target.webviewTexttoubu = null;
        target.webviewTextshoucangLinear = null;
        target.webActivityRea = null;
        target.webviewFxLinear = null;
    }
}
