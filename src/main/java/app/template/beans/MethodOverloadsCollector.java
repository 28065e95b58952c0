/*
 * Sorts reflected methods and constructors into overload tables. Every executable is added to the
 * fixed-arity table, and varargs ones are also added to a varargs table that is created when the
 * first such executable arrives. addMethod wraps a Method together with its parameter types and
 * forwards it to addExecutable; exposeFields is only stored here.
 */
package app.template.beans;

import freemarker.core.BugException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

public final class MethodOverloadsCollector {
    public final FixedArityResolver fixedArityOverloads;
    public final boolean exposeFields;
    /**
     * Stays null until the first varargs executable is added, so code reading it must allow for
     * null.
     */
    public VarargsOverloads varargsOverloads;

    public MethodOverloadsCollector(boolean exposeFields) {
        this.exposeFields = exposeFields;
        this.fixedArityOverloads = new FixedArityResolver();
    }

    public final void addExecutable(ExecutableParameters executableParameters) {
        this.fixedArityOverloads.addSignature(executableParameters);
        Executable executable = executableParameters.executable;
        boolean isVarArgs;
        if (executable instanceof Method) {
            isVarArgs = ((Method) executable).isVarArgs();
        } else if (executable instanceof Constructor) {
            isVarArgs = ((Constructor) executable).isVarArgs();
        } else {
            // Reached only when executable is neither kind, which with the shown constructors
            // means a null Method or Constructor was wrapped.
            throw new BugException();
        }
        if (isVarArgs) {
            if (this.varargsOverloads == null) {
                this.varargsOverloads = new VarargsOverloads();
            }
            this.varargsOverloads.addSignature(executableParameters);
        }
    }

    public final void addMethod(Method method) {
        // Reflection supplies the parameter types that index this method in both tables.
        Class<?>[] parameterTypes = method.getParameterTypes();
        ExecutableParameters executableParameters = new ExecutableParameters(method, parameterTypes);
        addExecutable(executableParameters);
    }
}
