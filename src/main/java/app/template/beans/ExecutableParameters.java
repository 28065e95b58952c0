/*
 * Pairs a reflective Method or Constructor with its parameter types, with one constructor for each
 * kind. The overload tables read the types back through b().
 */
package app.template.beans;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public final class ExecutableParameters extends androidx.datastore.preferences.protobuf.f_2 {
    public final Executable executable;
    public final Class[] parameterTypes;

    public ExecutableParameters(Method method, Class[] parameterTypes) {
        this.executable = method;
        this.parameterTypes = parameterTypes;
    }

    @Override // androidx.datastore.preferences.protobuf.f_2
    public final Class<?>[] b() {
        return this.parameterTypes;
    }

    public ExecutableParameters(Constructor constructor, Class[] parameterTypes) {
        this.executable = constructor;
        this.parameterTypes = parameterTypes;
    }
}
