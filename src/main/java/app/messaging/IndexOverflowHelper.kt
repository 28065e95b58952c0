/*
 * Gathers several unrelated helpers in one class: card padding updates, inflation of a slide-up
 * in-app message view, and a companion of list builders, range checks, a binary search, recursive
 * type resolution and a timed blocking wait. The card path runs r into u: r copies the card's
 * corner settings into its drawable, and u then recomputes the card's padding from those settings.
 * The view factory copies message fields into the inflated view and returns null outside touch
 * mode. The companion's own state is three instances; awaitResponse also writes the static qv1.e.
 */
package app.messaging

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import bitmaps.BitmapType
import builders.ListBuilder
import card.CardDelegate
import card.RoundedCornerDrawable
import card.ShadowMath
import com.appboy.Appboy
import com.appboy.ui.R.layout
import com.braze.ui.inappmessage.views.InAppMessageSlideupView
import com.google.android.gms.internal.ads.qv1
import com.google.android.gms.internal.ads.wv1
import com.google.android.gms.internal.ads.yw1
import com.google.android.gms.internal.cast.k9_2
import com.google.android.gms.internal.measurement.rc_2
import com.google.android.gms.internal.measurement.sc_2
import com.brideria.nesnplayer.R
import descriptors.SourceEventBridge
import descriptors.TypeParameterDescriptor
import factories.InAppMessageViewFactory
import images.DefaultImageLoader
import inapp.InAppMessage
import inapp.SlideupInAppMessage
import inappviews.InAppImageUtils
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import logging.Logger
import messages.NotInTouchModeMessage
import savedstate.SavedStateOwner
import suppliers.ValueSupplier
import typemodel.BoundType
import typemodel.TypeConstructor
import types.TypeContext
import types.TypeRules
import typesystem.SimpleTypeMarker
import typesystem.TypeMarker

class IndexOverflowHelper : k9_2, InAppMessageViewFactory, ValueSupplier {
    /**
     * The drawable is updated only when the radius or either card flag differs from what it holds,
     * so an unchanged call skips the bounds update and redraw. u runs in every case.
     */
    fun r(delegate: CardDelegate, radius: Float) {
        (delegate as CardView.a).let {
            val drawable = (it.a as RoundedCornerDrawable)
            val useCompatPadding = it.`this$0`.useCompatPadding
            val preventCornerOverlap = it.`this$0`.preventCornerOverlap
            if (radius != drawable.padding || drawable.compatPadding != useCompatPadding || drawable.preventOverlap != preventCornerOverlap) {
                drawable.padding = radius
                drawable.compatPadding = useCompatPadding
                drawable.preventOverlap = preventCornerOverlap
                drawable.updateBounds(null)
                drawable.invalidateSelf()
            }
        }
        u(delegate)
    }

    fun u(delegate: CardDelegate) {
        delegate as CardView.a
        // Without compat padding the card gets zero on all sides, and the drawable is never read.
        if (!delegate.`this$0`.useCompatPadding) {
            delegate.a(0, 0, 0, 0)
            return
        }

        val drawable = delegate.a as RoundedCornerDrawable
        val maxRadius = drawable.padding
        val innerRadius = drawable.radius
        val addPadding = delegate.`this$0`.preventCornerOverlap
        // Horizontal padding is the drawable's padding value. When corner overlap is prevented, (1
        // - CORNER_FACTOR) × radius is added, and the sum is rounded up. Example: padding 4.2 with
        // overlap allowed gives 5.
        val hPadding = ceil(
            (if (addPadding) ((1.0 - ShadowMath.CORNER_FACTOR) * innerRadius + maxRadius).toFloat() else maxRadius)
                .toDouble()
        ).toInt()
        val vPadding = ceil(
            ShadowMath.calculateVerticalPadding(
                maxRadius,
                innerRadius,
                addPadding
            ).toDouble()
        ).toInt()
        // The horizontal value goes in the first and third arguments and the vertical value in the
        // second and fourth.
        delegate.a(hPadding, vPadding, hPadding, vPadding)
    }

    /**
     * The casts assume a slide-up message and the default image loader, and any other type throws
     * ClassCastException. The view is inflated without a parent, so it is not attached to
     * anything.
     */
    override fun createInAppMessageView(activity: Activity, inAppMessage: InAppMessage): View? {
        val inflater = activity.layoutInflater
        val slideupView = inflater.inflate(layout.com_braze_inappmessage_slideup, null) as InAppMessageSlideupView

        // Outside touch mode a warning is logged and null is returned, so callers must handle a
        // missing view.
        if (slideupView.isInTouchMode) {
            val applicationContext = activity.applicationContext
            val inAppMessageSlideup = inAppMessage as SlideupInAppMessage
            slideupView.applyInAppMessageParameters(inAppMessageSlideup)

            // Set the image bitmap for the ImageView referenced by the ImageUrl if available
            val appropriateImageUrl = InAppImageUtils.getAppropriateImageUrl(inAppMessageSlideup)
            // Loading is skipped when the chosen URL is null or empty, and the image view is left
            // as inflated.
            if (!appropriateImageUrl.isNullOrEmpty()) {
                val imageLoader = Appboy.getInstance(applicationContext).imageLoader
                (imageLoader as DefaultImageLoader).loadImage(
                    applicationContext,
                    slideupView.messageImageView,
                    BitmapType.IN_APP_MESSAGE_SLIDEUP,
                    appropriateImageUrl
                )
            }

            // Set message, text color, background color, icon and chevron for the in-app message
            slideupView.setMessageBackgroundColor(inAppMessageSlideup.backgroundColor)
            slideupView.setMessage(inAppMessageSlideup.message)
            slideupView.setMessageTextColor(inAppMessageSlideup.messageTextColor)
            slideupView.setMessageTextAlign(inAppMessageSlideup.messageTextAlign)

            slideupView.setMessageIcon(
                inAppMessageSlideup.icon,
                inAppMessageSlideup.iconColor,
                inAppMessageSlideup.iconBackgroundColor
            )
            slideupView.setMessageChevron(
                inAppMessageSlideup.chevronColor,
                inAppMessageSlideup.clickAction
            )

            // Reset the message margins
            slideupView.resetMessageMargins(
                inAppMessageSlideup.imageLoaded
            )

            return slideupView
        } else {
            Logger.log(
                Logger.INSTANCE,
                this,
                Logger.Priority.W,
                null,
                NotInTouchModeMessage.INSTANCE,
                6
            )
            return null
        }
    }

    /**
     * The chained call's result is cast to sc_2 before zza is called on it; any other type throws
     * ClassCastException.
     */
    override fun get(): Any? {
        return (rc_2.i.h.zza() as sc_2).zza()
    }

    companion object {
        /**
         * use closes the stream once reading ends or fails, and closeOnCancel also closes it if
         * the coroutine is cancelled. The text is decoded as UTF-8, the default.
         */
        @Suppress("BlockingMethodInNonBlockingContext", "UNCHECKED_CAST")
        suspend fun readStreamSuspend(stream: InputStream): String = stream.use {
            it.closeOnCancel { input -> input.bufferedReader().readText() }
        }

        fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
            // A fresh mutable list is returned: empty for no arguments, otherwise a copy of the
            // elements.
            return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
        }

        /**
         * Searches [list] with a binary search driven by [comparison].
         *
         * @return the index of the matching element, or the inverted insertion point `(-insertion point - 1)`.
         */
        fun <T> binarySearch(list: List<T>, comparison: (T) -> Int): Int {
            val size = list.size
            checkRangeIndexes(list.size, 0, size)
            var low = 0
            var high = size - 1
            // The list must already be sorted in the order that comparison uses. A negative
            // comparison means the probed element sorts before the target, so the search moves
            // right. Example: [1, 3, 5] with it - 4 probes 3 (low = 2), then 5 (high = 1), and
            // returns -(2 + 1) = -3.
            while (low <= high) {
                // ushr keeps the midpoint correct even when low + high overflows Int.
                val mid = (low + high).ushr(1)
                val cmp = comparison(list[mid])
                if (cmp < 0) {
                    low = mid + 1
                } else if (cmp > 0) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        fun build(builder: List<*>): ListBuilder<*> {
            // Only a builder with no parent can be built, and other List types fail the cast. The
            // builder is marked read-only, and an empty one is swapped for the shared EMPTY
            // instance.
            if ((builder as ListBuilder<*>).parent != null) throw IllegalStateException()
            builder.checkIsMutable()
            builder.isReadOnly = true
            return if (builder.length>0) builder else ListBuilder.EMPTY
        }

        /**
         * Throws IllegalArgumentException with no message when condition is false.
         */
        fun check(condition: Boolean) {
            if (!condition)
                throw IllegalArgumentException()
        }


        /**
         * queue acts as a visited set of type constructors. A constructor seen before yields null,
         * which ends cycles and travels up through every "?: return null". Type parameters resolve
         * through their upper bound, wrapper classes through their underlying type, and any other
         * type is returned as is.
         */
        fun resolveSuperType(referenceKType: TypeMarker, queue: java.util.HashSet<TypeConstructor>): TypeMarker? {
            var result: TypeMarker?

            val referenceType: TypeConstructor = TypeContext.INSTANCE.typeConstructor(referenceKType)

            if (!queue.add(referenceType)) return null
            var genericKotlinParameterOneLevelUp = false

            val typeParameter: TypeParameterDescriptor? = TypeRules.Checks.getTypeParameter(referenceType)
            if (typeParameter != null) {
                val oneLevelAbove: BoundType = TypeRules.Checks.getUpperBound(typeParameter)

                result = resolveSuperType(oneLevelAbove, queue) ?: return null

                if ((TypeRules.Checks.isWrapperClass(TypeContext.INSTANCE.typeConstructor(oneLevelAbove)) || (oneLevelAbove is SimpleTypeMarker && TypeRules.Checks.isPrimitive(oneLevelAbove)))) {
                    genericKotlinParameterOneLevelUp = true
                }
                // For a nullable reference whose bound is a wrapper or primitive, a primitive
                // result is replaced by the bound itself made nullable.
                if ((result is SimpleTypeMarker) && TypeRules.Checks.isPrimitive(result) && TypeRules.Checks.isNullable(referenceKType) && genericKotlinParameterOneLevelUp) {
                    return TypeContext.INSTANCE.makeNullable(oneLevelAbove)
                }
                // Otherwise, nullability marked on the reference is carried onto a non-nullable
                // result.
                if (!TypeRules.Checks.isNullable(result) && TypeContext.INSTANCE.isMarkedNullable(referenceKType)) {
                    return TypeContext.INSTANCE.makeNullable(result)
                }
            } else {
                if (!TypeRules.Checks.isWrapperClass(referenceType)) {
                    return referenceKType
                }
                val underlyingType = TypeRules.Checks.getUnderlyingType(referenceKType) ?: return null
                result = resolveSuperType(underlyingType, queue) ?: return null
                // For a nullable wrapper, the wrapper itself is kept when the result is already
                // nullable or primitive; otherwise the result is made nullable.
                if (TypeRules.Checks.isNullable(referenceKType)) {
                    if (TypeRules.Checks.isNullable(result) || (result is SimpleTypeMarker && TypeRules.Checks.isPrimitive(result))) {
                        return referenceKType
                    }
                    return TypeContext.INSTANCE.makeNullable(result)
                }
            }
            return result
        }

        /**
         * Returns the range of valid indices for the collection.
         */
        fun Collection<*>.indicesOf(): IntRange = 0..size - 1

        /**
         * Returns the index of the last item in the list.
         */
        fun lastIndexOf(list : List<*>): Int {
            // An empty list gives -1.
            return list.size - 1
        }

        fun SourceEventBridge.hasNoGetter(): Boolean {
            return this.getter == null
        }

        fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)
        /**
         * asList wraps the array rather than copying it, and no arguments give the empty list.
         */
        fun listOf(vararg elements: Any?): List<Any?> = if (elements.size > 0) elements.asList() else emptyList()
        fun listOfNotNull(element: Any?): List<Any?> = if (element != null) singletonListOf(element) else emptyList()
        fun newArrayListOf(vararg elements: Any?): ArrayList<Any?> = if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
        /**
         * Empty lists become the shared empty list and one-element lists become a singleton of
         * that element. Larger lists are returned as the same object.
         */
        fun optimizeReadOnlyList(list: List<Any?>): List<Any?> = when (list.size) {
            0 -> emptyList()
            1 -> singletonListOf(list.get(0))
            else -> list
        }

        fun checkRangeIndexes(size: Int, fromIndex: Int, toIndex: Int) {
            // Reversed bounds are checked first, so (-1, -2) fails with IllegalArgumentException
            // rather than on the negative start. Example: size 3, fromIndex 0, toIndex 4 throws
            // IndexOutOfBoundsException.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        fun setSavedStateOwner(view: View, owner: SavedStateOwner) {
            // The owner is stored as a view tag under this id, so it can only be read back with
            // the same id.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        @Suppress("NOTHING_TO_INLINE")
        fun throwCountOverflow(): Nothing {
            throw ArithmeticException("Count overflow has happened.")
        }

        @Suppress("NOTHING_TO_INLINE")
        fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }

        fun awaitResponse(
            context: Context,
            type: Int,
            uri: String,
            body: String,
            params: qv1
        ): yw1 {
            val wv = wv1(context, type, uri, body, params)
            var result: yw1? = null
            try {
                // Blocks the calling thread for up to 50000 ms polling wv.k. A timeout or an
                // interruption leaves result null, and the fallback yw1(1, null, 1) is returned.
                result = wv.k.poll(
                    50000L,
                    TimeUnit.MILLISECONDS
                ) as yw1?
            } catch (e: InterruptedException) {
                wv.b(2009, wv.n, e)
            }
            // Runs for every outcome: a response, a timeout or an interruption.
            wv.b(3004, wv.n, null)

            if (result != null) {
                // Writes the static qv1.e, so the value is shared by every caller; it is left
                // unchanged when no response arrived.
                when (result.j) {
                    7 -> qv1.e = 3
                    else -> qv1.e = 2
                }
            }

            return result ?: yw1(1, null, 1)
        }


        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the message names the key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=${value.toString()}")
            } else if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        /**
         * Each property holds a separate instance, created when the companion is initialised.
         */
        val defaultInstance = IndexOverflowHelper()
        val alternateInstance = IndexOverflowHelper()
        val tertiaryInstance = IndexOverflowHelper()
    }
}
