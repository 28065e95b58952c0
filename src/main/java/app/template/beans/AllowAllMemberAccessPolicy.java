/*
 * Member-access policy that approves every method and every constructor by returning true without
 * inspecting the argument.
 */
package app.template.beans;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class AllowAllMemberAccessPolicy implements MemberAccess {
    @Override // app.template.beans.MemberAccess
    public final boolean allowsMethod(Method method) {
        return true;
    }

    @Override // app.template.beans.MemberAccess
    public final boolean allowsConstructor(Constructor<?> constructor) {
        return true;
    }
}
