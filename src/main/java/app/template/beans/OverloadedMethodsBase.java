/*
 * Builds a merged view of a set of overloaded signatures, grouped by parameter count.
 * paramTypes[n] holds the common supertype at each position across every n-parameter signature
 * added, and paramTypeFlags[n] holds the matching bit masks. addSignature drives the flow: it
 * records the member, gets the index types from the subclass's parameterTypesOf, merges them with
 * commonSupertype, builds and merges flags through mergeFlags when varargsEnabled is set, then
 * passes the result to the subclass's addVariants. Both tables grow on demand and are changed in
 * place, with no locking here.
 */
package app.template.beans;

import freemarker.template.utility.NullArgumentException;

import helpers.ListHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import reflection.PrimitiveTypes;

public abstract class OverloadedMethodsBase {
    /**
     * Shared marker for a signature whose positions all have zero flags. It is compared with ==,
     * so its identity matters and it must not be filled in.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    /**
     * Flags table used while only zero-parameter signatures are known; mergeFlags checks for this
     * shared table by identity before writing a row.
     */
    public static final int[][] EMPTY_INT_ARRAYS = {EMPTY_INT_ARRAY};
    /**
     * Indexed by arity: slot n holds the merged parameter types of every n-parameter signature
     * added so far, or null if none had n parameters.
     */
    public Class[][] paramTypes;
    /**
     * Parallel to paramTypes and filled by mergeFlags, which this class and VarargsOverloads call
     * only when varargsEnabled is true.
     */
    public int[][] paramTypeFlags;
    public final boolean varargsEnabled;
    public final LinkedList members = new LinkedList();

    public abstract void addVariants(Class<?>[] parameterTypes, int[] typeFlags);

    public abstract Class<?>[] parameterTypesOf(androidx.datastore.preferences.protobuf.f_2 signature);

    public OverloadedMethodsBase(boolean varargsEnabled) {
        new ConcurrentHashMap(6, 0.75f, 1);
        this.varargsEnabled = varargsEnabled;
    }

    public final void addSignature(ExecutableParameters signature) {
        this.members.add(signature);
        // Subclasses decide which types index the signature; the varargs table swaps the trailing
        // array type for its component type.
        Class<?>[] signatureTypes = parameterTypesOf(signature);
        int length = signatureTypes.length;
        Class[][] typesByArity = this.paramTypes;
        if (typesByArity == null) {
            // Slots hold clones because later signatures of the same arity are merged into the
            // slot in place; storing the caller's array would let those writes reach it.
            Class[][] created = new Class[length + 1][];
            this.paramTypes = created;
            created[length] = (Class[]) signatureTypes.clone();
        } else if (typesByArity.length <= length) {
            // Grows to exactly length + 1 slots and keeps earlier arities at their indexes; for
            // example, slots 0..1 grow to 0..3 when a three-parameter signature arrives.
            Class[][] grown = new Class[length + 1][];
            System.arraycopy(typesByArity, 0, grown, 0, typesByArity.length);
            this.paramTypes = grown;
            grown[length] = (Class[]) signatureTypes.clone();
        } else {
            Class[] existingTypes = typesByArity[length];
            if (existingTypes == null) {
                typesByArity[length] = (Class[]) signatureTypes.clone();
            } else {
                // Position-wise merge with the earlier signatures of the same arity; after f(int)
                // and f(long), slot 1 holds commonSupertype(int, long).
                for (int i = 0; i < signatureTypes.length; i++) {
                    existingTypes[i] = commonSupertype(existingTypes[i], signatureTypes[i]);
                }
            }
        }
        // Stays the shared empty marker until some position gets a nonzero mask, so an all-zero
        // signature allocates nothing and mergeFlags reads it as zeros.
        int[] typeFlags = EMPTY_INT_ARRAY;
        boolean varargs = this.varargsEnabled;
        if (varargs) {
            for (int i = 0; i < length; i++) {
                Class<?> cls = signatureTypes[i];
                int flags = 0;
                // Each parameter type maps to a fixed mask; for example, String gives 8192, while
                // int and Integer share 2064.
                if (cls == Object.class) {
                    flags = 522240;
                } else if (cls == String.class) {
                    flags = 8192;
                } else if (cls.isPrimitive()) {
                    if (cls != Integer.TYPE) {
                        if (cls == Long.TYPE) {
                            flags = 2080;
                        } else if (cls == Double.TYPE) {
                            flags = 2176;
                        } else if (cls == Float.TYPE) {
                            flags = 2112;
                        } else if (cls == Byte.TYPE) {
                            flags = 2052;
                        } else if (cls == Short.TYPE) {
                            flags = 2056;
                        } else if (cls == Character.TYPE) {
                            flags = 524288;
                        } else if (cls == Boolean.TYPE) {
                            flags = 16384;
                        }
                    } else {
                        flags = 2064;
                    }
                } else if (Number.class.isAssignableFrom(cls)) {
                    if (cls != Integer.class) {
                        if (cls == Long.class) {
                            flags = 2080;
                        } else if (cls == Double.class) {
                            flags = 2176;
                        } else if (cls == Float.class) {
                            flags = 2112;
                        } else if (cls == Byte.class) {
                            flags = 2052;
                        } else if (cls == Short.class) {
                            flags = 2056;
                        } else if (BigDecimal.class.isAssignableFrom(cls)) {
                            flags = 2560;
                        } else if (BigInteger.class.isAssignableFrom(cls)) {
                            flags = 2304;
                        } else {
                            flags = 3072;
                        }
                    } else {
                        flags = 2064;
                    }
                } else if (cls.isArray()) {
                    flags = 262144;
                } else {
                    // Other reference types get one bit for each listed type they can accept, OR'd
                    // together; java.util.Collection accepts List and Set, giving 65536 | 131072 =
                    // 196608.
                    int objectFlags = cls.isAssignableFrom(String.class) ? 8192 : 0;
                    if (cls.isAssignableFrom(Date.class)) {
                        objectFlags |= 4096;
                    }
                    if (cls.isAssignableFrom(Boolean.class)) {
                        objectFlags |= 16384;
                    }
                    if (cls.isAssignableFrom(Map.class)) {
                        objectFlags |= 32768;
                    }
                    if (cls.isAssignableFrom(List.class)) {
                        objectFlags |= 65536;
                    }
                    if (cls.isAssignableFrom(Set.class)) {
                        objectFlags |= 131072;
                    }
                    if (cls == Character.class) {
                        objectFlags |= 524288;
                    }
                    flags = objectFlags;
                }
                if (flags != 0) {
                    if (typeFlags == EMPTY_INT_ARRAY) {
                        typeFlags = new int[length];
                    }
                    typeFlags[i] = flags;
                }
            }
            mergeFlags(length, typeFlags);
        }
        if (!varargs) {
            // Without flags, subclasses receive the live merged slot for this arity rather than
            // this signature's own types, so changes made by addVariants land in the table.
            signatureTypes = this.paramTypes[length];
        }
        addVariants(signatureTypes, typeFlags);
    }

    /**
     * Returns one class that both arguments fit, widening to Object when no single better answer
     * is found; the rules differ with varargsEnabled.
     */
    public final Class commonSupertype(Class cls, Class other) {
        if (cls == other) {
            return cls;
        }
        if (this.varargsEnabled) {
            // With the flag set, both sides are boxed first: int and long become Integer and Long,
            // meet the Number rule and give Number, while int and String give Object.
            boolean isPrimitive = cls.isPrimitive();
            if (isPrimitive) {
                cls = PrimitiveTypes.toBoxed(cls);
            }
            boolean otherIsPrimitive = other.isPrimitive();
            if (otherIsPrimitive) {
                other = PrimitiveTypes.toBoxed(other);
            }
            if (cls == other) {
                return cls;
            }
            if (Number.class.isAssignableFrom(cls) && Number.class.isAssignableFrom(other)) {
                return Number.class;
            }
            if (isPrimitive || otherIsPrimitive) {
                return Object.class;
            }
        } else if (other.isPrimitive()) {
            if (other == Byte.TYPE) {
                other = Byte.class;
            } else if (other == Short.TYPE) {
                other = Short.class;
            } else if (other == Character.TYPE) {
                other = Character.class;
            } else if (other == Integer.TYPE) {
                other = Integer.class;
            } else if (other == Float.TYPE) {
                other = Float.class;
            } else if (other == Long.TYPE) {
                other = Long.class;
            } else if (other == Double.TYPE) {
                other = Double.class;
            }
        }
        // ListHelper collects each side's supertypes, the two sets are intersected, and an empty
        // intersection yields Object.
        HashSet supertypes = new HashSet();
        ListHelper.collectSupertypes(cls, other, supertypes);
        HashSet otherSupertypes = new HashSet();
        ListHelper.collectSupertypes(other, cls, otherSupertypes);
        supertypes.retainAll(otherSupertypes);
        if (supertypes.isEmpty()) {
            return Object.class;
        }
        // Keeps only the most specific shared supertypes. A supertype is skipped when
        // compareSpecificity against any kept candidate is nonzero, and kept candidates are
        // dropped when the reverse comparison is nonzero.
        ArrayList candidates = new ArrayList();
        nextSupertype: for (Class supertype : (HashSet<Class>) supertypes) {
            Iterator it = candidates.iterator();
            while (it.hasNext()) {
                Class candidate = (Class) it.next();
                if (ListHelper.compareSpecificity(candidate, supertype) != 0) {
                    continue nextSupertype;
                }
                if (ListHelper.compareSpecificity(supertype, candidate) != 0) {
                    it.remove();
                }
            }
            candidates.add(supertype);
        }
        if (candidates.size() > 1) {
            // When several candidates remain and the flag is not set, the answer is Object.
            if (!this.varargsEnabled) {
                return Object.class;
            }
            // With the flag set, the first concrete class other than Object wins, taken in HashSet
            // iteration order, which is unspecified; Object is removed along the way.
            Iterator it2 = candidates.iterator();
            while (it2.hasNext()) {
                Class candidate = (Class) it2.next();
                if (!candidate.isInterface()) {
                    if (candidate != Object.class) {
                        return candidate;
                    }
                    it2.remove();
                }
            }
            // Cloneable, Serializable and Comparable are then dropped in turn while more than one
            // candidate is left; if several still remain, Object is returned.
            candidates.remove(Cloneable.class);
            if (candidates.size() > 1) {
                candidates.remove(Serializable.class);
                if (candidates.size() > 1) {
                    candidates.remove(Comparable.class);
                    if (candidates.size() > 1) {
                        return Object.class;
                    }
                }
            }
        }
        return (Class) candidates.get(0);
    }

    /**
     * Merges one signature's flags into row arity of paramTypeFlags, creating or growing the table
     * as needed. srcFlags may be the shared empty marker, meaning all zeros, and it goes through a
     * null-argument check first.
     */
    public final void mergeFlags(int arity, int[] srcFlags) {
        NullArgumentException.a(srcFlags, "srcTypesFlagsByParamIdx");
        int[] flags = EMPTY_INT_ARRAY;
        // Zero parameters need no masks: the row becomes or stays empty, and the shared
        // EMPTY_INT_ARRAYS table is installed when no table exists yet.
        if (arity == 0) {
            int[][] currentFlags = this.paramTypeFlags;
            int[][] emptyFlags = EMPTY_INT_ARRAYS;
            if (currentFlags == null) {
                this.paramTypeFlags = emptyFlags;
                return;
            } else if (currentFlags != emptyFlags) {
                currentFlags[0] = flags;
                return;
            } else {
                return;
            }
        }
        int[][] previousFlags = this.paramTypeFlags;
        if (previousFlags == null) {
            // Rows are indexed by arity, so the table needs arity + 1 entries; growing it copies
            // the existing rows.
            this.paramTypeFlags = new int[arity + 1][];
        } else if (previousFlags.length <= arity) {
            int[][] grownFlags = new int[arity + 1][];
            System.arraycopy(previousFlags, 0, grownFlags, 0, previousFlags.length);
            this.paramTypeFlags = grownFlags;
        }
        int[][] flagsByArity = this.paramTypeFlags;
        int[] existingFlags = flagsByArity[arity];
        if (existingFlags == null) {
            // The first flags for this arity are copied, padding with the last source entry; for
            // example, source {a, b} for arity 4 gives {a, b, b, b}.
            if (srcFlags != flags) {
                int length = srcFlags.length;
                flags = new int[arity];
                for (int i = 0; i < arity; i++) {
                    flags[i] = srcFlags[i < length ? i : length - 1];
                }
            }
            this.paramTypeFlags[arity] = flags;
            return;
        } else if (srcFlags == existingFlags) {
            return;
        } else {
            // The shared empty marker is replaced with a fresh zero array before any write, so the
            // marker itself stays unmodified.
            if (existingFlags == flags && arity > 0) {
                existingFlags = new int[arity];
                flagsByArity[arity] = existingFlags;
            }
            for (int i = 0; i < arity; i++) {
                // Positions past the end of srcFlags reuse its last entry, and the empty marker
                // counts as 0.
                int srcFlag = srcFlags != flags ? srcFlags[i < srcFlags.length ? i : srcFlags.length - 1] : 0;
                int existingFlag = existingFlags[i];
                if (existingFlag != srcFlag) {
                    // Differing masks are OR'd, and bit 1 is set when the result overlaps 2044;
                    // for example, 2080 and 2064 give 2096, which overlaps, so 2097 is stored.
                    int mergedFlag = srcFlag | existingFlag;
                    if ((mergedFlag & 2044) != 0) {
                        mergedFlag |= 1;
                    }
                    existingFlags[i] = mergedFlag;
                }
            }
        }
    }
}
