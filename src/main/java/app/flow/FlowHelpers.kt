/*
 * Collects unrelated helpers in a companion object, next to two interface methods. The flow
 * helpers capture a first or first-matching value by aborting collection with an
 * AbortFlowException and telling their own abort apart from others by its owner; TakeCollector
 * ends collection the same way through emitThenAbort. The byte helpers read exact byte counts,
 * read and write little-endian integers, and compress or decompress whole buffers;
 * readLittleEndianLong is built on readFully, and writeShort is built on writeLittleEndian. Other
 * helpers convert values to JSON, merge styles, read range-checked system properties, compute a
 * common supertype and double a 16-byte block. The only mutable shared state is the reflective
 * getIBinder method, which is cached on first use.
 */
package app.flow

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import androidx.core.app.d_2
import app.cast.SettingsSupplier
import app.collections.CollectionSizeKt
import app.collections.ListAccess
import app.coroutines.CoroutineScope
import app.coroutines.Job
import app.errortypes.ErrorKind
import app.errortypes.ErrorTypes
import app.events.CoroutineLaunchers
import app.functions.SuspendConsumer
import app.json.BinarySearch
import app.media.Logger2
import app.media.TimeConversions
import app.messaging.MessageButton
import app.sharing.ImageItem
import app.sharing.ShareObject
import app.social.SocialUtils
import app.style.Style
import app.text.StringNumberConversions
import app.transform.Transformer
import app.typechecker.TypeIntersector
import app.types.FlexibleType
import app.types.FlexibleTypes
import app.types.ResolvedType
import app.types.SimpleType
import app.types.TypeFactory
import app.util.Utils2
import app.util2.AppUtils
import com.appboy.ui.R
import com.facebook.FacebookException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.ads.rr_2
import com.google.android.gms.internal.ads.rz1
import com.google.android.gms.internal.cast.k9_2
import com.google.android.gms.internal.cast.ra_2
import com.google.android.gms.internal.cast.t3_2
import com.google.android.gms.internal.cast.t8_2
import com.google.android.gms.internal.cast.v8_2
import com.google.android.gms.internal.measurement.ib_2
import com.google.android.gms.internal.measurement.jb_2
import com.google.android.gms.internal.pal.yd_2
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements four interfaces, but only apply and getSettings are instance code; everything else is
 * static in the companion and keeps no per-instance state.
 */
open class FlowHelpers : Transformer, k9_2, androidx.media3.exoplayer.video.c_2, SettingsSupplier {
    companion object {
        /**
         * Four separate instances of the same class; because the class has no fields, they differ
         * only by identity.
         */
        val transformerInstance = FlowHelpers()
        val castInstance = FlowHelpers()
        val videoInstance = FlowHelpers()
        val settingsInstance = FlowHelpers()

        fun addIfNotEmpty(
            list: ArrayList<String>,
            source: rr_2
        ) {
            // TextUtils.isEmpty is true for both null and "", so the !! below only runs on a
            // non-empty string.
            val s = source.d() as String?
            if (!TextUtils.isEmpty(s)) {
                list.add(s!!)
            }

        }

        /**
         * Emits the value before throwing, so the final allowed element still reaches the
         * collector; whoever catches the abort compares its owner with sentinel to know the stop
         * was intended.
         */
        suspend fun <T> emitThenAbort(collector: FlowCollector<T>, value: T, sentinel: Any) {
            collector.emit(value)
            throw AbortFlowException(sentinel)
        }

        /**
         * The builder is created only at the first special character, and the prefix before it is
         * copied in; a string with none of the four characters is returned as the same instance.
         * For example, "a.b" becomes "a\.b".
         */
        fun escapeSpecialChars(str: String): String {
            var sb: java.lang.StringBuilder? = null as java.lang.StringBuilder?
            val length = str.length
            for (i in 0 until length) {
                val c = str[i]
                if (c == '-' || c == '.' || c == ':' || c == '#') {
                    if (sb == null) {
                        sb = java.lang.StringBuilder(str.length + 8)
                        sb.append(str, 0, i)
                    }
                    sb.append('\\')
                }
                // Until the first special character is seen, sb is null and characters are skipped
                // here, because the prefix copy above adds them later.
                sb?.append(c)
            }
            return sb?.toString() ?: str
        }

        fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
            // The reference check handles both-null and same-object cases; otherwise null sorts
            // before any value, so (null, x) gives -1.
            return if (a === b) 0 else if (a == null) -1 else if (b == null) 1 else a.compareTo(b)
        }

        @Throws(IOException::class)
        fun deflate(data: ByteArray): ByteArray {
            // Level 1 is Deflater.BEST_SPEED.
            val deflater = Deflater(1)
            val byteArrayOutputStream = ByteArrayOutputStream()
            try {
                // use closes the stream before toByteArray, which forces the final compressed
                // block out; reading the buffer inside the block would return truncated data.
                DeflaterOutputStream(byteArrayOutputStream, deflater).use { deflaterOutputStream ->
                    deflaterOutputStream.write(
                        data
                    )
                }
                return byteArrayOutputStream.toByteArray()
            } finally {
                // Releases the Deflater's native memory even when writing throws.
                deflater.end()
            }
        }

        // Wraps the flow unless it is a state flow or already wrapped with the default selector and comparer.
        fun <T> ensureSafe(flow: Flow<T>): Flow<T> {
            // The check uses identity, so a SafeFlow holding an equal but distinct selector or
            // comparer is wrapped again.
            return if (flow is StateFlow<*>) {
                flow
            } else {
                val defaultSelector = FlowSupport.defaultSelector
                val defaultComparer = FlowSupport.defaultComparer
                if (flow is SafeFlow<*>) {
                    val safeFlow = flow as SafeFlow<*>?
                    val selector = safeFlow!!.selector
                    if (selector === defaultSelector) {
                        val comparer = safeFlow.comparer
                        if (comparer === defaultComparer) {
                            return flow
                        }
                    }
                }
                SafeFlow(flow)
            }
        }

        suspend fun <T> firstMatching(
            flow: Flow<T>,
            predicate: SuspendConsumer<*>
        ): T? {
            // result starts as the d_2.h object; if it is still that same object after collection,
            // no element was stored, which is how an emitted null is told apart from an empty
            // flow.
            val marker = d_2.h
            val result = Ref.ObjectRef<Any?>()
            result.element = marker
            val collector = FirstMatchingCollector(predicate, result)
            try {
                // Collection is expected to stop early through AbortFlowException once the
                // collector has its value.
                flow.collect(collector as FlowCollector<T>)
            } catch (e: AbortFlowException) {
                // Only an abort owned by this collector counts as the normal stop; an abort from
                // another operator in the chain is rethrown so that operator can handle it.
                if (e.owner !== collector) {
                    throw e
                }
            }
            val value = result.element
            if (value === marker) {
                throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            }
            // The cast is unchecked; a matching null element is returned as null.
            return value as T?
        }

        suspend fun <T> first(flow: Flow<T>): T {
            val marker = d_2.h
            val result = Ref.ObjectRef<Any?>()
            result.element = marker
            // Uses the same marker and abort handling as firstMatching, but with no predicate, so
            // the first emitted value wins.
            val collector = FirstCollector(result)
            try {
                flow.collect(collector as FlowCollector<T>)
            } catch (e: AbortFlowException) {
                if (e.owner !== collector) {
                    throw e
                }
            }
            val value = result.element
            if (value === marker) {
                throw NoSuchElementException("Expected at least one element")
            }
            return value as T
        }

        fun toApiException(status: Status): ApiException? {
            // When status.k is non-null, a ResolvableApiException is built; otherwise a plain
            // ApiException is built from the same status.
            return if (status.k != null) ResolvableApiException(status) else ApiException(status)
        }

        fun getBinderCompat(bundle: Bundle, str: String?): IBinder? {
            // Bundle.getBinder exists from API 18; older releases fall back to the hidden
            // getIBinder method through reflection.
            if (TimeConversions.sdkInt >= 18) {
                return bundle.getBinder(str)
            }
            // The lookup result is cached in the companion field; if the lookup fails, nothing is
            // cached, so the lookup is tried again on every later call.
            if (getIBinderMethod == null) {
                try {
                    val declaredMethod = Bundle::class.java.getMethod(
                        "getIBinder",
                        String::class.java
                    )
                    FlowHelpers.getIBinderMethod = declaredMethod
                    // getMethod only finds public methods, and isAccessible additionally skips
                    // access checks on each invoke.
                    declaredMethod.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    Logger2.error("Failed to retrieve getIBinder method", e)
                    return null
                }
            }
            try {
                // Every reflective failure is logged and turned into null, so callers cannot tell
                // a failure from a missing key.
                return getIBinderMethod!!.invoke(bundle, str) as IBinder?
            } catch (e: InvocationTargetException) {
                Logger2.error("Failed to invoke getIBinder via reflection", e)
                return null
            } catch (e: IllegalAccessException) {
                Logger2.error("Failed to invoke getIBinder via reflection", e)
                return null
            } catch (e: IllegalArgumentException) {
                Logger2.error("Failed to invoke getIBinder via reflection", e)
                return null
            }
        }

        fun buildButtonBackground(
            context: Context,
            inAppMessage: MessageButton,
            normalStrokeWidth: Int,
            pressedStrokeWidth: Int,
            responsiveStroke: Boolean
        ): Drawable {
            val drawable = context.resources.getDrawable(R.drawable.com_braze_inappmessage_button_background)
            // mutate gives this drawable its own state, so the stroke and color set below do not
            // change other drawables loaded from the same resource.
            drawable.mutate()
            // The resource must be a RippleDrawable whose internal layer is a GradientDrawable;
            // either cast throws otherwise.
            val rippleDrawable = drawable as RippleDrawable

            val drawableByLayerId = rippleDrawable.findDrawableByLayerId( R.id.com_braze_inappmessage_button_background_ripple_internal_gradient)
                ?: throw NullPointerException("null cannot be cast to non-null type android.graphics.drawable.GradientDrawable")
            val gradientDrawable = drawableByLayerId as GradientDrawable
            // responsiveStroke picks the pressed width; both branches use the message's border
            // color.
            if (responsiveStroke) {
                gradientDrawable.setStroke(pressedStrokeWidth, inAppMessage.borderColor)
            } else {
                gradientDrawable.setStroke(normalStrokeWidth, inAppMessage.borderColor)
            }
            gradientDrawable.setColor(inAppMessage.backgroundColor)
            return drawable
        }

        fun commonSupertype(types: ArrayList<ResolvedType>): ResolvedType {
            val size = types.size
            // An empty list throws, and a single type is returned unchanged without any
            // intersection.
            if (size == 0) {
                throw IllegalStateException("Expected some types")
            }
            if (size == 1) {
                return ListAccess.single(types)
            }
            val ourTypes = ArrayList<SimpleType?>(CollectionSizeKt.sizeOrDefault(types, 10))
            // Both flags are 0/1 ints; once set to 1 they stay 1 for the rest of the loop.
            var hasUnknownApproximatedType = 0
            var hasProjections = 0
            for (t in types) {
                val t1: ResolvedType = t
                hasUnknownApproximatedType =
                    if ((hasUnknownApproximatedType != 0) || AppUtils.isError(t1)) 1 else 0
                var type: SimpleType?
                if (t1 is SimpleType) {
                    type = t1 as SimpleType?
                } else {
                    if (t1 !is FlexibleType) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A dynamic flexible type ends the whole computation at once, even if an
                    // earlier type was an error.
                    if (FlexibleTypes.isDynamic(t1)) {
                        return t1
                    }
                    // Flexible types add their lower bound to the intersection, and they switch
                    // the result into a flexible type.
                    type = (t1 as FlexibleType).lowerBound
                    hasProjections = 1
                }
                ourTypes.add(type)
            }

            if (hasUnknownApproximatedType != 0) {
                // Any error type makes the result an error type whose description lists all the
                // inputs.
                return ErrorTypes.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            if (hasProjections == 0) {
                return TypeIntersector.INSTANCE.intersect(ourTypes)
            } else {
                // Upper bounds are taken from every input, simple or flexible. For example, [A,
                // flexible(L..U)] yields flexibleType(intersect(A, L), intersect(upperBound(A),
                // upperBound of the flexible type)).
                val inProjections = ArrayList<ResolvedType>(CollectionSizeKt.sizeOrDefault(types, 10))
                val iterator = types.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    inProjections.add(Utils2.upperBound(next))
                }

                return TypeFactory.flexibleType(
                    TypeIntersector.INSTANCE.intersect(ourTypes),
                    TypeIntersector.INSTANCE.intersect(inProjections)
                )
            }
        }

        fun launchScope(
            source: LaunchSource,
            scope: CoroutineScope

        ): Job? {
            // The second constructor argument is passed as null here; the source is wrapped and
            // started in the given scope.
            val newCoroutine = LaunchContinuation(source, null)
            return CoroutineLaunchers.startCoroutine(scope, block = newCoroutine)
        }

        @Throws(IOException::class)
        fun readFully(stream: InputStream, max: Int): ByteArray? {
            val byteArray = ByteArray(max)
            var remaining = max
            while (remaining > 0) {
                val read = stream.read(byteArray, max - remaining, remaining)
                if (read < 0) {
                    // End of stream before max bytes have been read throws instead of returning a
                    // partly filled array.
                    throw IllegalStateException("Not enough bytes to read: $max")
                }
                remaining -= read
            }
            return byteArray
        }

        @Throws(IOException::class)
        fun inflateExact(fileInputStream: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            val inflater = Inflater()
            try {
                val byteArray = ByteArray(uncompressedSize)
                val buffer = ByteArray(2048)
                var totalRead = 0
                var totalInflated = 0
                // The loop stops when the data is fully inflated, when a preset dictionary is
                // required, or when compressedSize bytes have been consumed.
                while (!inflater.finished() && !inflater.needsDictionary()) {
                    if (totalRead >= compressedSize) {
                        break
                    }
                    // Reads whole 2048-byte chunks, so the final chunk can take totalRead past
                    // compressedSize, which the check after the loop rejects.
                    val read = fileInputStream.read(buffer)
                    if (read < 0) {
                        throw IllegalStateException("Invalid zip data. Stream ended after $totalRead bytes. Expected " + compressedSize + " bytes")
                    }
                    inflater.setInput(buffer, 0, read)
                    try {
                        // Each inflate writes at the current fill point and is limited to the
                        // space left in the output array.
                        totalInflated += inflater.inflate(byteArray, totalInflated, uncompressedSize - totalInflated)
                        totalRead += read
                    } catch (e: DataFormatException) {
                        // Corrupt deflate data becomes an IllegalStateException that keeps only
                        // the message.
                        throw IllegalStateException(e.message)
                    }
                }
                if (totalRead != compressedSize) {
                    val sb = java.lang.StringBuilder()
                    sb.append("Didn't read enough bytes during decompression. expected=")
                    sb.append(compressedSize)
                    sb.append(" actual=")
                    sb.append(totalRead)
                    throw IllegalStateException(sb.toString())
                } else if (inflater.finished()) {
                    return byteArray
                } else {
                    throw IllegalStateException("Inflater did not finish")
                }
            } finally {
                // Frees the Inflater's native memory on every exit path.
                inflater.end()
            }
        }

        @Throws(IOException::class)
        fun readLittleEndianLong(stream: InputStream, count: Int): Long {
            val readFully = readFully(stream, count)!!
            var result = 0L
            var index = 0
            while (index < count) {
                val b = readFully[index].toLong()
                // Masking with 255 undoes the sign extension of negative bytes, and byte i lands
                // at bit 8*i. For example, bytes [0x34, 0x12] give 0x1234.
                result += (b and 255) shl index * 8
                index++
            }
            return result
        }

        @Throws(IOException::class)
        fun readShort(stream: InputStream): Int {
            // The two bytes are masked, so the result is unsigned and lies in 0..65535.
            return readLittleEndianLong(stream, 2).toInt()
        }

        /**
         * With no base style, a single source returns the map's own entry and not a copy, while
         * several sources are merged into a new Style. A non-null base style is merged into in
         * place and returned. A null or empty sources array leaves the base as it was, or gives
         * null when there is no base.
         */
        fun mergeSources(
            streamItem: Style?,
            sources: Array<String>?,
            map: Map<String, Style>
        ): Style? {
            var streamItem2 = streamItem
            if (streamItem2 == null) {
                if (sources == null) {
                    return null
                }
                if (sources.size == 1) {
                    return map[sources[0]]
                }
                if (sources.size > 1) {
                    streamItem2 = Style()
                    for (str in sources) {
                        val streamItem3 = map[str]
                        // A name missing from the map passes null to merge.
                        streamItem2.merge(streamItem3)
                    }
                    return streamItem2
                }
            } else if (sources != null && sources.size == 1) {
                val streamItem4 = map[sources[0]]
                streamItem2.merge(streamItem4)
                return streamItem2
            } else if (sources != null && sources.size > 1) {
                for (str2 in sources) {
                    val streamItem5 = map[str2]
                    streamItem2.merge(streamItem5)
                }
            }
            return streamItem2
        }

        fun getLongProperty(name: String?, defaultValue: Long, min: Long, max: Long): Long {
            var property: String? = null
            try {
                property = System.getProperty(name)
            } catch (e: SecurityException) {
                // Treated as unset
            }
            // The default is not range-checked; only a value read from the property must parse as
            // a Long and fall within min..max, else it throws. For example, "50" with range 1..10
            // throws.
            var value = defaultValue
            if (property != null) {
                val parsed = StringNumberConversions.toLongOrNull(property)
                    ?: throw IllegalStateException("System property '$name' has unrecognized value '$property'")
                value = parsed
                if (!(min <= value && value <= max)) {
                    throw IllegalStateException("System property '$name' should be in range $min..$max, but is '$value'")
                }
            }
            return value
        }

        /**
         * Bit 4 of mask raises the minimum to 1, and bit 8 raises the maximum to Int.MAX_VALUE.
         * For example, mask 12 gives 1..Int.MAX_VALUE. Both bounds stay within Int, so the final
         * toInt cannot overflow.
         */
        fun getIntProperty(name: String?, defaultValue: Int, min: Int, max: Int, mask: Int): Int {
            return getLongProperty(
                name,
                defaultValue.toLong(),
                (if (mask and 4 != 0) 1 else min).toLong(),
                (if (mask and 8 != 0) Int.MAX_VALUE else max).toLong()
            ).toInt()
        }

        @kotlin.Throws(JSONException::class)
        fun toJsonValue(
            obj: Any?,
            dateFormat: BinarySearch
        ): Any? {
            if (obj == null) {
                // null maps to JSONObject.NULL, so the key stays present in the output object.
                return JSONObject.NULL
            }
            // Only these six types pass through; other numeric or char types reach the final
            // IllegalArgumentException.
            if (obj is String || obj is Boolean || obj is Double || obj is Float || obj is Int || obj is Long) {
                return obj
            }
            if (obj is ImageItem) {
                // Only images whose URI passes isWebUri are accepted, and each becomes an object
                // holding just a "url" field.
                if (SocialUtils.isWebUri((obj as ImageItem).imageUri)) {
                    val jSONObject = JSONObject()
                    try {
                        jSONObject.put("url", (obj as ImageItem).imageUri.toString())
                        return jSONObject
                    } catch (e: JSONException) {
                        throw FacebookException("Unable to attach images", e)
                    }
                }
                throw FacebookException("Only web images may be used in OG objects shared via the web dialog")
            } else if (obj is ShareObject) {
                val jSONObject2 = JSONObject()
                // Values of the share object and items of lists are converted recursively, so
                // nested share objects, images and lists are allowed at any depth.
                for (str in (obj as ShareObject?)!!.values.keys) {
                    jSONObject2.put((str as String), toJsonValue(((obj as ShareObject).values.get(str)), dateFormat))
                }
                return jSONObject2
            } else if (obj !is List<*>) {
                throw java.lang.IllegalArgumentException("Invalid object found for JSON serialization: $obj")
            } else {
                val jSONArray = JSONArray()
                for (obj2 in obj as List<*>) {
                    jSONArray.put(toJsonValue((obj2), dateFormat))
                }
                return jSONArray
            }
        }

        @Throws(IOException::class)
        fun writeLittleEndian(byteArrayOutputStream: ByteArrayOutputStream, value: Long, count: Int) {
            // Writes the low count bytes of value, least significant first, and drops any higher
            // bits silently. For example, 0x1234 with count 2 writes [0x34, 0x12];
            // readLittleEndianLong reverses this.
            val byteArray = ByteArray(count)
            for (i2 in 0 until count) {
                byteArray[i2] = ((value shr i2 * 8) and 0xffL).toByte()
            }
            byteArrayOutputStream.write(byteArray)
        }

        @Throws(IOException::class)
        fun writeShort(byteArrayOutputStream: ByteArrayOutputStream, value: Int) {
            writeLittleEndian(byteArrayOutputStream, value.toLong(), 2)
        }

        fun toIntExact(value: Long): Int {
            val result = value.toInt()
            // The round trip fails exactly when value lies outside the Int range. For example,
            // 2147483648 becomes -2147483648 and so throws.
            if (result.toLong() == value) {
                return result
            }
            throw IllegalArgumentException(rz1.b("Out of range: %s", java.lang.Long.valueOf(value)))
        }

        // For modes other than 1, FIPS builds additionally require Conscrypt on a FIPS BoringSSL build.
        fun isFipsCompatible(mode: Int): Boolean {
            // True only for mode 1.
            if (mode - 1 == 0) {
                return !yd_2.a()
            }
            if (yd_2.a()) {
                // A failure to load Conscrypt or call the method is logged and treated as not a
                // FIPS build.
                val isFipsBuild: Boolean? = try {
                    Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                        .invoke(null) as Boolean?
                } catch (e: Exception) {
                    yd_2.a.logp(
                        Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil",
                        "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                        "Conscrypt is not available or does not support checking for FIPS build."
                    )
                    false
                }
                if (!isFipsBuild!!) {
                    return false
                }
            }
            return true
        }

        // Shifts the 16-byte block left by one bit and reduces with 0x87 when the top bit was set.
        fun doubleBlock(block: ByteArray): ByteArray {
            if (block.size == 16) {
                val result = ByteArray(16)
                var i = 0
                while (i < 16) {
                    val b = block[i]
                    // Doubling the byte shifts it left by one bit, and masking with 254 keeps it
                    // to 8 bits with the low bit clear.
                    result[i] = ((b + b) and 254).toByte()
                    if (i < 15) {
                        // The low bit takes the top bit of the next byte, so the shift carries
                        // across the whole 16-byte array.
                        result[i] = ( (result[i].toInt() or ((block[i + 1].toInt() shr 7) and 1))).toByte()
                    }
                    i++
                }
                // A byte shifted right by 7 as a signed Int is 0 or -1, so the mask gives 0 or 135
                // depending on block[0]'s top bit. For example, block[0] = 0x80 gives result[15] =
                // 135.
                result[15] = (result[15].toInt() xor ((block[0].toInt() shr 7) and 135)).toByte()
                return result
            }
            throw IllegalArgumentException("value must be a block.")
        }

        fun clampToInt(value: Long): Int {
            // Out-of-range values saturate instead of wrapping. For example, 3000000000 gives
            // Int.MAX_VALUE.
            return if (value > 2147483647L) {
                Int.MAX_VALUE
            } else if (value < -2147483648L) {
                Int.MIN_VALUE
            } else {
                value.toInt()
            }
        }
        /**
         * Shared cache for getBinderCompat; it stays null until a reflective lookup succeeds.
         */
        var getIBinderMethod: Method? = null
    }

    override fun apply(obj: Any?): Any {
        val message = obj as t3_2?
        try {
            // The buffer is sized from message.a(), and the schema found for t3_2 writes the
            // message into it; writing reuses output.u when it is set.
            val size = message!!.a()
            val bArr = ByteArray(size)
            val output = t8_2(bArr, size)
            val schema = ra_2.c.a(t3_2::class.java)
            val writer: v8_2? = output.u
            schema.c(message, writer ?: v8_2(output))
            // If size - output.z is not zero, the written byte count differs from the buffer size,
            // and an exception is thrown instead of returning a partly filled array.
            if (size - output.z == 0) {
                return bArr
            }
            throw IllegalStateException("Did not write as much data as expected.")

        } catch (e: IOException) {
            val sb = java.lang.StringBuilder()
            sb.append("Serializing ")
            val str = message!!.javaClass.name as String
            sb.append(str)
            sb.append(" to a byte array threw an IOException (should never happen).")
            // IOException is rethrown unchecked, with the message class name in the text.
            throw RuntimeException(sb.toString(), e)
        }


    }
    override fun getSettings(): Any {
        return (ib_2.i.h.zza() as jb_2).zzd()
    }
}
