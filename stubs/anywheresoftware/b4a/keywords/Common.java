// Replaces the runtime library that the generated code was written against: the keywords the subs
// call (constants, File, DateTime, Regex, logging, number formatting and Sleep).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import javafx.application.Platform;

public class Common {
    public static final String CRLF = "\n";
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
    public static final anywheresoftware.b4a.keywords.Regex Regex = new anywheresoftware.b4a.keywords.Regex();
    private static final Timer timer = new Timer("Sleep", true);

    public static void Log(String text) {
        System.out.println(text);
    }

    public static void LogDebug(String text) {
        System.out.println(text);
    }

    /** The layouts are laid out in pixels, so nothing is scaled by the screen's density. */
    public static void setDensity(double dpi) {
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    /** Always "." as decimal point, so the callers can parse the text back. */
    public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
        DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMinimumIntegerDigits(minInt);
        format.setMaximumFractionDigits(maxFrac);
        format.setMinimumFractionDigits(minFrac);
        format.setGroupingUsed(grouping);
        format.setGroupingSize(3);
        return format.format(number);
    }

    public static List ArrayToList(Object[] items) {
        List list = new List();
        list.Initialize();
        list.getObject().addAll(Arrays.asList(items));
        return list;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    /** Resumes the sub on the JavaFX thread after the given milliseconds. */
    public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Platform.runLater(() -> {
                    try {
                        sub.resume(ba, null);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                });
            }
        }, milliseconds);
    }
}
