/*
 * Both methods return the SecVerify builder defaults without setting any option, one for portrait
 * pages and one for landscape pages.
 */
package com.teltelix.aiyuehealth.util;

import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;

/**
 * 一键登录（SecVerify）授权页的界面设置：竖屏与横屏。
 */
public class CustomizeUtils {

    /** 竖屏授权页设置 */
    public static UiSettings customizeUi() {
        return new UiSettings.Builder().build();
    }

    /** 横屏授权页设置 */
    public static LandUiSettings customizeLandUi() {
        return new LandUiSettings.Builder().build();
    }
}
