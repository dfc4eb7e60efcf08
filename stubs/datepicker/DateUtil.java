// Stand-in for the wheel date-picker dialog library the app used (seen as sg.c_2 / datepicker.DatePicker /
// picker.DatePicker; not served by the registry): only the members the app calls.
package datepicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Date helpers for the picker: today's date, this year, and a date split into its numbers. */
public final class DateUtil {

    private DateUtil() {
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The numbers of a date, as many as the format has fields: "2020-05-07" with "年月日" gives
     * [2020, 5, 7]; "2020-05" with "年月" gives [2020, 5].
     */
    public static List<Integer> getDateForString(String date, String format) {
        List<Integer> result = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(date == null ? "" : date);
        while (m.find() && result.size() < format.length()) {
            result.add(Integer.parseInt(m.group()));
        }
        return result;
    }
}
