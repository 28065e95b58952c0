/*
 * Overload table for varargs signatures. Each signature is indexed by its parameter types, with
 * the trailing array type replaced by its component type. addVariants then spreads the signature
 * across neighbouring arities, so calls passing zero, one or many variadic values meet compatible
 * merged types. mergeIntoSlot does the per-slot merging with commonSupertype.
 */
package app.template.beans;

import freemarker.core.BugException;

public final class VarargsOverloads extends OverloadedMethodsBase {
    @Override // app.template.beans.OverloadedMethodsBase
    public final void addVariants(Class<?>[] parameterTypes, int[] typeFlags) {
        int length = parameterTypes.length;
        Class[][] typesByArity = this.paramTypes;
        int lastIndex = length - 1;
        int arity = lastIndex;
        // Merges the types of the nearest lower arity already in the table into this signature's
        // slot, repeating their last type; for example, an h(A...) in slot 1 widens both positions
        // of a new two-parameter slot toward A.
        while (true) {
            if (arity < 0) {
                break;
            }
            if (typesByArity[arity] != null) {
                mergeIntoSlot(length, typesByArity[arity], this.paramTypeFlags != null && this.paramTypeFlags.length > arity ? this.paramTypeFlags[arity] : null);
                break;
            }
            arity--;
        }
        int nextArity = length + 1;
        // The leading types of the next higher slot are merged into this slot as well.
        if (nextArity < typesByArity.length && typesByArity[nextArity] != null) {
            mergeIntoSlot(length, typesByArity[nextArity], this.paramTypeFlags != null && this.paramTypeFlags.length > nextArity ? this.paramTypeFlags[nextArity] : null);
        }
        // This signature's types are then merged into every longer slot, with its last type
        // filling their extra positions.
        while (nextArity < typesByArity.length) {
            mergeIntoSlot(nextArity, parameterTypes, typeFlags);
            nextArity++;
        }
        // Finally, the slot one shorter, where the variadic part is empty, gets the leading types
        // merged in; the check keeps lastIndex from being -1.
        if (length > 0) {
            mergeIntoSlot(lastIndex, parameterTypes, typeFlags);
        }
    }

    @Override // app.template.beans.OverloadedMethodsBase
    public final Class<?>[] parameterTypesOf(androidx.datastore.preferences.protobuf.f_2 signature) {
        // Clones before editing because b() returns the stored array; a last parameter that is not
        // an array throws BugException.
        Class<?>[] types = (Class[]) signature.b().clone();
        int lastIndex = types.length - 1;
        Class<?> componentType = types[lastIndex].getComponentType();
        if (componentType != null) {
            types[lastIndex] = componentType;
            return types;
        }
        throw new BugException("Only varargs methods should be handled here", (Throwable) null);
    }

    /**
     * Merges types into slot arity position by position and leaves a missing slot alone. When the
     * slot is longer, the last entry of types fills the remaining positions, so types must then be
     * non-empty.
     */
    public final void mergeIntoSlot(int arity, Class[] types, int[] typeFlags) {
        Class[] slotTypes = this.paramTypes[arity];
        if (slotTypes == null) {
            return;
        }
        int slotLength = slotTypes.length;
        int typesLength = types.length;
        int min = Math.min(typesLength, slotLength);
        for (int i = 0; i < min; i++) {
            slotTypes[i] = commonSupertype(slotTypes[i], types[i]);
        }
        if (slotLength > typesLength) {
            Class varargType = types[typesLength - 1];
            while (typesLength < slotLength) {
                slotTypes[typesLength] = commonSupertype(slotTypes[typesLength], varargType);
                typesLength++;
            }
        }
        // Flags are merged only when varargsEnabled is true, and this class's constructor passes
        // false.
        if (this.varargsEnabled) {
            mergeFlags(arity, typeFlags);
        }
    }

    protected VarargsOverloads() {
        super(false);
    }
}
