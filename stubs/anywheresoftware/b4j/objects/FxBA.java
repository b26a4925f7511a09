// Replaces the runtime library that the generated code was written against: the module object of a
// JavaFX program, with the running application.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.application.Application;

public class FxBA extends BA {
    public static Application application;

    public FxBA(String packageName, String className, Object unused) {
        super(packageName, className, unused);
    }
}
