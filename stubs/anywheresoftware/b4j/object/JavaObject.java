// Replaces the runtime library that the generated code was written against: calls a method of any
// object by its name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Calls the public method of that name and argument count, found on a public type of the object. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] params = args == null ? new Object[0] : args;
        Deque<Class<?>> types = new ArrayDeque<>();
        types.add(getObject().getClass());
        while (!types.isEmpty()) {
            Class<?> type = types.poll();
            if (Modifier.isPublic(type.getModifiers()))
                for (Method m : type.getMethods())
                    if (m.getName().equals(name) && m.getParameterCount() == params.length)
                        return m.invoke(getObject(), params);
            if (type.getSuperclass() != null)
                types.add(type.getSuperclass());
            Collections.addAll(types, type.getInterfaces());
        }
        throw new NoSuchMethodException(name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject result = new JavaObject();
        result.setObject(RunMethod(name, args));
        return result;
    }
}
