/*
 * Overload table for plain parameter lists: it passes false to the base constructor, indexes each
 * signature by its types unchanged and adds no variants, so only the base per-arity merge applies.
 */
package app.template.beans;

public final class FixedArityResolver extends OverloadedMethodsBase {
    @Override // app.template.beans.OverloadedMethodsBase
    public final void addVariants(Class<?>[] parameterTypes, int[] typeFlags) {
    }

    @Override // app.template.beans.OverloadedMethodsBase
    public final Class<?>[] parameterTypesOf(androidx.datastore.preferences.protobuf.f_2 signature) {
        return signature.b();
    }

    protected FixedArityResolver() {
        super(false);
    }
}
