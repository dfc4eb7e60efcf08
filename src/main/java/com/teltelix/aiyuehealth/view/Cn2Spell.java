package com.teltelix.aiyuehealth.view;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin, used as the sort key of the contact lists (first letter A–Z).
 */
public class Cn2Spell {

    // 汉字转拼音（小写、无声调、无空格），其它字符原样保留；null 返回 null
    public static String getPinYins(String chinese) {
        if (chinese == null) {
            return null;
        }
        String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(chinese);
        return latin.replace(" ", "").toLowerCase();
    }
}
