// Replaces the runtime library that the generated code was written against: date and time text
// in the formats set for the whole process.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;

public class DateTime {
    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm:ss";

    public static void setDateFormat(String format) {
        dateFormat = format;
    }

    public static void setTimeFormat(String format) {
        timeFormat = format;
    }

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat(dateFormat).format(new java.util.Date(ticks));
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat(timeFormat).format(new java.util.Date(ticks));
    }
}
