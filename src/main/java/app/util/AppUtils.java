/*
 * Gathers unrelated static helpers for an Android app: option pickers that write the chosen entry
 * into a TextView, quiet stream closing, a comma-joined column encoding, date-string reformatting,
 * stored token and settings lookups, a manifest channel lookup, DES string encryption with Base64,
 * and keyboard hiding. The methods share no state. Each date helper builds its own
 * SimpleDateFormat per call. Date inputs follow yyyy-MM-dd HH:mm:ss, optionally with T in place of
 * the space.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import java.io.Closeable;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * App utility methods.
 */
public final class AppUtils {
    /**
     * Shows a single-column picker over items; the chosen index options1 selects the string
     * written into textView, and the other two indices are ignored.
     */
    public static void showOptionPicker(final TextView textView, final List<String> items, String title, Context context) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,
            new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    textView.setText(items.get(options1));
                }
            }
        )
            .setTitleText(title)
            .setBgColor(context.getResources().getColor(R.color.gray_bg))
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }
    /**
     * Same as showOptionPicker, except that the centre text uses the chat_text_color resource and
     * the content size is 18 instead of 20.
     */
    public static void showOptionPickerStyled(final TextView textView,
                                              final List<String> items,
                                              String title,
                                              Context context) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context,
            new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    textView.setText(items.get(options1));
                }
            }
        )
            .setTitleText(title)
            .setBgColor(context.getResources().getColor(R.color.gray_bg))
            .setTextColorCenter(context.getResources().getColor(R.color.chat_text_color))
            .setContentTextSize(18)
            .build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    // Closes a stream that may not have been opened; a failure to close is only logged.
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Escapes one column value so it can be joined with commas.
    public static String joinValue(String value) {
        // Percent is escaped before comma, so a literal "%2C" in the value becomes "%252C" and is
        // not read back as a comma; null becomes the text "null" through String.valueOf.
        return String.valueOf(value).replace("%", "%25").replace(",", "%2C");
    }

    // Drops the trailing comma, splits the joined column and restores each value.
    public static List<String> splitColumn(String joined) {
        List<String> values = new ArrayList<>();
        // Expects joined to end with one comma, as each joined value is followed by one; an empty
        // string makes substring throw. The limit -1 keeps empty values, so "a%2Cb,,c," yields
        // "a,b", "" and "c".
        for (String part : joined.substring(0, joined.length() - 1).split(",", -1)) {
            // Restores in the reverse order of joinValue: "%252C" is untouched by the first
            // replace and then becomes "%2C".
            values.add(part.replace("%2C", ",").replace("%25", "%"));
        }
        return values;
    }

    public static int daysBetween(String startTime1, String endTime2) throws ParseException {
        // An input that does not match the pattern throws ParseException to the caller.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startTime = formatter.parse(startTime1);
        Date endTime = formatter.parse(endTime2);
        long l = endTime.getTime() - startTime.getTime();

        long day = l / (24 * 60 * 60 * 1000);
        long hour = (l / (60 * 60 * 1000) - day * 24);
        long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // Returns the largest nonzero unit plus five, not a day count: an end 3.5 hours after the
        // start gives day 0, hour 3 and a result of 8. When the end is less than a minute after
        // the start, or before it, every unit is zero or negative and the result is 0.
        if (day > 0) {
            return (int) (day+5);
        } else if (hour > 0) {
            return (int) (hour+5);
        } else if (min > 0) {
            return (int) (min+5);
        }
        {
            return 0;
        }
    }

    public static String getToken(Context context) {
        // Reads the token preference with an empty string as default and returns its toString
        // form.
        return SharedPreferencesUtils.getParam(context, "token", "").toString();
    }

    public static String getChannel(Activity context) {
        String metaValue = "";
        // A null activity returns null, while an unknown package or absent metaData returns an
        // empty string; a bundle without the APP_CHANNEL_VALUE key returns null from getString.
        if (context == null) return null;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        metaValue = applicationInfo.metaData.getString("APP_CHANNEL_VALUE");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    public static String encryptDes(String pwd) {
        String value = pwd;
        try {

            // DESKeySpec takes the first 8 bytes of the key text; Cipher.getInstance("DES") names
            // no mode or padding, so provider defaults apply and decryptDes uses the same
            // transformation.
            DESKeySpec desKeySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] testBytes = pwd.getBytes("UTF-8");
            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
            value = Base64.encodeToString(cipher.doFinal(testBytes), Base64.DEFAULT);

        } catch (Exception ex) {
        }
        // Any failure, including a NullPointerException from a null pwd inside the try, returns
        // pwd as given.
        return value;

    }

    public static String decryptDes(String secret){
        String value = secret;
        try {
            // Null or empty input returns null; any decoding or decryption failure falls through
            // and returns the input as given.
            if (secret!=null&&!"".equals(secret)) {
                DESKeySpec desKeySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes("UTF-8"));
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey key = keyFactory.generateSecret(desKeySpec);
                byte[] deBytes = Base64.decode(secret, Base64.DEFAULT);
                Cipher deCipher = Cipher.getInstance("DES");
                deCipher.init(Cipher.DECRYPT_MODE, key);
                byte[] reBytes = deCipher.doFinal(deBytes);
                // The plaintext bytes are decoded with the platform default charset.
                value = new String(reBytes);
            } else {
                return null;
            }

        } catch (Exception e) {

        }
        return value;
    }

    public static String getSettings(Context context) {
        // Returns the value stored under the key Settrings, or an empty string when none is
        // stored; the preference is read twice.
        if (!SharedPreferencesUtils.getParam(context,"Settrings","").toString().isEmpty()){
            return SharedPreferencesUtils.getParam(context,"Settrings","").toString();
        }
        return "";

    }

	public static String formatMonthDay(String date) throws ParseException {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat formatterTwo = new SimpleDateFormat("yyyy-MM-dd");
		// A T separator is replaced by a space so both forms fit one pattern; parse reads from the
		// start and ignores text after the seconds, and the lenient default lets out-of-range
		// fields roll over.
		if (date.indexOf("T") == -1) {
			Date out = formatter.parse(date);
			// Formats as yyyy-MM-dd and drops the first five characters, the year and its dash,
			// leaving MM-dd.
			return formatterTwo.format(out).substring(5,formatterTwo.format(out).length());
		} else {
			Date out = formatter.parse(date.replace("T"," "));
			return formatterTwo.format(out).substring(5,formatterTwo.format(out).length());
		}

	}
    /**
     * Both branches return the parsed time as HH:mm:ss.
     */
    public static String formatTime(String date) throws ParseException {
        SimpleDateFormat formatterThree = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatterFour = new SimpleDateFormat("HH:mm:ss");
        if (date.indexOf("T")==-1) {
            Date out = formatterThree.parse(date);
            return formatterFour.format(out);
        } else {
            Date out = formatterThree.parse(date.replace("T"," "));
            formatterFour.format(out).substring(5,formatterFour.format(out).length());
            return formatterFour.format(out);
        }

    }

    /**
     * Keeps only the yyyy-MM-dd part of the parsed value.
     */
    public static String formatDate(String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatterSix = new SimpleDateFormat("yyyy-MM-dd");
        if (date.indexOf("T")==-1) {
            return formatterSix.format(formatter.parse(date));
        } else {
            return formatterSix.format(formatter.parse(date.replace("T"," ")));
        }

    }
    public static String formatTimeNoSeconds(String date) throws ParseException {
        SimpleDateFormat formatterThree = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatterFour = new SimpleDateFormat("HH:mm:ss");
        if (date.indexOf("T")==-1) {
            Date out = formatterThree.parse(date);
            // Cuts the last three characters, the colon and seconds, so 09:05:30 gives 09:05.
            return formatterFour.format(out).substring(0,formatterFour.format(out).length()-3);
        } else {
            Date out = formatterThree.parse(date.replace("T"," "));
            return formatterFour.format(out).substring(0,formatterFour.format(out).length()-3);
        }

    }
    public static String formatChineseDate(String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The pattern puts literal characters, written as Unicode escapes, after the year, month
        // and day fields.
        SimpleDateFormat formatterSix = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5");
        if (date.indexOf("T")==-1) {
            return formatterSix.format(formatter.parse(date));
        } else {
            return formatterSix.format(formatter.parse(date.replace("T"," ")));
        }

    }
    /**
     * Returns the parsed Date itself, with the same T-to-space handling as the formatting helpers.
     */
    public static Date parseDateTime(String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatterSix = new SimpleDateFormat("yyyy-MM-dd");
        if (date.indexOf("T")==-1) {
            return formatter.parse(date);
        } else {
            return formatter.parse(date.replace("T"," "));
        }
    }
    public static String today() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Formats the current time in the default time zone.
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }
    public static String currentYearMonth(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String format1 = format.format(date);
        // Drops the trailing -dd, so the result has the form yyyy-MM.
        return format1.substring(0,format1.length()-3);
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // hidden.
        View view = context.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

}
