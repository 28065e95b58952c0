/*
 * Provides a Clock backed by SystemClock elapsed realtime and System wall time, plus a set of
 * unrelated static helpers kept in the companion object. The helpers cover precondition checks, a
 * saturating counter update, and walks over the Kotlin type model: searching for a type
 * constructor, collecting reachable type parameters, choosing bounds, star-projecting arguments
 * and merging annotations. Others escape names, render flexible-type strings, and look up values
 * in views, XML attributes, parallel arrays and string resources. Some helpers build on others:
 * addCapped retries saturatedAdd in a compare-and-set loop, hasUpperBoundMatching uses
 * containsTypeConstructor, joinNamePath uses escapeNameIfNeeded and renderFlexibleTypeString uses
 * isNullableVariantOf. Apart from the AtomicLong that callers pass in, no helper shares mutable
 * state.
 */
package app.time

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.a0_2
import annotations.Annotations
import attributes.mergeAnnotations
import builtins.KotlinBuiltIns
import checker.KotlinTypeChecker
import com.google.android.gms.common.internal.o_2
import com.google.android.gms.internal.ads.bs2
import com.google.android.gms.internal.ads.is0
import com.google.android.gms.internal.ads.mp0
import com.google.android.gms.internal.ads.u7_2
import com.google.android.gms.internal.ads.yf0
import com.google.android.gms.internal.cast.j9_2
import com.google.android.gms.internal.cast.k9_2
import com.google.android.gms.internal.measurement.ta_2
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import descriptors.TypeParametersOwner
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import names.NameSegments
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import renderer.RendererKeywords
import services.CastCallbacks
import services.ResourcePackageResolver
import time.DurationUnit
import types.FlexibleType
import types.KotlinType
import types.KotlinTypeFactory
import types.SimpleType
import types.StarProjectionImpl
import types.TypeConstructor
import types.TypeProjectionImpl
import types.TypeProjectionKind
import types.TypeUtils
import types.UnwrappedType
import types.replaceArguments

/**
 * Every supertype is listed without a constructor call, so all are interfaces, and the class
 * declares no properties, so an instance carries no data of its own.
 */
class ViewBinder : Clock, is0, bs2, j9_2, k9_2, CastCallbacks {
    // Elapsed realtime as a raw duration value in milliseconds.
    override fun elapsedRealtimeMillis(): Long = a0_2.s(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS)
    /**
     * Scaling milliseconds by 1000 means the result only changes in steps of 1000; for example,
     * 1_700 ms gives 1_700_000.
     */
    override fun currentTimeMicros(): Long = System.currentTimeMillis() * 1000L

    override fun zza_3(): Any = ta_2.i.zza().e()

    /**
     * The cast throws ClassCastException for any argument that is not an mp0.
     */
    override fun zza(o: Any) { (o as mp0).b() }

    companion object {
        /**
         * The four ViewBinder fields are distinct objects created when the companion is
         * initialised, and since the class holds no data they differ only in identity.
         */
        @JvmField val DEFAULT_INSTANCE: ViewBinder = ViewBinder()
        @JvmField val RETRY_POLICY: yf0 = yf0(2)
        @JvmField val ALTERNATE_INSTANCE: ViewBinder = ViewBinder()
        @JvmField val THIRD_INSTANCE: ViewBinder = ViewBinder()
        @JvmField val FOURTH_INSTANCE: ViewBinder = ViewBinder()

        @JvmStatic
        fun checkArgument(z: Boolean) { if (!z) throw IllegalArgumentException() }

        @JvmStatic
        fun checkArgumentWithMessage(z: Boolean, m: String?) { if (!z) throw IllegalArgumentException(m) }

        @JvmStatic
        fun checkState(z: Boolean) { if (!z) throw IllegalStateException() }

        @JvmStatic
        fun checkStateWithMessage(m: String?, z: Boolean) { if (!z) throw IllegalStateException(m) }

        // Adds delta unless the counter is already saturated at Long.MAX_VALUE.
        @JvmStatic
        fun addCapped(acc: AtomicLong, delta: Long) {
            // If another thread changes the counter between get and compareAndSet, the set fails
            // and the loop rereads; once the value reaches Long.MAX_VALUE it stays there.
            while (true) {
                val cur = acc.get()
                if (cur == Long.MAX_VALUE) break
                if (acc.compareAndSet(cur, saturatedAdd(cur, delta))) break
            }
        }

        // Clamps an overflowing sum to Long.MAX_VALUE.
        @JvmStatic
        fun saturatedAdd(a: Long, b: Long): Long {
            val r = a + b
            // Overflow is detected by the sign of the wrapped sum: Long.MAX_VALUE - 1 plus 5 wraps
            // negative and so yields Long.MAX_VALUE.
            return if (r < 0) Long.MAX_VALUE else r
        }

        @JvmStatic
        fun createTypeProjection(type: KotlinType): TypeProjectionImpl = TypeProjectionImpl(type)

        @JvmStatic
        fun containsTypeConstructor(
            type: KotlinType,
            constructor: TypeConstructor,
            visited: Set<*>?
        ): Boolean {
            // Depth-first search: the type itself is checked first, then each argument type
            // recursively, returning at the first hit.
            if (type.constructor == constructor) return true

            val clazz = type.constructor.declarationDescriptor as? TypeParametersOwner
            val params = clazz?.declaredTypeParameters

            type.arguments.forEachIndexed { index, projection ->
                val param = params?.getOrNull(index)
                // Skips arguments whose declared type parameter is in visited; when there are no
                // declared parameters, or more arguments than parameters, this check skips
                // nothing.
                if (param != null && visited?.contains(param) == true) return@forEachIndexed

                // Star projections are skipped because they carry no concrete argument type to
                // search.
                if (!projection.isStarProjection() && containsTypeConstructor(projection.type, constructor, visited)) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun projectTypeWithVariance(
            type: KotlinType,
            variance: TypeProjectionKind,
            parameter: TypeParameterDescriptor?
        ): TypeProjectionImpl {
            // A use-site projection equal to the parameter's declared variance is dropped: a
            // parameter declared out and requested OUT gives INVARIANT. A null parameter keeps the
            // requested kind.
            val effectiveVariance = if (parameter?.variance == variance) TypeProjectionKind.INVARIANT else variance
            return TypeProjectionImpl(type, effectiveVariance)
        }

        @JvmStatic
        fun collectReachableTypeParameters(
            current: KotlinType,
            root: SimpleType,
            result: LinkedHashSet<ClassifierDescriptor>,
            visited: Set<*>?
        ) {
            val classifier = current.constructor.declarationDescriptor

            // A type parameter ends this branch of the walk: any parameter other than the root is
            // collected, while the root's own parameter is expanded through its upper bounds
            // instead.
            if (classifier is TypeParameterDescriptor) {
                if (current.constructor != root.constructor) {
                    result.add(classifier)
                } else {
                    for (bound in classifier.upperBounds) {
                        collectReachableTypeParameters(bound, root, result, visited)
                    }
                }
                return
            }

            val clazz = classifier as? TypeParametersOwner
            val params = clazz?.declaredTypeParameters

            // For class types each argument is visited in order, and the LinkedHashSet keeps
            // collected parameters in first-seen order.
            for (arg in current.arguments.withIndex()) {
                val i = arg.index
                val v = arg.value
                val p = params?.getOrNull(i)

                if (p != null && visited?.contains(p) == true) continue
                if (v.isStarProjection()) continue

                val clsDescriptor = v.type.constructor.declarationDescriptor

                // Types whose descriptor is already collected, and the root's constructor itself,
                // are not descended into, which stops the recursion from repeating work.
                if (!result.contains(clsDescriptor) && v.type.constructor != root.constructor) {
                    collectReachableTypeParameters(v.type, root, result, visited)
                }
            }
        }

        @JvmStatic
        fun findViewByIdRecursive(view: View?, id: Int): View? {
            // Only the children are searched, each through its own findViewById, in child-index
            // order; the given view itself is never matched, and a view that is not a ViewGroup
            // gives null.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) view.getChildAt(i).findViewById<View>(id)?.let { return it }
            }
            return null
        }

        @JvmStatic
        fun getBuiltIns(type: KotlinType): KotlinBuiltIns = type.constructor.builtIns

        @JvmStatic
        fun getFirstClassUpperBound(param: TypeParameterDescriptor): KotlinType {
            val upperBounds = param.upperBounds
            // Picks the first bound whose descriptor is a class other than an interface or
            // annotation class, so bounds (Comparable<T>, Number) give Number. Otherwise it falls
            // back to the first bound, and first() throws NoSuchElementException when there are no
            // bounds.
            return upperBounds.firstOrNull { type ->
                val classDesc = type.constructor.declarationDescriptor
                classDesc != null &&
                        (classDesc as? ClassDescriptor)?.kind
                        ?.let { it != ClassKind.INTERFACE && it != ClassKind.ANNOTATION_CLASS } ?: false
            } ?: upperBounds.first()
        }

        @JvmStatic
        fun hasUpperBoundMatching(
            param: TypeParameterDescriptor,
            constructor: TypeConstructor? = null,
            visited: Set<*>? = null
        ): Boolean {
            // A bound counts when it mentions the parameter's own constructor, as in T :
            // Comparable<T>. With a null constructor any such bound returns true; otherwise the
            // bound's own constructor must also equal the one given.
            param.upperBounds.forEach { type ->
                if (containsTypeConstructor(type, param.defaultType.constructor, visited)) {
                    if (constructor == null || type.constructor == constructor) return true
                }
            }
            return false
        }

        @JvmStatic
        fun isSubtypeOf(subtype: KotlinType, supertype: KotlinType): Boolean {
            return KotlinTypeChecker.DEFAULT.isSubtypeOf(subtype, supertype)
        }

        @JvmStatic
        fun toNotNullType(type: KotlinType): UnwrappedType = TypeUtils.replaceNullability(type, true)

        // Wraps the name in backticks when it is a keyword or holds characters other than letters, digits and '_'.
        @JvmStatic
        fun escapeNameIfNeeded(name: NameSegments): String {
            val s = name.asString()
            // For example, a-b becomes `a-b`, while abc is returned unchanged unless KEYWORDS
            // contains it.
            val needsEscaping = RendererKeywords.KEYWORDS.contains(s) ||
                    s.any { !it.isLetterOrDigit() && it != '_' }
            return if (needsEscaping) "`$s`" else name.asString()
        }

        @JvmStatic
        fun joinNamePath(segments: List<NameSegments>): String {
            val builder = StringBuilder()
            segments.forEach {
                // Dots go only between segments, so [a, b-c] gives a.`b-c` and an empty list
                // yields no text.
                if (builder.isNotEmpty()) builder.append(".")
                builder.append(escapeNameIfNeeded(it))
            }
            return builder.toString()
        }

        @JvmStatic
        fun withAnnotations(type: KotlinType, hidden: Annotations): KotlinType {
            // Returns the very same instance when there is nothing to merge, so no type is
            // rebuilt.
            if (type.getAnnotations().isEmpty() && hidden.isEmpty()) return type

            val merged = mergeAnnotations(type.attributes, hidden)
            // The merged attributes replace those of the unwrapped type rather than being layered
            // onto a wrapper.
            return type.unwrap().replaceAttributes(merged)
        }

        // Replaces the type arguments of each bound with star projections.
        @JvmStatic
        fun preserveFlexibility(type: KotlinType): UnwrappedType {
            val flex = type.unwrap()
            val replaced: UnwrappedType = when (flex) {
                is FlexibleType -> {
                    var lower = flex.lowerBound
                    // Only bounds whose constructor has parameters and a declaration are
                    // rewritten, so a lower bound List<String> becomes List<*>. Each bound is
                    // handled on its own before flexibleType rebuilds the pair.
                    if (lower.constructor.parameters.isNotEmpty() && lower.constructor.declarationDescriptor != null) {
                        lower = lower.replaceArguments(lower.constructor.parameters.map { StarProjectionImpl(it) })
                    }
                    var upper = flex.upperBound
                    if (upper.constructor.parameters.isNotEmpty() && upper.constructor.declarationDescriptor != null) {
                        upper = upper.replaceArguments(upper.constructor.parameters.map { StarProjectionImpl(it) })
                    }
                    KotlinTypeFactory.flexibleType(lower, upper)
                }
                is SimpleType -> {
                    if (flex.constructor.parameters.isNotEmpty() && flex.constructor.declarationDescriptor != null) {
                        flex.replaceArguments(flex.constructor.parameters.map { StarProjectionImpl(it) })
                    } else {
                        flex
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return u7_2.x(replaced, flex)
        }

        @JvmStatic
        fun renderFlexibleTypeString(
            lower: String,
            lowerPrefix: String,
            upper: String,
            upperPrefix: String,
            independentPrefix: String
        ): String? {
            // The prefix checks are case-sensitive, and the result is null if either string lacks
            // its prefix.
            if (!lower.startsWith(lowerPrefix, false) || !upper.startsWith(upperPrefix, false)) return null

            val lowerBody = lower.substring(lowerPrefix.length)
            val upperBody = upper.substring(upperPrefix.length)
            val combined = independentPrefix + lowerBody

            // With prefixes p, q and r: lower pA and upper qA give rA, lower pA and upper qA? give
            // rA!, and lower pA and upper qB give null.
            if (lowerBody == upperBody) return combined

            return if (isNullableVariantOf(lowerBody, upperBody)) "$combined!" else null
        }

        @JvmStatic
        fun isNullableVariantOf(body: String, other: String): Boolean = when {
            // The first branch strips every '?', so List<String> matches List<String?>?. The
            // second covers a body that already holds '?', and the third a parenthesised nullable
            // form, such as (A)? for A.
            body == other.replace("?", "") -> true
            other.endsWith("?", false) && body + "?" == other -> true
            "($body)?" == other -> true
            else -> false
        }

        @JvmStatic
        fun getAttributeValueByName(parser: XmlPullParser, name: String): String? {
            // A linear scan that returns the value of the first attribute whose name is exactly
            // equal, or null if none matches.
            for (i in 0 until parser.attributeCount) {
                if (parser.getAttributeName(i) == name) return parser.getAttributeValue(i)
            }
            return null
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun isStartTagNamed(parser: XmlPullParser, name: String): Boolean =
            parser.eventType == XmlPullParser.START_TAG && parser.name == name

        // Bytes 10-11 hold a little-endian sample count at 48 kHz, converted here to nanoseconds.
        @JvmStatic
        fun buildPacketList(data: ByteArray): ArrayList<ByteArray> {
            // Bytes are masked to 0..255 before they are combined: data[10]=0x38 and data[11]=0x01
            // give 312 ticks, and 312 * 1e9 / 48000 = 6_500_000 ns. data must hold at least 12
            // bytes, or the indexing throws.
            val lsbTicks = ((data[11].toInt() and 0xFF) shl 8) or (data[10].toInt() and 0xFF)
            // Multiplying before dividing keeps sub-millisecond precision, and the Long arithmetic
            // cannot overflow because the tick count never exceeds 65535.
            val latencyNs = lsbTicks * 1_000_000_000L / 48_000L

            // The list holds the input array itself, followed by two 8-byte longs written in
            // native byte order.
            return arrayListOf(
                data,
                ByteBuffer.allocate(8)
                    .order(ByteOrder.nativeOrder())
                    .putLong(latencyNs)
                    .array(),
                ByteBuffer.allocate(8)
                    .order(ByteOrder.nativeOrder())
                    .putLong(80_000_000L)
                    .array()
            )
        }

        // Converts seconds counted from 1904-01-01 to a Date.
        @JvmStatic
        fun toDateFrom1904Epoch(seconds: Long): Date {
            // For example, 2082844800 seconds maps to zero milliseconds, the Unix epoch.
            return Date((seconds + -2082844800L) * 1000L)
        }

        // Returns the entry of the second array at the index where the first array matches s.
        @JvmStatic
        fun lookupInArrays(s: String?, first: Array<String?>, second: Array<String?>): String? {
            // The arrays are treated as parallel, and entries beyond the length of the shorter one
            // are ignored.
            val len = Math.min(first.size, second.size)

            for (i in 0 until len) {
                val fs = first[i]
                // A null s matches a null entry, and the first matching index wins: s = b, first
                // [a, b] and second [x, y] give y. A null result means either no match or a null
                // entry in second.
                if (s == null && fs == null || s != null && s == fs)
                    return second[i]
            }

            return null
        }

        @JvmStatic
        fun readGoogleAppId(context: Context, appIdResId: String?): String? {
            o_2.h(context)
            val res = context.resources
            // appIdResId is used as the package to search; when it is null or empty,
            // ResourcePackageResolver.resolve(context) supplies the package instead. getIdentifier
            // returns 0 when no such resource exists.
            val resId = res.getIdentifier("google_app_id", "string",
                if (TextUtils.isEmpty(appIdResId)) ResourcePackageResolver.resolve(context)
                else appIdResId
            )

            if (resId != 0) {
                try {
                    // A NotFoundException raised while reading the string falls through to the
                    // null return.
                    return res.getString(resId)
                } catch (e: Resources.NotFoundException) {}
            }

            return null
        }
    }
}
