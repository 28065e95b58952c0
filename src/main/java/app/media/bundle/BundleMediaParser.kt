/*
 * Implements three unrelated callback interfaces with no shared state. The class has no fields. e
 * rebuilds an l_2 by copying each recognised key of a Bundle into an l_2.a_2 builder and then
 * constructing from that builder. apply turns any failure into BrightcoveVideos.EMPTY. dispatch
 * passes the task straight to the callback's onTaskEvent.
 */
package app.media.bundle

import android.net.Uri
import android.os.Bundle
import com.bitmovin.player.core.advertising2.b0_2
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import functional.MapFunction

class BundleMediaParser : CancellableTask.Dispatcher, b0_2, androidx.media3.common.d_2.a_2, MapFunction {
    /**
     * Char-sequence fields are assigned unconditionally, so a missing key leaves that field null.
     * Numeric, boolean and nested-bundle fields are assigned only when their key is present, so
     * the builder keeps its own value for any absent key.
     */
    override fun e(bundle: Bundle): androidx.media3.common.d_2 {
        val builder = androidx.media3.common.l_2.a_2()
        builder.a = bundle.getCharSequence(androidx.media3.common.l_2.Q)
        builder.b = bundle.getCharSequence(androidx.media3.common.l_2.R)
        builder.c = bundle.getCharSequence(androidx.media3.common.l_2.S)
        builder.d = bundle.getCharSequence(androidx.media3.common.l_2.T)
        builder.e = bundle.getCharSequence(androidx.media3.common.l_2.V)
        builder.f = bundle.getCharSequence(androidx.media3.common.l_2.W)
        builder.g = bundle.getCharSequence(androidx.media3.common.l_2.X)
        val byteArray = bundle.getByteArray(androidx.media3.common.l_2.K0)
        val key = androidx.media3.common.l_2.d1
        // containsKey separates an absent key from a stored 0, because getInt returns 0 for a
        // missing key. For example, with no key k becomes null, and with a stored 0 k becomes 0.
        val integer = if (bundle.containsKey(key)) Integer.valueOf(bundle.getInt(key)) else null
        // The byte array is copied, so the built object does not share the array held by the
        // bundle. A missing array stays null.
        builder.j = if (byteArray == null) null else byteArray.copyOf()
        builder.k = integer
        builder.l = bundle.getParcelable<Uri>(androidx.media3.common.l_2.L0)
        builder.x = bundle.getCharSequence(androidx.media3.common.l_2.W0)
        builder.y = bundle.getCharSequence(androidx.media3.common.l_2.X0)
        builder.z = bundle.getCharSequence(androidx.media3.common.l_2.Y0)
        builder.C = bundle.getCharSequence(androidx.media3.common.l_2.b1)
        builder.D = bundle.getCharSequence(androidx.media3.common.l_2.c1)
        builder.E = bundle.getCharSequence(androidx.media3.common.l_2.e1)
        builder.G = bundle.getBundle(androidx.media3.common.l_2.h1)
        val key2 = androidx.media3.common.l_2.Y
        // A nested field is decoded only when the key exists and holds a non-null bundle. The
        // result of q_2.i.e is cast to q_2, which throws ClassCastException if another type comes
        // back.
        if (bundle.containsKey(key2)) {
            val bundle2 = bundle.getBundle(key2)
            if (bundle2 != null) {
                builder.h = androidx.media3.common.q_2.i.e(bundle2) as androidx.media3.common.q_2
            }
        }
        val key3 = androidx.media3.common.l_2.Z
        if (bundle.containsKey(key3)) {
            val bundle3 = bundle.getBundle(key3)
            if (bundle3 != null) {
                builder.i = androidx.media3.common.q_2.i.e(bundle3) as androidx.media3.common.q_2
            }
        }
        // The remaining int fields follow the same presence check, boxing the value so that absent
        // stays null rather than 0.
        val key4 = androidx.media3.common.l_2.M0
        if (bundle.containsKey(key4)) {
            builder.m = Integer.valueOf(bundle.getInt(key4))
        }
        val key5 = androidx.media3.common.l_2.N0
        if (bundle.containsKey(key5)) {
            builder.n = Integer.valueOf(bundle.getInt(key5))
        }
        val key6 = androidx.media3.common.l_2.O0
        if (bundle.containsKey(key6)) {
            builder.o = Integer.valueOf(bundle.getInt(key6))
        }
        // Booleans are set only when present, because getBoolean would report a missing key as
        // false.
        val key7 = androidx.media3.common.l_2.g1
        if (bundle.containsKey(key7)) {
            builder.p = bundle.getBoolean(key7)
        }
        val key8 = androidx.media3.common.l_2.P0
        if (bundle.containsKey(key8)) {
            builder.q = bundle.getBoolean(key8)
        }
        val key9 = androidx.media3.common.l_2.Q0
        if (bundle.containsKey(key9)) {
            builder.r = Integer.valueOf(bundle.getInt(key9))
        }
        val key10 = androidx.media3.common.l_2.R0
        if (bundle.containsKey(key10)) {
            builder.s = Integer.valueOf(bundle.getInt(key10))
        }
        val key11 = androidx.media3.common.l_2.S0
        if (bundle.containsKey(key11)) {
            builder.t = Integer.valueOf(bundle.getInt(key11))
        }
        val key12 = androidx.media3.common.l_2.T0
        if (bundle.containsKey(key12)) {
            builder.u = Integer.valueOf(bundle.getInt(key12))
        }
        val key13 = androidx.media3.common.l_2.U0
        if (bundle.containsKey(key13)) {
            builder.v = Integer.valueOf(bundle.getInt(key13))
        }
        val key14 = androidx.media3.common.l_2.V0
        if (bundle.containsKey(key14)) {
            builder.w = Integer.valueOf(bundle.getInt(key14))
        }
        val key15 = androidx.media3.common.l_2.Z0
        if (bundle.containsKey(key15)) {
            builder.A = Integer.valueOf(bundle.getInt(key15))
        }
        val key16 = androidx.media3.common.l_2.a1
        if (bundle.containsKey(key16)) {
            builder.B = Integer.valueOf(bundle.getInt(key16))
        }
        val key17 = androidx.media3.common.l_2.f1
        if (bundle.containsKey(key17)) {
            builder.F = Integer.valueOf(bundle.getInt(key17))
        }
        // Construction happens only after every field is copied, so the result reflects the whole
        // bundle.
        return androidx.media3.common.l_2(builder)
    }

    /**
     * The argument must be a Throwable or the cast throws. Its contents are otherwise ignored, and
     * the result is always the same EMPTY value.
     */
    override fun apply(e: Any?): Any {
        val e2 = e as Throwable
        return BrightcoveVideos.EMPTY
    }

    /**
     * The task is forwarded unchanged to onTaskEvent.
     */
    override fun dispatch(callback: CancellableTask.Callback, brightcoveAnalytics: CancellableTask) {
        callback.onTaskEvent(brightcoveAnalytics)
    }
}
