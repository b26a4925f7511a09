// Replaces the runtime library that the generated code was written against (not served by any
// registry): the module object that finds a module's subs by name and raises events on them.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;

public class BA {
    private final HashMap<String, Method> subs = new HashMap<>();
    /** The module whose subs loadHtSubs recorded; layouts bind views to its fields. */
    public Class<?> moduleClass;
    private Exception lastException;

    public BA(String packageName, String className, Object unused) {
    }

    /** Records every static method named _name under "name" in lower case. */
    public void loadHtSubs(Class<?> module) {
        moduleClass = module;
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                subs.put(m.getName().substring(1).toLowerCase(), m);
    }

    /** Calls the module's sub named like the event, if it has one, and returns its result. */
    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
            Object... params) {
        Method m = subs.get(event.toLowerCase());
        if (m == null)
            return null;
        try {
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    public static void printException(Throwable e, boolean fullTrace) {
        e.printStackTrace();
    }

    /** Whole numbers without ".0", others with 15 significant digits at most, so float noise goes. */
    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return new BigDecimal(value).round(new MathContext(15)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return "true".equalsIgnoreCase(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        return String.valueOf(o).charAt(0);
    }

    /** A sub that pauses: Sleep stores it and calls resume again later. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }
}
