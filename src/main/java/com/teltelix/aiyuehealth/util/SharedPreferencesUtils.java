/*
 * Stores and reads values in the private SharedPreferences file named by FILE_NAME. setParam and
 * getParam pick the typed accessor by checking Integer, Boolean, Float and Long in turn, and treat
 * anything else as a string. A value must therefore be read back with a default of the same type
 * it was stored with. String arrays are kept as one JSON array string under their key. Writes go
 * through apply, so they are queued to disk without blocking the caller.
 */
package com.teltelix.aiyuehealth.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Values kept in one SharedPreferences file. The type of the default value decides how a value is
 * read, and the type of the value how it is stored.
 */
public class SharedPreferencesUtils {
    // 保存在手机里面的文件名
    public static final String FILE_NAME = "share_date";

    // 保存数据：String、Integer、Boolean、Float、Long
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, including Double or null, is stored as its String.valueOf text, so
            // null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    // 读取数据，类型与默认值相同
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // This line is reached for a String or null default; a default of any other type fails
        // this cast with ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }

    // 清除 key 对应的数据
    public static void clearAll(Context context, String key) {
        // Removes only the given key; other entries in the file stay.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    // 保存字符串数组（按顺序）
    public static void setSharedPreference(String key, String[] values, Context context) {
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, array.toString()).apply();
    }

    // 读取字符串数组，没有保存过时为空数组
    public static String[] getSharedPreference(String key, Context context) {
        String json = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "[]");
        try {
            JSONArray array = new JSONArray(json);
            String[] values = new String[array.length()];
            for (int i = 0; i < values.length; i++) {
                // Order matches the array given to setSharedPreference, and optString turns
                // non-string elements into text. A stored value that is not valid JSON yields an
                // empty array below.
                values[i] = array.optString(i);
            }
            return values;
        } catch (JSONException e) {
            return new String[0];
        }
    }
}
