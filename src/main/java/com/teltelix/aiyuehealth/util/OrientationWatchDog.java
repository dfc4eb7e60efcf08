/*
 * Turns raw sensor angles into landscape and portrait change callbacks. startWatch builds one
 * OrientationEventListener on the application context the first time and enables it; stopWatch
 * disables it, and a later startWatch re-enables the same instance. Each reading is classified
 * into one of four orientations. The listener set with setOnOrientationListener is called only
 * when that classification differs from mLastOrientation, which every classified reading then
 * updates. Angles outside the narrow bands around 0, 90, 180 and 270 degrees are ignored, so the
 * last orientation holds while the device is tilted in between.
 */
package com.teltelix.aiyuehealth.util;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 监听屏幕方向（传感器），在横屏/竖屏之间切换时回调。
 */
public class OrientationWatchDog {
    public Context mContext;
    public OrientationEventListener mLandOrientationListener;
    public OnOrientationListener mOrientationListener;
    /** 上一次的方向 */
    public Orientation mLastOrientation = Orientation.Portrait;

    private enum Orientation {
        Port_Reverse, Portrait, Land_Reverse, Land_Forward
    }

    public OrientationWatchDog(Context context) {
        // The application context is kept so the watcher does not hold on to a passed-in Activity.
        mContext = context.getApplicationContext();
    }

    /** 开始监听 */
    public void startWatch() {
        if (mLandOrientationListener == null) {
            mLandOrientationListener = new OrientationEventListener(mContext) {
                @Override
                public void onOrientationChanged(int orientation) {
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    boolean isLand = (orientation < 100 && orientation > 80) || (orientation < 280 && orientation > 260);
                    boolean isPort = orientation < 10 || orientation > 350 || (orientation < 190 && orientation > 170);
                    if (isLand) {
                        boolean fromPort = mLastOrientation == Orientation.Portrait || mLastOrientation == Orientation.Port_Reverse;
                        // A reading of 270 becomes Land_Forward and 90 becomes Land_Reverse.
                        // Turning straight from one to the other still fires changedToLandScape,
                        // with fromPort false.
                        Orientation now = orientation > 180 ? Orientation.Land_Forward : Orientation.Land_Reverse;
                        if (mOrientationListener != null && now != mLastOrientation) {
                            mOrientationListener.changedToLandScape(fromPort);
                        }
                        mLastOrientation = now;
                    } else if (isPort) {
                        boolean fromLand = mLastOrientation == Orientation.Land_Forward || mLastOrientation == Orientation.Land_Reverse;
                        // Only the 171–189 band passes this test, so it is Port_Reverse; readings
                        // near 0 or 360 are Portrait.
                        Orientation now = orientation > 90 && orientation < 270 ? Orientation.Port_Reverse : Orientation.Portrait;
                        // Because the state starts as Portrait, a first upright reading fires
                        // nothing, while a first landscape reading fires changedToLandScape(true).
                        if (mOrientationListener != null && now != mLastOrientation) {
                            mOrientationListener.changedToPortrait(fromLand);
                        }
                        mLastOrientation = now;
                    }
                }
            };
        }
        mLandOrientationListener.enable();
    }

    /** 停止监听 */
    public void stopWatch() {
        if (mLandOrientationListener != null) {
            mLandOrientationListener.disable();
        }
    }

    public void setOnOrientationListener(OnOrientationListener l) {
        mOrientationListener = l;
    }

    public interface OnOrientationListener {
        /** 变为横屏，fromPort：是否由竖屏变来 */
        void changedToLandScape(boolean fromPort);

        /** 变为竖屏，fromLand：是否由横屏变来 */
        void changedToPortrait(boolean fromLand);
    }
}
