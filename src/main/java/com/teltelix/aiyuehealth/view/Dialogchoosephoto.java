/*
 * Bottom action-sheet dialog offering two photo choices, with subclasses supplying what each
 * choice does. onCreate inflates the layout, wires both rows to onClick, then sets the window to
 * full width and content height. onClick runs the matching abstract method and then cancels the
 * dialog.
 */
package com.teltelix.aiyuehealth.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.teltelix.aiyuehealth.R;

public abstract class Dialogchoosephoto extends Dialog implements View.OnClickListener {
    public Activity activity;
    public RelativeLayout btnPickBySelect;
    public RelativeLayout btnPickByTake;

    public Dialogchoosephoto(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
    }

    /**
     * 设置窗口显示
     */
    private void setViewLocation() {
        //ActionSheetDialogDialog从底部弹出
        DisplayMetrics dm = new DisplayMetrics();
        // Display height in pixels comes from the activity's window manager, so the activity must
        // still be attached.
        WindowManager wm = activity.getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        int btnheight = dm.heightPixels;
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;
        params.y = btnheight;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    @Override
    public void onClick(View v) {
        // The action runs before cancel, so any work a subclass starts begins while the dialog is
        // still showing; unknown ids are ignored.
        switch (v.getId()) {
            case R.id.btnPickByTake:
                btnPickByTake();
                this.cancel();
                break;
            case R.id.btnPickBySelect:
                btnPickBySelect();
                this.cancel();
                break;
            default:
        }
    }

    public abstract void btnPickBySelect();

    public abstract void btnPickByTake();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.takephoto_dialog);
        btnPickBySelect = (RelativeLayout) findViewById(R.id.btnPickBySelect);
        btnPickByTake = (RelativeLayout) findViewById(R.id.btnPickByTake);
        btnPickBySelect.setOnClickListener(this);
        btnPickByTake.setOnClickListener(this);
        // Window placement is set only after the content view and listeners are in place, and a
        // tap outside cancels the dialog.
        setViewLocation();
        setCanceledOnTouchOutside(true);
    }
}
