// Replaces the runtime library that the generated code was written against: an exception as the
// subs see it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject() == null ? "" : String.valueOf(getObject().getMessage());
    }
}
