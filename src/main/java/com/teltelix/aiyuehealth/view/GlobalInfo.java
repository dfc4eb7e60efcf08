/*
 * Strips HTML markup from a string to leave plain text, and returns an empty string for null.
 */
package com.teltelix.aiyuehealth.view;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共文字处理。
 */
public class GlobalInfo {

    /** 去掉HTML标签，只留文字 */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // script
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // style
        String regEx_html = "<[^>]+>"; // 标签

        // Script and style blocks are removed together with their contents first. If the generic
        // tag pattern ran first, only their tags would go and the code inside them would remain as
        // text.
        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll("");

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll("");

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll("");

        // Only this entity is decoded, after the tags are gone: "<p>A&nbsp;B</p> " becomes "A B".
        htmlStr = htmlStr.replace("&nbsp;", " ");
        return htmlStr.trim();
    }
}
