/*
 * Gathers unrelated static helpers in a companion object and gives its instances small adapter
 * methods for several interfaces. The helpers cover hex encoding, binary search over sorted
 * primitive arrays, lightness and sRGB channel math, reflective serializer lookup, keyset
 * assembly, type-bound unwrapping and attribute-list editing. Each is called on its own, except
 * that findSerializer hands companion objects to invokeSerializer and enumDescriptor fills a
 * descriptor before wrapping it in g0_2. Companion fields are set once during class
 * initialization, in textual order, and strings is the only mutable shared slot.
 */
package app.util

import com.bitmovin.player.base.internal.plugin.Plugin
import com.google.android.gms.internal.ads.a50
import com.google.android.gms.internal.ads.df0
import com.google.android.gms.internal.ads.jg_2
import com.google.android.gms.internal.ads.p70
import com.google.android.gms.internal.ads.rm1
import com.google.android.gms.internal.ads.rr0
import com.google.android.gms.internal.ads.wz
import com.google.android.gms.internal.cast.k9_2
import com.google.android.gms.internal.cast.u2_2
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.pal.ah_2
import com.google.android.gms.internal.pal.bh_2
import com.google.android.gms.internal.pal.dc_2
import com.google.android.gms.internal.pal.sb_2
import com.google.android.gms.internal.pal.zg_2

import java.lang.annotation.Annotation
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.net.SocketTimeoutException
import java.security.GeneralSecurityException
import java.util.ArrayList

import jt.a1_2
import jt.e0_2
import jt.m0
import jt.y_2

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.f0_2
import kotlin.math.pow

import lu.g0_2
import lu.i1_2

import mr.v0_2

import org.json.JSONObject

import ve.c1_2
import ve.e1_2

/**
 * Utils2 declares no properties of its own, so its instances differ only by identity, and the
 * overrides below keep nothing between calls.
 */
class Utils2: p70, rr0, wz, k9_2, yp.b_2, c1_2 {
    companion object {
        /**
         * Public and mutable, so any caller may replace the array; readers must handle null, its
         * initial value.
         */
        @JvmField
        var strings: Array<String>? = null

        /**
         * INSTANCE, DEFAULT, SHARED, COMMON, GLOBAL and STANDARD are six distinct objects; since
         * the class holds no fields, choosing one over another changes only reference identity.
         */
        @JvmField
        val INSTANCE = Utils2()

        @JvmField
        val DEFAULT = Utils2()

        @JvmField
        val SHARED = Utils2()

        @JvmField
        val COMMON = Utils2()

        /**
         * Companion initializers run top to bottom, so jg_2(0) executes after the first four
         * instances exist and before the matrices, GLOBAL and STANDARD are built.
         */
        init {
            jg_2(0)
        }

        /**
         * Row-major 3x3 table: output component i is the dot product of row i with the input
         * vector.
         */
        @JvmField
        val xyzToCam16Rgb = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val cam16RgbToXyz = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * labToArgb multiplies its relative x, y and z by these entries; the middle entry of 100
         * leaves Y on a 0..100 scale.
         */
        @JvmField
        val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * The middle row sums to exactly 1 (0.2126 + 0.7152 + 0.0722), so an input with three
         * equal components yields that same value as its second output.
         */
        @JvmField
        val srgbToXyz = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * A zero-length array has no elements to change, so one shared instance can be returned
         * wherever an empty result is needed.
         */
        @JvmField
        val emptyInts = IntArray(0)

        @JvmField
        val emptyObjects = arrayOfNulls<Any>(0)

        @JvmField
        val GLOBAL = Utils2()

        @JvmField
        val STANDARD = Utils2()

        /**
         * Copies each key entry into a fresh zg_2 builder, translating status 3, 4 or 5 into
         * sb_2.b, sb_2.c or sb_2.d and rejecting any other status with IllegalStateException.
         * Entries come from every collection in primitives.a, in that map's value iteration order,
         * each becoming ah_2(status, c, d). builder.c is set from primitives.b only when it is
         * non-null. A GeneralSecurityException from the final build is rethrown unchecked, so
         * callers see only IllegalStateException.
         */
        @JvmStatic
        fun buildKeyset(primitives: dc_2): bh_2 {
            val builder = zg_2()
            if (builder.a == null) {
                throw IllegalStateException("setAnnotations cannot be called after build()")
            }
            builder.b = primitives.c
            for (entries in primitives.a.values) {
                for (entry in entries) {
                    val status = when (entry.e) {
                        3 -> sb_2.b
                        4 -> sb_2.c
                        5 -> sb_2.d
                        else -> throw IllegalStateException("Unknown key status")
                    }
                    if (builder.a == null) {
                        throw IllegalStateException("addEntry cannot be called after build()")
                    }
                    builder.a!!.add(ah_2(status, entry.c, entry.d))
                }
            }
            val primary = primitives.b
            primary?.let {
                if (builder.a == null) {
                    throw IllegalStateException("setPrimaryKeyId cannot be called after build()")
                }
                builder.c = it.c
            }
            try {
                return builder.a()
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException(e)
            }
        }

        /**
         * Emits two lowercase hex digits per byte, high nibble first, so the result is exactly
         * twice the input length; bytes 0x0A and -1 give "0aff".
         */
        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val len = bytes.size
            val sb = StringBuilder(2 * len)
            for (b in bytes) {
                // Masking with 255 turns a signed byte such as -1 into 255; without it, shr 4 of a
                // negative value would give a negative index and throw.
                val i = b.toInt() and 255
                sb.append("0123456789abcdef"[i shr 4])
                sb.append("0123456789abcdef"[i and 15])
            }
            return sb.toString()
        }

        /**
         * Builds the name, then "(", each parameter type mapped by v0_2.h with no separator, ")",
         * and finally the return type mapped by yr.d_2.b; a method without parameters yields "()"
         * between name and return part.
         */
        @JvmStatic
        fun methodSignature(method: Method): String {
            return (method.name + method.parameterTypes.joinToString(
                ""
                , "("
                , ")"
                , transform = v0_2.h)
            + yr.d_2.b(method.returnType))
        }

        /**
         * Throws ClassCastException when N0() is not a y_2; isFlexible performs the same test
         * without throwing.
         */
        @JvmStatic
        fun asFlexibleType(type: e0_2): y_2 {
            return type.N0() as y_2
        }

        /**
         * Searches the first count elements of values, which must be sorted ascending, returning a
         * matching index or, when absent, the complement of the insertion point. Example: values
         * [2, 5, 9], count 3, key 6: mid 1 holds 5 < 6 so low becomes 2; mid 2 holds 9 > 6 so high
         * becomes 1; the loop ends and low 2 is returned as -3. Count 0 returns -1, and with
         * duplicates any matching index may come back.
         */
        @JvmStatic
        fun binarySearchInt(count: Int, key: Int, values: IntArray): Int {
            var low: Int = 0
            var high: Int = count - 1
            while (low <= high) {
                // ushr keeps the midpoint correct even when low + high overflows Int, because the
                // sum is read as unsigned.
                val mid = (low + high).ushr(1)
                val midVal = values.get(mid)
                if (midVal >= key) {
                    if (midVal <= key) return mid
                    high = mid - 1
                } else {
                    low = mid + 1
                }
            }
            return low.inv()
        }

        /**
         * Same contract as binarySearchInt with the arguments reordered, so a negative result
         * always means not found.
         */
        @JvmStatic
        fun binarySearchLong(values: LongArray, count: Int, key: Long): Int {
            var low: Int = 0
            var high: Int = count - 1
            while (low <= high) {
                val mid = (low + high).ushr(1)
                val midVal = values[mid]
                if (midVal >= key) {
                    if (midVal <= key) return mid
                    high = mid - 1
                } else {
                    low = mid + 1
                }
            }
            return low.inv()
        }

        /**
         * Calls b() on the backing object and sets its t flag, then returns the same set when
         * backing.p is positive and the shared sq.i.i otherwise, so callers must not assume the
         * argument comes back.
         */
        @JvmStatic
        fun buildMap(set: sq.i): sq.i {
            val backing: sq.c_2 = set.h
            backing.b()
            backing.t = true
            if (backing.p > 0) return set
            return sq.i.i
        }

        /**
         * Throws ClassCastException naming kClass.k() whenever kClass.a(plugin) is false.
         */
        @JvmStatic
        fun checkPluginType(kClass: jr.d_2<*>, plugin: Plugin) {
            if (!kClass.a(plugin))
                throw ClassCastException("Value cannot be cast to ${kClass.k()}")
        }

        /**
         * Wraps the caller's continuation in an m_2 and starts the j_2 block built from the four
         * arguments through ah.a_2.G; G's return value decides whether the caller suspends or
         * continues at once.
         */
        @JvmStatic
        suspend fun runSuspend(
            arrayFactory: dr.a_2,
            transform: dr.q_2,
            collector: au.g_2,
            flows: Array<out au.f_2<*>>) = suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val block = j_2(null, arrayFactory, transform, collector, flows)
            val coroutine = m_2(continuation, continuation.context)
            ah.a_2.G(coroutine, coroutine, block)
        }

        /**
         * Tries sources in order and returns the first hit: an enum serializer for enums carrying
         * neither hu.l_2 nor hu.d_2; an hu.f_2 for interfaces unless hu.l_2 names another `with`;
         * the Companion's serializer; a static INSTANCE singleton's zero-argument serializer(); a
         * nested class annotated with i1_2 used as a named companion; a nested $serializer's
         * INSTANCE. If all miss, hu.f_2 is returned only when hu.d_2 is present or hu.l_2 names
         * hu.f_2, otherwise null.
         */
        @JvmStatic
        fun findSerializer(kClass: jr.d_2<*>, vararg args: hu.c_2<Any>): hu.c_2<Any>? {
            val jClass = u2_2.q(kClass)

            if (jClass.isEnum && jClass.getAnnotation(hu.l_2::class.java) == null && jClass.getAnnotation(hu.d_2::class.java) == null) {
                @Suppress("UNCHECKED_CAST")
                return g0_2(
                    jClass.canonicalName,
                    jClass.enumConstants as Array<out Enum<*>>
                ) as hu.c_2<Any>?
            }

            if (jClass.isInterface) {
                val ann = jClass.getAnnotation(hu.l_2::class.java)
                // polymorphic is null only when hu.l_2 is present with a different `with`; an
                // interface without the annotation always gets hu.f_2 here.
                val polymorphic = if (ann != null && ann.with != hu.f_2::class) null
                else hu.f_2(f0_2.a(jClass))
                if (polymorphic != null) {
                    @Suppress("UNCHECKED_CAST")
                    return polymorphic as hu.c_2<Any>
                }
            }

            // 1. Companion object
            val companion = try {
                val companionField = jClass.getDeclaredField("Companion")
                companionField.isAccessible = true
                companionField.get(null)
            } catch (e: Throwable) {
                null
            }
            var result: hu.c_2<Any>? = if (companion == null) null else invokeSerializer(companion, *args)
            if (result != null) return result

            // 2. Kotlin object singletons outside java.* and kotlin.*
            val canonicalName = jClass.canonicalName
            // Classes in java. and kotlin. packages, and classes without a canonical name such as
            // anonymous ones, skip the singleton check.
            if (canonicalName != null && !canonicalName.startsWith("java.") && !canonicalName.startsWith("kotlin.")) {
                // singleOrNull yields null when zero or several fields match, so this path needs
                // exactly one static INSTANCE of the class's own type.
                val instanceField = jClass.declaredFields.singleOrNull {
                    it.name == "INSTANCE" &&
                            it.type == jClass &&
                            Modifier.isStatic(it.modifiers)
                }

                if (instanceField != null) {
                    val singleton = instanceField.get(null)

                    // The return type must equal hu.c_2 exactly, and methods includes inherited
                    // public ones.
                    val serializerMethod = jClass.methods.singleOrNull {
                        it.name == "serializer" &&
                                it.parameterTypes.isEmpty() &&
                                it.returnType == hu.c_2::class.java
                    }

                    if (serializerMethod != null) {
                        @Suppress("UNCHECKED_CAST")
                        result = serializerMethod.invoke(singleton) as? hu.c_2<Any>
                    }
                }
            }
            if (result != null) return result

            // 3. Companion object with a custom name
            val namedCompanionClass = jClass.declaredClasses.firstOrNull {
                it.getAnnotation(i1_2::class.java) != null
            }
            val namedCompanion = if (namedCompanionClass != null) {
                try {
                    val innerField = jClass.getDeclaredField(namedCompanionClass.simpleName)
                    innerField.isAccessible = true
                    innerField.get(null)
                } catch (e: Throwable) {
                    null
                }
            } else null
            if (namedCompanion != null) {
                result = invokeSerializer(namedCompanion, *args)
            }

            // 4. Generated inner $serializer class
            if (result == null) {
                result = try {
                    // Only NoSuchFieldException is absorbed; other reflection errors from reading
                    // INSTANCE reach the caller.
                    val innerClass = jClass.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                    val serializerInstance = innerClass?.getField("INSTANCE")?.get(null)
                    @Suppress("UNCHECKED_CAST")
                    serializerInstance as? hu.c_2<Any>
                } catch (ignore: NoSuchFieldException) {
                    null
                }
            }

            if (result == null) {
                val polymorphicAnnotation =
                    jClass.getAnnotation(hu.d_2::class.java) != null ||
                            jClass.getAnnotation(hu.l_2::class.java)
                                ?.with == hu.f_2::class
                if (!polymorphicAnnotation) {
                    return null
                }
                @Suppress("UNCHECKED_CAST")
                result = hu.f_2(f0_2.a(jClass)) as hu.c_2<Any>
            }
            return result
        }

        /**
         * Registers one element per constant, named from names[i] or, when that slot is null or
         * past the end, the constant's own name. A null annotations[i] triggers continue on the
         * outer loop, skipping only that constant's annotations. Each annotation goes into
         * descriptor.f at descriptor.d as read after k, with a one-slot list created on first use.
         */
        @JvmStatic
        fun enumDescriptor(serialName: String, values: Array<out Enum<*>>,
                           names: Array<String?>,
                           annotations: Array<Array<out Annotation>?>): g0_2<Any> {
            val descriptor = lu.f0_2(serialName, values.count())
            for ((i, e) in values.withIndex()) {
                descriptor.k(names.getOrNull(i) ?: e.name, false)
                for (annotation in (annotations.getOrNull(i) ?: continue)) {
                    val index = descriptor.d
                    val f = descriptor.f
                    var list = f[index]
                    if (list == null) {
                        val arrayList = ArrayList<Annotation>(1)
                        f[descriptor.d] = arrayList
                        list = arrayList
                    }
                    list.add(annotation)
                }
            }
            return g0_2(serialName, values, descriptor)
        }

        /**
         * Builds g0_2 from the name and constants alone, without the element names and annotations
         * enumDescriptor attaches.
         */
        @JvmStatic
        fun enumSerializer(serialName: String, values: Array<out Enum<*>>) = g0_2<Any>(serialName, values)

        /**
         * Below 1 returns -0x1000000 (bits 0xFF000000) and above 99 returns -1 (all bits set).
         * Otherwise fx, fy and fz are the same value, so X, Y and Z differ only by the whitePoint
         * scale before i0.a_2.b produces the result.
         */
        @JvmStatic
        fun labToArgb(f: Float): Int {
            if (f < 1f) return -0x1000000
            if (f > 99f) return -0x1

            // Compute XYZ
            val fy = (f + 16) / 116f
            val fx = fy
            val fz = fy
            val fxCube = fx * fx * fx
            val xr = if (fxCube > 0.008856452f) fxCube else (116f * fx - 16f) / 903.2963f
            // Y branches on f > 8 rather than on the cube; for f = 50, fy ≈ 0.5690 and all three
            // ratios ≈ 0.1842, so X ≈ 17.51, Y ≈ 18.42, Z ≈ 20.06.
            val yr = if (f > 8f) fy * fy * fy else (f / 903.2963f)
            val zrCube = fz * fz * fz
            val zr = if (zrCube > 0.008856452f) zrCube else (116f * fz - 16f) / 903.2963f
            val xNormalized = xr * whitePoint[0]
            val yNormalized = yr * whitePoint[1]
            val zNormalized = zr * whitePoint[2]

            return i0.a_2.b(xNormalized, yNormalized, zNormalized)
        }

        /**
         * Calls a serializer method declared on the instance's own class with exactly args.size
         * parameters, each typed hu.c_2; getDeclaredMethod ignores inherited methods. A missing
         * method, or a result that is not an hu.c_2, gives null. An exception inside the method is
         * rethrown as a new InvocationTargetException carrying the inner cause and its message, or
         * the wrapper's message when the cause has none.
         */
        @JvmStatic
        fun invokeSerializer(instance: Any, vararg args: hu.c_2<Any>): hu.c_2<Any>? {
            try {
                val concreteClass = instance.javaClass
                val method = concreteClass.getDeclaredMethod(
                    "serializer",
                    *Array(args.size) { hu.c_2::class.java }
                )
                @Suppress("UNCHECKED_CAST")
                return method.invoke(
                    instance,
                    *args
                ) as? hu.c_2<Any>
            } catch (ignore: NoSuchMethodException) {
            } catch (e: InvocationTargetException) {
                var cause = e.cause
                if (cause != null) {
                    throw InvocationTargetException(cause, cause.message ?: e.message)
                } else {
                    throw e
                }
            }
            return null
        }

        @JvmStatic
        fun isFlexible(type: e0_2) = (type.N0() as? y_2) != null

        /**
         * Maps a 0..255 channel to 0..100: at or below 0.04045 after dividing by 255 the curve is
         * linear, above it a 2.4 power. Channel 10 gives 0.0392 / 12.92 ≈ 0.00304, so about 0.30;
         * 255 gives exactly 100. Inputs are not clamped.
         */
        @JvmStatic
        fun srgbToLinear(component: Int): Float {
            val f = component / 255f
            return (if (f <= 0.04045f) f / 12.92f else
                ((f + 0.055f) / 1.055f).pow(2.4f)) * 100.0f
        }

        /**
         * The when has no else branch, so N0() yields only y_2 or m0; a y_2 gives its i bound and
         * an m0 is its own bound. upperBound mirrors this with j.
         */
        @JvmStatic
        fun lowerBound(type: e0_2) = when (val unwrapped = type.N0()) {
            is y_2 -> unwrapped.i
            is m0 -> unwrapped
        }

        /**
         * Returns attributes untouched when they already carry an equal annotations value.
         * Otherwise it removes any existing jt.k_2, rebuilding the list only if the filter dropped
         * something, then appends a new jt.k_2 for non-empty annotations unless the registry slot
         * for its key is occupied. An empty annotations therefore acts as a removal.
         */
        @JvmStatic
        fun replaceAnnotation(attributes: a1_2, annotations: tr.h_2): a1_2 {
            var result = attributes

            if (jt.l_2.a(result) == annotations)
                return result

            val existing = jt.l_2.b.getValue(result, jt.l_2.a[0]) as jt.k_2?
            if (existing != null) {
                // drop the current annotations attribute
                if (!result.isEmpty()) {
                    val remaining = result.h.filter { it != existing }
                    if (remaining.size != result.h.c())
                        result = a1_2.a_2.a(remaining)
                }
            }
            if (!annotations.iterator().hasNext() && annotations.isEmpty())
                return result
            val attribute = jt.k_2(annotations)
            val key = attribute.b()
            val registry = a1_2.i
            // key.k() must be non-null, or !! throws NullPointerException.
            val id = registry.b(registry.a, key.k()!!, qt.v_2(registry as qt.w_2))
            if (result.h.get(id) == null) {
                result = if (result.isEmpty()) a1_2(listOf(attribute))
                else a1_2.a_2.a(result.toList() + attribute)
            }
            return result
        }

        /**
         * Omits the "?" entirely when the query is null; encoded "/a" with query "x=1" gives
         * "/a?x=1".
         */
        @JvmStatic
        fun fullUrlString(url: pu.t_2): String {
            val encoded = url.b()
            val query = url.d()
            return if (query == null) encoded else "$encoded?$query"
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> = java.util.Collections.singleton(element)

        /**
         * Duplicates collapse and first-occurrence order is kept; no arguments give the empty set.
         */
        @JvmStatic
        fun setOf(vararg elements: Any?): Set<Any?> =
            if (elements.isNotEmpty()) elements.toSet() else emptySet()

        @JvmStatic
        fun createAnnotations(annotations: tr.h_2): a1_2 = jt.p_2.a.a(annotations)

        /**
         * ((50 + 16) / 116)^3 * 100: 66/116 ≈ 0.5690, cubed ≈ 0.18419, so about 18.42, the same Y
         * labToArgb(50f) computes.
         */
        @JvmStatic
        fun defaultLuminance() = ((50.0f + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f

        /**
         * Tries channel.i(element) first; only a zt.j_2.b_2 result leads to running zt.l_2 for the
         * same channel and element through be.a_2.A and reading a from the outcome.
         */
        @JvmStatic
        fun sendValue(channel: zt.r_2<Any?>, element: Any?) {
            val sendAndGetResult = channel.i(element)
            if (sendAndGetResult !is zt.j_2.b_2) {
                Unit
            } else (be.a_2.A(zt.l_2(channel, element, null)) as zt.j_2).a
        }

        @JvmStatic
        fun upperBound(type: e0_2) = when (val unwrapped = type.N0()) {
            is y_2 -> unwrapped.j
            is m0 -> unwrapped
        }
    }

    /**
     * With a SocketTimeoutException two causes deep, numFailures 4 returns true and 5 returns
     * false; a timeout as the direct cause, or a null at either level, returns false.
     */
    override fun a(numFailures: Int, throwable: Throwable): Boolean {
        // Retry only while the cause of the failure's cause is a socket timeout
        val cause = throwable.cause
        val inner = cause?.cause

        val isTimeout = inner is SocketTimeoutException

        return isTimeout && numFailures < 5
    }

    override fun b(df: df0): Any {
        return df.zzc()
    }

    override fun c(value: JSONObject): Any {
        return a50(value)
    }

    /**
     * Throws ClassCastException when value is not an rm1.
     */
    override fun zza(value: Any) {
        (value as rm1).zzb()
    }

    /**
     * Reads e1_2.a and discards its value before the call chain runs.
     */
    override fun zza(): Any {
        e1_2.a
        return ta_2.i.zza().zzf().toInt()
    }
}
