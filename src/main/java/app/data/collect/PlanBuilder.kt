/*
 * Holds two untyped slots, first and second, which each interface method casts to its own types,
 * so only the methods that match what a constructor stored can run without a ClassCastException.
 * The list constructor pairs with addFirst, addSecond and buildResult. a uses a size bound and an
 * IntArray to flag which formats fit a pixel limit. convert decodes a response body with a Gson
 * instance and a TypeAdapter. accept writes a String array into a parcel, and then and zza pass
 * stored values on to a task or to np2.
 */
package app.data.collect

import android.graphics.Point
import android.os.Bundle
import com.google.android.gms.internal.ads.bn2
import com.google.android.gms.internal.ads.dn0
import com.google.android.gms.internal.ads.dx0
import com.google.android.gms.internal.ads.gn_2
import com.google.android.gms.internal.ads.gw2
import com.google.android.gms.internal.ads.kw2
import com.google.android.gms.internal.ads.lw2
import com.google.android.gms.internal.ads.np2
import com.google.android.gms.internal.ads.o12
import com.google.android.gms.internal.ads.p22
import com.google.android.gms.internal.ads.rf0
import com.google.android.gms.internal.ads.t52
import com.google.android.gms.internal.ads.v52
import com.google.android.gms.internal.ads.zm2
import com.google.android.gms.internal.ads.zv2
import com.google.android.gms.internal.pal.zl_2
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import pu.d0_2
import ze.Task
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Collections

class PlanBuilder(@JvmField val first: Any?, @JvmField val second: Any?) : td.m_2, ze.a_2, dx0, gw2, ov.h_2 {
    constructor(first: t52) : this(first, null)
    constructor(second: v52) : this(null, second)
    /**
     * Creates both lists; a capacity of 0 gives an immutable empty list.
     */
    constructor(firstCapacity: Int, secondCapacity: Int) :
            this(
                if (firstCapacity == 0) Collections.emptyList<bn2>() else ArrayList<bn2>(firstCapacity),
                if (secondCapacity == 0) Collections.emptyList<bn2>() else ArrayList<bn2>(secondCapacity)
            )
    constructor(firstBytes: ByteArray, secondBytes: ByteArray) : this(zl_2.a(firstBytes), zl_2.a(secondBytes))

    override fun a(selectionReason: Int, videoRendererInfo: rf0, sizes: IntArray): p22 {
        val videoSize = (this.first as zv2)
        val roundedDeviceHeights = (this.second as IntArray)[selectionReason]
        lw2.j

        val maxWidth = videoSize.a
        val maxHeight = videoSize.b
        // A pixel limit is derived only when both bounds are finite; otherwise Int.MAX_VALUE means
        // no limit, and every format is later flagged as within constraints.
        val maxVideoPixels = if (maxWidth != Int.MAX_VALUE && maxHeight != Int.MAX_VALUE) {
            var minPixelCount = Int.MAX_VALUE
            // Every format in videoRendererInfo.c is considered.
            for (index in videoRendererInfo.c.indices) {
                val format = videoRendererInfo.c[index]
                if (format.p > 0 && format.q > 0) {
                    // When videoSize.c is set, the bounds are swapped for a format whose
                    // orientation differs from theirs: a 1080x1920 format against 1920x1080 bounds
                    // gives widthBound 1080 and heightBound 1920.
                    val isWiderThanAspectRatio = if (videoSize.c) {
                        (format.p <= format.q) != (maxWidth <= maxHeight)
                    } else {
                        false
                    }
                    val widthBound = if (isWiderThanAspectRatio) maxHeight else maxWidth
                    val heightBound = if (isWiderThanAspectRatio) maxWidth else maxHeight

                    // Fits the format's aspect ratio into the bounds and rounds the derived side
                    // up: 1920x1080 in 1280x720 has 1920*720 >= 1080*1280, so the frame is 1280 by
                    // ceil(1382400/1920) = 720.
                    val frameSize =
                        if (format.p * heightBound >= format.q * widthBound)
                            Point(widthBound, (format.q * widthBound + format.p - 1) / format.p)
                        else
                            Point((format.p * heightBound + format.q - 1) / format.q, heightBound)

                    val pixelCount = format.p * format.q
                    // The limit is the smallest pixel count among formats that reach at least 98%
                    // of the fitted frame on both sides; 1920x1080 passes against the frame above,
                    // since 1920 >= 1254 and 1080 >= 705. If no format qualifies, the limit stays
                    // Int.MAX_VALUE.
                    if (format.p >= (0.98f * frameSize.x).toInt() &&
                        format.q >= (0.98f * frameSize.y).toInt() &&
                        pixelCount < minPixelCount
                    ) {
                        minPixelCount = pixelCount
                    }
                }
            }
            minPixelCount
        } else {
            Int.MAX_VALUE
        }

        val supportedTrackIndices = o12.s()
        for (index in videoRendererInfo.c.indices) {
            val pixelCount = videoRendererInfo.c[index].a()
            // A pixel count of -1 falls outside any finite limit.
            val isWithinConstraints = maxVideoPixels == Int.MAX_VALUE ||
                    (pixelCount != -1 && pixelCount <= maxVideoPixels)
            // One kw2 is added per format, in format order, so sizes needs at least as many
            // entries as videoRendererInfo.c.
            supportedTrackIndices.V(
                kw2(
                    selectionReason,
                    videoRendererInfo,
                    index,
                    videoSize,
                    sizes[index],
                    isWithinConstraints
                )
            )
        }
        return supportedTrackIndices.Z()
    }

    override fun accept(o: Any?, o1: Any?) {
        o as CastClient
        o1 as ze.g_2<*>
        val callback = CastResultCallback(o1)
        val service = o.service as CastService
        val names = this.second as Array<String>
        val parcel = service.L()
        // The callback is written before the names, and parcel values are read back in write
        // order, so the receiving side must expect this order.
        com.google.android.gms.internal.cast.h0_2.d(parcel, callback)
        parcel.writeStringArray(names)
        service.x2(6, parcel)

    }

    /**
     * Throws UnsupportedOperationException when the list came from a capacity of 0; addFirst
     * behaves the same for first.
     */
    fun addSecond(value: bn2){
        (this.second as MutableList<bn2>).add(value)
    }
    fun addFirst(value: bn2){
        (this.first as MutableList<bn2>).add(value)
    }

    override fun convert(o: Any?): Any? {
        val body = o as d0_2
        val gson = this.first as Gson
        // The decoded text is cached in body.h, so a repeat conversion skips reading the source;
        // the charset falls back to vt.a_2.b when the body has no content type.
        val bodyString = body.h ?: body.h().let { source ->
            val contentType = body.e()
            val charset: Charset = contentType?.a(vt.a_2.b) ?: vt.a_2.b
            d0_2.a_2(source, charset)
        }.also { body.h = it }
        val reader = ij.a_2(bodyString)
        reader.w0(gson.k ?: com.google.gson.r_2.LEGACY_STRICT)
        try {
            val result = (this.second as TypeAdapter<Any>).b(reader)
            // Text left over after the parsed value makes the whole conversion fail instead of
            // returning the value.
            if (reader.q0() != ij.b_2.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            body.close()
        }
    }
    /** Builds a [zm2] from the two lists. */
    fun buildResult() = zm2(this.first as List<bn2>, this.second as List<bn2>)

    override fun then(task: Task): Any {
        val intent = this.second as Bundle
        (this.first as rd.c_2).run {
            var task2 = task
            // The task is replaced only when task2.q() is true and its Bundle result holds the key
            // google.messenger; in every other case it is returned unchanged.
            if (task2.q()) {
                val bundle = task2.m() as Bundle?
                if (bundle != null && bundle.containsKey("google.messenger")) {
                    task2 = a(intent).r(rd.w_2.h, gn_2.p)
                }
            }
            return task2
        }
    }

    override fun zza(o: Any?){
        val dn0 = this.second as dn0
        (o as np2).p(dn0)
        dn0.a

    }

}
