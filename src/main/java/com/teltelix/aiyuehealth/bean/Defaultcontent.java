/*
 * Holds static, non-final strings for a share title, share text, and image, music, video and page
 * addresses. Because they are not final, any code can reassign them at runtime, and every later
 * reader sees the change.
 */
package com.teltelix.aiyuehealth.bean;

/**
 * 默认的测试内容
 */

public class Defaultcontent {

    public static String title = "测试分享功能";
    public static String text = "测试内容——链接为百度";
    public static String imageurl = "http://api.vendor.example/APP/Res/html/GoodsImg/202101/06_1310548985/1.jpg";
    public static String musicurl = "http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3";
    public static String videourl = "http://video.sina.com.cn/p/sports/cba/v/2013-10-22/144463050817.html";
    public static String url = "http://api.vendor.example/APP/Res/html/APK/app.apk";
}
