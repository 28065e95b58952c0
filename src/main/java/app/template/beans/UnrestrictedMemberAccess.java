/*
 * Access policy that returns the same shared allow-all MemberAccess for every class and reports
 * itself as unrestricted; instance is a ready shared policy object.
 */
package app.template.beans;

public final class UnrestrictedMemberAccess implements AccessPolicy {
    public static final UnrestrictedMemberAccess instance = new UnrestrictedMemberAccess();
    public static final AllowAllMemberAccessPolicy allowAllMembers = new AllowAllMemberAccessPolicy();

    @Override // app.template.beans.AccessPolicy
    public final MemberAccess forClass(Class<?> cls) {
        return allowAllMembers;
    }

    @Override // app.template.beans.AccessPolicy
    public final boolean isUnrestricted() {
        return true;
    }
}
