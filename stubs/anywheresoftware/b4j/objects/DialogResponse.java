// Replaces the runtime library that the generated code was written against: the answers of JFX.Msgbox2.
package anywheresoftware.b4j.objects;

public class DialogResponse {
    public static final int POSITIVE = -1;
    public static final int CANCEL = -3;
    public static final int NEGATIVE = -2;
}
