/*
 * Holds a class that implements several interfaces through small delegating methods. Its companion
 * holds coroutine start, blocking and context-switch helpers, Bundle and annotation utilities, and
 * a rule-based feature extractor for view hierarchies held as JSON. Feature extraction depends on
 * loadRules running first: it fills rulesJson and the three code maps, then sets rulesLoaded,
 * which extractFeatures checks before doing anything. extractFeatures clones the event's view
 * tree, prunes it to interacted paths with pruneUninteracted, and adds per-view counts from
 * extractViewFeatures and event-level flags from extractEventFeatures into one 30-slot array. The
 * companion's mutable fields are process-wide shared state, and only isInstantApp2 synchronizes
 * its access to them.
 */
package app.events

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Patterns

import ap.l_2

import app.flow.y0_2

import com.google.android.gms.internal.ads.az2
import com.google.android.gms.internal.ads.bz2
import com.google.android.gms.internal.ads.df0
import com.google.android.gms.internal.ads.is0
import com.google.android.gms.internal.ads.kd0
import com.google.android.gms.internal.ads.l7_2
import com.google.android.gms.internal.ads.mp0
import com.google.android.gms.internal.ads.p2_2
import com.google.android.gms.internal.ads.p70
import com.google.android.gms.internal.ads.u3_2
import com.google.android.gms.internal.ads.xy2
import com.google.android.gms.internal.cast.k9_2
import com.google.android.gms.internal.cast.t2_2
import com.google.android.gms.internal.cast.u2_2
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.pal.ql_2

import cu.s_2
import cu.w_2

import dr.p_2

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.locks.LockSupport
import java.util.regex.Pattern

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

import mu.z_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import qq.m_2
import qq.y_2

import rs.f_2

import uq.d_2
import uq.e_2
import uq.g_2
import uq.h_2

import ve.c1_2
import ve.e1_2

import xt.a0_2
import xt.a1_2
import xt.c0_2
import xt.d2_2
import xt.i0_2
import xt.m0
import xt.n1_2
import xt.o1_2
import xt.r_2
import xt.u_2
import xt.v0_2
import xt.v_2
import xt.w1_2
import xt.x_2
import xt.z1_2

class CoroutineLaunchers : p70, bz2, is0, k9_2, ql_2, c1_2 {

    /**
     * Builds a new two-element array on every call, so callers never share the array instance.
     */
    fun createExtractors(): Array<xy2> {
        kd0.C
        return arrayOf<xy2>(u3_2(), p2_2())
    }

    /**
     * Both uri and map are ignored; the result is the same as calling createExtractors directly.
     */
    override fun a(uri: Uri?, map: Map<String, List<String>>?): Array<xy2> {
        az2.a
        return createExtractors()
    }

    override fun b(df: df0): Any? = df.zzi()

    /**
     * With a null provider, the JCA default provider lookup picks the implementation; otherwise
     * the given provider must supply the transformation, or the declared exceptions propagate to
     * the caller.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun c(algorithm: String, securityProvider: Provider?): Any {
        return if (securityProvider == null) {
            Cipher.getInstance(algorithm)
        } else {
            Cipher.getInstance(algorithm, securityProvider)
        }
    }

    override fun zza_3(): Any? {
        e1_2.a_5
        return ta_2.i.zza().F()
    }

    /**
     * The argument must be an mp0; any other type fails the cast with ClassCastException before R
     * is reached.
     */
    override fun zza(value: Any?) {
        (value as mp0).R()
    }

    companion object {
        /**
         * Cache key for isInstantApp2, compared by identity against the caller's application
         * context.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Cached result for appContext, valid only while appContext is unchanged.
         */
        @JvmField
        var isInstantApp: Boolean? = null

        /**
         * Set by loadRules after a successful parse; matchesRule reads only the ENGLISH entry when
         * it picks the rule set.
         */
        @JvmField
        var languageCodes: HashMap<String, String>? = null

        /**
         * Maps event names to the keys used under rulesForEvent in rulesJson.
         */
        @JvmField
        var eventCodes: HashMap<String, String>? = null

        /**
         * Maps parameter names to the keys used under positiveRules in rulesJson.
         */
        @JvmField
        var parameterCodes: HashMap<String, String>? = null

        @JvmField
        var rulesJson: JSONObject? = null

        /**
         * Gate for extractFeatures; set only at the end of a loadRules call whose file was read
         * and parsed without an exception.
         */
        @JvmField
        var rulesLoaded: Boolean = false

        @JvmField
        val emptyContinuations: Array<d_2<*>> = emptyArray()

        @JvmField
        val instance1 = CoroutineLaunchers()

        @JvmField
        val instance2 = CoroutineLaunchers()

        @JvmField
        val instance3 = CoroutineLaunchers()

        @JvmField
        val instance4 = CoroutineLaunchers()

        @JvmField
        val instance5 = CoroutineLaunchers()

        @JvmField
        val instance6 = CoroutineLaunchers()

        /**
         * Blocks the calling thread with the fixed context h_2.h; see runBlockingWithContext for
         * the parking loop and how failures surface.
         */
        @JvmStatic
        fun runBlocking(block: p_2<Any?, Any?, Any?>): Any? = runBlockingWithContext(h_2.h, block)

        /**
         * Depth-first walk that lowercases with the default locale and appends each non-empty text
         * to leafViewc and each non-empty hint to leafViewi, each followed by a space. For
         * example, a button with text "Buy" and a child with hint "Qty" gives "buy " and "qty ". A
         * child that is not a JSON object is skipped and its siblings are still visited.
         */
        @JvmStatic
        fun collectText(obj: JSONObject, leafViewc: StringBuilder, leafViewi: StringBuilder) {
            val text = obj.optString("text", "").lowercase(Locale.getDefault())
            val hint = obj.optString("hint", "").lowercase(Locale.getDefault())

            if (text.isNotEmpty()) leafViewc.append(text).append(" ")
            if (hint.isNotEmpty()) leafViewi.append(hint).append(" ")

            val childViews = obj.optJSONArray("childviews") ?: return
            for (ind in 0 until childViews.length()) {
                try {
                    val childObj = childViews.getJSONObject(ind)
                    collectText(childObj, leafViewc, leafViewi)
                } catch (e: JSONException) {
                }
            }
        }

        @JvmStatic
        fun withContext(continuation: d_2<Any?>, context2: g_2, block: p_2<Any?, Any?, Any?>): Any? {
            // compute the new coroutine context
            val oldContext = continuation.context
            // The boolean from folding context2 decides whether the two contexts can be merged
            // with plain K or need u_2.a.
            val hasCopyableElements = context2.D(false, v_2.h) as Boolean
            val newContext = if (!hasCopyableElements) {
                oldContext.K(context2)
            } else {
                u_2.a(oldContext, context2, false)
            }
            // Runs on newContext before any of the three paths, so every branch sees the same
            // check.
            l_2.o(newContext)
            return when {
                // fast path #1 -- new context is the same as the old one
                newContext === oldContext -> {
                    val coroutine = s_2<Any?>(continuation, newContext)
                    ah.a_2.G(coroutine, coroutine, block)
                }
                // fast path #2 -- the interceptor is the same
                newContext.e(e_2.a_2.h) == oldContext.e(e_2.a_2.h) -> {
                    val coroutine = d2_2<Any?>(continuation, newContext)
                    // Update the thread context for the block
                    val threadContext = coroutine.j
                    // The value returned here must be passed back to w_2.a in the finally block,
                    // so the thread context is restored even when the block throws.
                    val oldValue = w_2.c(threadContext, null)
                    try {
                        ah.a_2.G(coroutine, coroutine, block)
                    } finally {
                        // Restore the original thread context
                        w_2.a(threadContext, oldValue)
                    }
                }
                else -> {
                    // Slow path -- use new dispatcher
                    val coroutine = m0<Any?>(continuation, newContext)
                    try {
                        a9.h_2.v(t2_2.e(t2_2.d(block, coroutine, coroutine)), y_2.a, null)
                    } catch (e: Throwable) {
                        // The coroutine is completed with the failure before it is rethrown, so it
                        // does not stay in an unfinished state.
                        coroutine.resumeWith(m_2.a(e))
                        throw e
                    }
                    // Claim state 0 -> 1; state 2 means the result is already available
                    var suspended = false
                    // Loops only when compareAndSet loses a race. Reading 0 and winning the swap
                    // means the caller gets COROUTINE_SUSPENDED. Reading 2 means the block already
                    // finished synchronously, so the result is unwrapped right away. Any other
                    // value is an error.
                    while (true) {
                        val stateUpdater = m0.l
                        val state = stateUpdater.get(coroutine)
                        if (state != 0) {
                            if (state != 2) {
                                throw IllegalStateException("Already suspended")
                            }
                            break
                        }
                        if (stateUpdater.compareAndSet(coroutine, 0, 1)) {
                            suspended = true
                            break
                        }
                    }
                    if (suspended) {
                        vq.a_2.COROUTINE_SUSPENDED
                    } else {
                        // An r_2 wrapper carries a failure whose cause in a is thrown; any other
                        // value is returned as the result.
                        val result = l7_2.h(coroutine.Y())
                        if (result is r_2) {
                            throw result.a
                        }
                        result
                    }
                }
            }
        }

        /**
         * A missing key or a stored null returns default without a type check. Subclasses pass
         * because isAssignableFrom is used: with type Number and a stored Long, the Long is
         * returned. A mismatch throws IllegalStateException naming the key and both class names.
         */
        @JvmStatic
        fun getTypedValue(bundle: Bundle, key: String, type: Class<*>, default: Any?): Any? {
            val data = bundle.get(key) ?: return default
            if (!type.isAssignableFrom(data::class.java)) {
                throw IllegalStateException(
                    String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key,
                        type.canonicalName,
                        data::class.java.canonicalName
                    )
                )
            }
            return data
        }

        /**
         * Only Double and Long keep their type under "value"; every other value is stored through
         * toString. For example, Int 5 becomes the string "5" and Boolean true becomes "true".
         */
        @JvmStatic
        fun putValue(bundle: Bundle, value: Any) {
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }

        /**
         * Returns the safe FqName of the child of [parent] with the given identifier [name].
         */
        @JvmStatic
        fun childFqName(parent: rs.d_2, name: String): rs.c_2 {
            return parent.b(f_2.g(name)).h()
        }

        /**
         * Always merges scope with h_2.h and uses c0_2.DEFAULT. n1_2 is chosen only when that
         * start reports isLazy, otherwise i0_2 is created with true. The coroutine is passed twice
         * to start.invoke and returned so the caller can await it.
         */
        @JvmStatic
        fun asyncCoroutine(scope: a0_2, block: p_2<Any?, Any?, Any?>): i0_2<Any?> {
            val context = h_2.h
            val start = c0_2.DEFAULT
            val newContext = u_2.b(scope, context)
            val coroutine: i0_2<Any?> = if (start.isLazy) n1_2(newContext, block) else i0_2(newContext, true)
            start.invoke(block, coroutine, coroutine)
            return coroutine
        }

        /**
         * Writes the class name, an opening brace and the hexadecimal identity hash; a null
         * receiver writes just "null".
         */
        @JvmStatic
        fun StringBuilder.appendObjectIdentity(obj: Any?) {
          if (obj == null) {
            append("null")
            return
          }

          var serialName = obj.javaClass.simpleName
          // An empty simpleName happens for anonymous classes. The binary name is then cut after
          // its last dot, so "a.b.Outer$1" becomes "Outer$1"; a name with no dot, or a leading
          // dot, is kept whole.
          if (serialName.length <= 0) {
            serialName = obj.javaClass.name
            val lastDot = serialName.lastIndexOf('.')
            if (lastDot > 0) {
              serialName = serialName.substring(lastDot + 1)
            }
          }
          append(serialName)
          append('{')
          append(Integer.toHexString(System.identityHashCode(obj)))
        }

        @JvmStatic
        fun readScreenSize() {
            val currentDisplay = Resources.getSystem()
            val screenWidth = currentDisplay.displayMetrics.widthPixels
            val currentDisplay2 = Resources.getSystem()
            val screenHeight = currentDisplay2.displayMetrics.heightPixels
        }

        /**
         * The minVal test runs first, so when minVal > maxVal any value below minVal returns
         * minVal. A NaN fails both comparisons and is returned unchanged. For example,
         * clampFloat(1.5f, 0f, 1f) gives 1f.
         */
        @JvmStatic
        fun clampFloat(value: Float, minVal: Float, maxVal: Float): Float {
            return when {
                value < minVal -> minVal
                value > maxVal -> maxVal
                else -> value
            }
        }

        /**
         * Same order of tests as clampFloat: clampInt(15, 0, 10) gives 10, clampInt(-3, 0, 10)
         * gives 0, and clampInt(5, 10, 0) gives 10.
         */
        @JvmStatic
        fun clampInt(value: Int, minVal: Int, maxVal: Int): Int {
            return when {
                value < minVal -> minVal
                value > maxVal -> maxVal
                else -> value
            }
        }

        /**
         * Returns the first annotation whose computed FqName equals fqName, wrapped in yr.e_2, or
         * null when none match or the array is empty.
         */
        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: rs.c_2): yr.e_2? {
            val annotation = annotations.firstOrNull { yr.d_2.a(u2_2.q(u2_2.p(it))).b() == fqName }
            return if (annotation != null) yr.e_2(annotation) else null
        }

        /**
         * Keeps the input order and sizes the list up front to the array length.
         */
        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<yr.e_2> {
            val list = ArrayList<yr.e_2>(annotations.size)
            for (annotation in annotations) {
                list.add(yr.e_2(annotation))
            }
            return list
        }

        @JvmStatic
        fun extractFeatures(viewHierarchy: String, eventDetails: JSONObject): FloatArray? {
            if (!rulesLoaded) {
                // Rules are not loaded, so we can't extract any features
                return null
            }

            // Slots filled by extractViewFeatures and extractEventFeatures do not overlap, so the
            // two additions below place their values side by side instead of mixing them.
            val features = FloatArray(30)
            Arrays.fill(features, 0.0f) // Fill the array with zeros (0.0f for floats)

            try {
                val pageTitle = eventDetails.optString("screenname")
                // Round-trips through a string to get a separate copy, because pruneUninteracted
                // rewrites childviews in place and would otherwise change the caller's
                // eventDetails.
                val clonedViewHierarchy = JSONObject(eventDetails.optJSONObject("view").toString())
                val fisViews = JSONArray()
                // Pruning runs before the view features are summed, so extractViewFeatures counts
                // only views that remain on paths to an interacted view. fisViews collects the
                // views around the interaction.
                pruneUninteracted(clonedViewHierarchy, fisViews)

                val viewFeatures = extractViewFeatures(clonedViewHierarchy)
                for (ind in 0 until 30) features[ind] += viewFeatures[ind]

                // With no interacted view the whole result is null, even though view features were
                // already added.
                val leafView = findInteractedView(clonedViewHierarchy) ?: return null
                val eventFeatures = extractEventFeatures(
                    leafView,
                    fisViews,
                    pageTitle,
                    clonedViewHierarchy.toString(),
                    viewHierarchy.lowercase(Locale.getDefault())
                )
                for (ind in 0 until 30) features[ind] += eventFeatures[ind]

            } catch (e: JSONException) {
            }

            return features
        }

        /**
         * Pre-order depth-first search: the node itself is tested before its children, and the
         * first interacted view found wins. A child that is not an object makes getJSONObject
         * throw, which ends the search with null instead of trying later siblings.
         */
        @JvmStatic
        fun findInteractedView(obj: JSONObject): JSONObject? {
            try {
                // Check if current object is interacted
                if (obj.optBoolean("is_interacted", false)) {
                    return obj
                }

                // If not, check child views
                val childViews = obj.optJSONArray("childviews") ?: return null
                for (ind in 0 until childViews.length()) {
                    val child = childViews.getJSONObject(ind)
                    val interacted = findInteractedView(child)
                    if (interacted != null) {
                        return interacted
                    }
                }
            } catch (e: JSONException) {
            }
            return null
        }

        /**
         * Each handler in cu.f_2.a runs in order. ExceptionSuccessfullyProcessed from any handler
         * stops all further reporting. Any other throwable from a handler is sent to the thread's
         * uncaught handler, and the loop moves on to the next handler. The original exception can
         * therefore reach the thread handler more than once.
         */
        @JvmStatic
        fun handleCoroutineException(context: g_2, exception: Throwable) {
            // use additional extension handlers
            for (handler in cu.f_2.a) {
                try {
                    handler.q0(context, exception)
                } catch (e: ExceptionSuccessfullyProcessed) {
                    return
                } catch (t: Throwable) {
                    // A handler that rethrows the same exception object is reported as is.
                    // Otherwise the handler's failure is wrapped, and y0_2.h is applied with the
                    // original exception before reporting.
                    val cause = if (exception === t) exception else {
                        val rethrow = RuntimeException("Exception while trying to handle coroutine exception", t)
                        y0_2.h(rethrow, exception)
                        rethrow
                    }
                    Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), cause)
                }
            }
            // No handler has processed the exception: report it to the thread's handler
            try {
                // Failures while attaching the diagnostic exception are ignored, so the final
                // report below still happens.
                y0_2.h(
                    exception,
                    DiagnosticCoroutineContextException(context)
                )
            } catch (t: Throwable) {
            }
            Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception)
        }

        // Load rules from the provided JSON file
        @JvmStatic
        fun loadRules(jsonFile: File) {
            try {
                // rulesJson is reset before the file is read, so a read or parse failure returns
                // early with the maps and rulesLoaded left untouched.
                rulesJson = JSONObject()
                val inputStream: InputStream = FileInputStream(jsonFile)
                // Sizes the buffer from available() and does a single read.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                val jsonContent = String(buffer, charset("UTF-8"))
                rulesJson = JSONObject(jsonContent)
            } catch (e: Exception) {
                return
            }
            // These string values are the keys matchesRule uses to walk rulesJson. For example,
            // PURCHASE maps to "6" and PAGE_TITLE to "2".
            languageCodes = HashMap()
            languageCodes!!["ENGLISH"] = "1"
            languageCodes!!["GERMAN"] = "2"
            languageCodes!!["SPANISH"] = "3"
            languageCodes!!["JAPANESE"] = "4"
            eventCodes = HashMap()
            eventCodes!!["VIEW_CONTENT"] = "0"
            eventCodes!!["SEARCH"] = "1"
            eventCodes!!["ADD_TO_CART"] = "2"
            eventCodes!!["ADD_TO_WISHLIST"] = "3"
            eventCodes!!["INITIATE_CHECKOUT"] = "4"
            eventCodes!!["ADD_PAYMENT_INFO"] = "5"
            eventCodes!!["PURCHASE"] = "6"
            eventCodes!!["LEAD"] = "7"
            eventCodes!!["COMPLETE_REGISTRATION"] = "8"
            parameterCodes = HashMap()
            parameterCodes!!["BUTTON_TEXT"] = "1"
            parameterCodes!!["PAGE_TITLE"] = "2"
            parameterCodes!!["RESOLVED_DOCUMENT_LINK"] = "3"
            parameterCodes!!["BUTTON_ID"] = "4"
            // Set last, so extractFeatures proceeds only after every map is in place.
            rulesLoaded = true
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val appContext2: Context = context.applicationContext
            if (CoroutineLaunchers.appContext === null || CoroutineLaunchers.isInstantApp === null || CoroutineLaunchers.appContext !== appContext2) {
                CoroutineLaunchers.isInstantApp = null // clear any previous values
                CoroutineLaunchers.isInstantApp = appContext2.getPackageManager().isInstantApp
                CoroutineLaunchers.appContext = appContext2
            }
            return CoroutineLaunchers.isInstantApp!!
        }

        @JvmStatic
        fun wrapArray(array: Array<Any?>): kotlin.jvm.internal.b_2<Any?> =
            kotlin.jvm.internal.b_2(array)

        /**
         * Mask bits follow the pattern used for default arguments: bit 0 replaces context with
         * h_2.h and bit 1 replaces start with c0_2.DEFAULT. For example, mask 3 ignores both
         * arguments. Without the matching bit, a null context or start throws at the !! below.
         */
        @JvmStatic
        fun startCoroutine(
            scope: a0_2,
            context: g_2?,
            start: c0_2?,
            block: p_2<Any?, Any?, Any?>,
            mask: Int,
        ): w1_2 {
            var coroutineContext = context
            if ((mask and 1) != 0) {
                coroutineContext = h_2.h
            }
            var coroutineStart = start
            if ((mask and 2) != 0) {
                coroutineStart = c0_2.DEFAULT
            }
            val newContext = u_2.b(scope, coroutineContext!!)
            // o1_2 is built only for a lazy start; otherwise w1_2 is created with true and started
            // at once by coroutineStart.invoke.
            val coroutine: w1_2 = if (coroutineStart!!.isLazy) o1_2(newContext, block) else w1_2(newContext, true)
            coroutineStart.invoke(block, coroutine, coroutine)
            return coroutine
        }

        /**
         * Uses plain substring containment over every pattern and string pair and returns on the
         * first hit. For example, patterns ["$"] and strings ["total $5"] give true. An empty
         * patterns or strings array gives false.
         */
        @JvmStatic
        fun containsAny(patterns: Array<String>, strings: Array<String>): Boolean {
            for (pattern in patterns) {
                for (string in strings) {
                    if (string.contains(pattern)) { // Use stdlib contains for partial match
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Expects loadRules to have completed, because matchesRule dereferences rulesJson and the
         * code maps with !!. It fills slots 3, 9, 13 to 22, 24, 25 and 27 to 29. Slots 23 and 26
         * stay zero.
         */
        @JvmStatic
        fun extractEventFeatures(
            leafView: JSONObject,
            fisViews: JSONArray, pageTitle: String,
            filteredViewHierarchyJson: String,
            viewHierarchy: String): FloatArray {
            val numValuesInQueue = 30
            val features = FloatArray(numValuesInQueue)
            Arrays.fill(features, 0.0f)

            val numberOfViews = fisViews.length()
            // Counts the views other than one. For example, 4 collected views give 3.0, and 0 or 1
            // views give 0.
            features[3] = if (numberOfViews > 1) (numberOfViews - 1).toFloat() else 0f

            try {
                for (viewIndex in 0 until fisViews.length()) {
                    val view = fisViews.getJSONObject(viewIndex)
                    val classTypeBitmask = view.optInt("classtypebitmask", 0)

                    // A view counts toward slot 9 when bit 0x20 is set, for example for a mask of
                    // 0x21. A malformed entry ends the count early.
                    if ((classTypeBitmask and 0x20) > 0) {
                        features[9] += 1.0f
                    }
                }
            } catch (e: JSONException) {
            }

            // These two slots are fixed at -1 for every event.
            features[13] = -1.0f
            features[14] = -1.0f

            // Page-title rules and the cart pattern are matched against the screen name joined to
            // the lowercased hierarchy text, not against the title alone.
            val url = "$pageTitle|${viewHierarchy}"

            val leafViewi = StringBuilder()
            val leafViewc = StringBuilder()

            collectText(leafView, leafViewc, leafViewi)

            // Hint text from leafViewi is what the BUTTON_ID rule is matched against below, while
            // visible text is used for the BUTTON_TEXT rules.
            val leafViewIds = leafViewi.toString()
            val leafViewContent = leafViewc.toString()

            features[15] = if (matchesRule("COMPLETE_REGISTRATION", "BUTTON_TEXT", leafViewContent)) 1.0f else 0.0f
            features[16] = if (matchesRule("COMPLETE_REGISTRATION", "PAGE_TITLE", url)) 1.0f else 0.0f
            features[17] = if (matchesRule("COMPLETE_REGISTRATION", "BUTTON_ID", leafViewIds)) 1.0f else 0.0f

            val regexPatternPass = "(?i)(confirm.*password)|(password.*(confirmation|confirm)|confirmation)"
            val regexPatternLogin = "(?i)(sign in)|login|signIn"
            val regexPatternSignUp = "(?i)(sign.*(up|now)|registration|register|(create|apply).*(profile|account)|open.*account|account.*(open|creation|application)|enroll|join.*now)"

            // Slots 18 to 21 test the pruned hierarchy's JSON text. The "password" check here is
            // case-sensitive, unlike the (?i) patterns that follow.
            features[18] = if (filteredViewHierarchyJson.contains("password")) 1.0f else 0.0f
            features[19] = if (containsPattern(regexPatternPass, filteredViewHierarchyJson)) 1.0f else 0.0f
            features[20] = if (containsPattern(regexPatternLogin, filteredViewHierarchyJson)) 1.0f else 0.0f
            features[21] = if (containsPattern(regexPatternSignUp, filteredViewHierarchyJson)) 1.0f else 0.0f

            features[22] = if (matchesRule("PURCHASE", "BUTTON_TEXT", leafViewContent)) 1.0f else 0.0f
            features[24] = if (matchesRule("PURCHASE", "PAGE_TITLE", url)) 1.0f else 0.0f

            // "add to" and "update" count only when followed by whitespace or the end of input,
            // while "cart" matches anywhere, so "cartoon" matches as well.
            val regexPatternUpdateCart = "(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart"
            features[25] = if (containsPattern(regexPatternUpdateCart, leafViewContent)) 1.0f else 0.0f

            val regexPatternAddCart = "(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart|shop|buy"
            features[27] = if (containsPattern(regexPatternAddCart, url)) 1.0f else 0.0f

            features[28] = if (matchesRule("LEAD", "BUTTON_TEXT", leafViewContent)) 1.0f else 0.0f
            features[29] = if (matchesRule("LEAD", "PAGE_TITLE", url)) 1.0f else 0.0f

            return features
        }

        /**
         * Recursively sums per-view counts over the whole subtree. For example, two children with
         * the hint "password" give slot 1 the value 2. Only slots 0 to 2, 4 to 8, 10 and 12 are
         * ever incremented here.
         */
        @JvmStatic
        fun extractViewFeatures(viewHierarchy: JSONObject): FloatArray {
            val numValuesInQueue = 30
            val summedFeatures = FloatArray(numValuesInQueue)
            Arrays.fill(summedFeatures, 0.0f)

            val text = viewHierarchy.optString("text", "").lowercase(Locale.getDefault())
            val hint = viewHierarchy.optString("hint", "").lowercase(Locale.getDefault())
            val className = viewHierarchy.optString("classname", "").lowercase(Locale.getDefault())
            val inputType = viewHierarchy.optInt("inputtype", -1)

            // Most keyword tests look at both the text and the hint. The slot 10 test looks only
            // at the text, and the email test looks at the full text.
            val texts = arrayOf(text, hint)

            if (containsAny(arrayOf("$", "amount", "price", "total"), texts)) {
                summedFeatures[0] += 1.0f
            }
            if (containsAny(arrayOf("password", "pwd"), texts)) {
                summedFeatures[1] += 1.0f
            }
            if (containsAny(arrayOf("tel", "phone"), texts)) {
                summedFeatures[2] += 1.0f
            }
            if (containsAny(arrayOf("search"), texts)) {
                summedFeatures[4] += 1.0f
            }
            // A missing inputtype defaults to -1, so slot 5 counts only views that declare any
            // non-negative input type.
            if (inputType >= 0) {
                summedFeatures[5] += 1.0f
            }
            // Only the exact values 2 and 3 count toward slot 6, and 32 counts toward slot 7.
            // These values are compared directly and are not treated as bit flags.
            if (inputType == 3 || inputType == 2) {
                summedFeatures[6] += 1.0f
            }
            if (inputType == 32 || Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                summedFeatures[7] += 1.0f
            }
            if (className.contains("checkbox")) {
                summedFeatures[8] += 1.0f
            }
            if (containsAny(arrayOf("complete", "confirm", "done", "submit"), arrayOf(text))) {
                summedFeatures[10] += 1.0f
            }
            if (className.contains("radio") && className.contains("button")) {
                summedFeatures[12] += 1.0f
            }

            try {
                // A leaf view returns its own counts. A malformed child ends the loop and keeps
                // the sums of the children before it.
                val childViews = viewHierarchy.optJSONArray("childviews") ?: return summedFeatures
                val length = childViews.length()

                for (i in 0 until length) {
                    val childViewHierarchy = childViews.getJSONObject(i)
                    val childFeatures = extractViewFeatures(childViewHierarchy)

                    for (ind in 0 until numValuesInQueue) {
                        summedFeatures[ind] += childFeatures[ind]
                    }
                }
            } catch (e: JSONException) {
            }

            return summedFeatures
        }

        /**
         * Returns whether this subtree holds an interacted view. If a direct child is interacted,
         * all of that node's children go into fisViews and its childviews stay unchanged.
         * Otherwise childviews is replaced with only the children whose subtrees returned true.
         * For example, a root with children A and B, where only B is interacted, returns true, and
         * A and B go into fisViews.
         */
        @JvmStatic
        fun pruneUninteracted(viewHierarchy: JSONObject, fisViews: JSONArray): Boolean {
            try {
                // If the object is interacted, retain it
                if (viewHierarchy.optBoolean("is_interacted", false)) {
                    return true
                }

                // Get the child views
                val childViews = viewHierarchy.optJSONArray("childviews") ?: return false
                var containsInteraction: Boolean = false

                // Check if any direct child view is interacted
                for (i in 0 until childViews.length()) {
                    val childView = childViews.getJSONObject(i)
                    if (childView.optBoolean("is_interacted", false)) {
                        containsInteraction = true
                        break
                    }
                }

                val prunedChildViews = JSONArray()
                if (containsInteraction) {
                    // If any child is interacted, collect all children
                    for (i in 0 until childViews.length()) {
                        fisViews.put(childViews.getJSONObject(i))
                    }
                } else {
                    // Otherwise, prune the children that don't have interactions in their subtree
                    for (i in 0 until childViews.length()) {
                        val childView = childViews.getJSONObject(i)
                        // The child's own flag is already known to be false here, so the recursive
                        // call looks only into its descendants.
                        if (pruneUninteracted(childView, fisViews)) {
                            prunedChildViews.put(childView)
                            containsInteraction = true
                        }
                    }

                    // Update the current object's child views with pruned children
                    viewHierarchy.put("childviews", prunedChildViews)
                }

                // A JSONException anywhere in this level returns false, which drops the subtree
                // from its parent's pruned list.
                return containsInteraction

            } catch (e: JSONException) {
                return false
            }
        }

        /**
         * Wraps decoder, element, discriminator and the deserializer's descriptor in nu.u_2, then
         * decodes through nu.a0_2.b with the same deserializer.
         */
        @JvmStatic
        fun decodeWithDiscriminator(
            decoder: mu.b_2,
            discriminator: String,
            element: z_2,
            deserializer: hu.b_2<*>,
        ): Any? = nu.a0_2.b(nu.u_2(decoder, element, discriminator, deserializer.descriptor), deserializer)

        /**
         * Compiles the pattern on every call and uses find, so a match anywhere in the text is
         * enough. An invalid pattern throws PatternSyntaxException.
         */
        @JvmStatic
        fun containsPattern(pattern: String, text: String): Boolean =
            Pattern.compile(pattern).matcher(text).find()

        /**
         * Walks rulesForLanguage, the ENGLISH code, rulesForEvent, the event code, positiveRules
         * and the parameter code to fetch one regex. For example, PURCHASE with PAGE_TITLE reads
         * rulesForLanguage["1"].rulesForEvent["6"].positiveRules["2"]. A missing object along the
         * path throws NullPointerException.
         */
        @JvmStatic
        fun matchesRule(event: String, parameter: String, text: String): Boolean {
            val rulesForEvent2 = rulesJson!!.optJSONObject("rulesForLanguage").optJSONObject(languageCodes!!["ENGLISH"])
            val rulesForEvent1 = rulesForEvent2.optJSONObject("rulesForEvent")
            val rulesForEvent = rulesForEvent1.optJSONObject(eventCodes!![event])
            val positiveRules = rulesForEvent.optJSONObject("positiveRules")
            val rule = positiveRules.optString(parameterCodes!![parameter])
            return containsPattern(rule, text)
        }

        @JvmStatic
        fun runBlockingWithContext(context: g_2, block: p_2<Any?, Any?, Any?>): Any? {
            val thread = Thread.currentThread()
            val interceptor = context.e(e_2.a_2.h)
            val eventLoop: v0_2?
            val newContext: g_2
            // With no interceptor in context, an event loop from z1_2.a() is added to the context.
            // Otherwise the existing interceptor stays and the loop is read from z1_2.a.
            if (interceptor == null) {
                eventLoop = z1_2.a()
                newContext = u_2.b(a1_2.h, context.K(eventLoop))
            } else {
                eventLoop = z1_2.a.get()
                newContext = u_2.b(a1_2.h, context)
            }
            val coroutine = xt.d_2<Any?>(newContext, thread, eventLoop)
            // The coroutine is started before parking, so any work it finishes synchronously is
            // already done when S is first checked.
            c0_2.DEFAULT.invoke(block, coroutine, coroutine)
            val loop = coroutine.l
            if (loop != null) {
                v0_2.m
                // H0 here is paired with F0 in the finally block, so the loop's state is restored
                // even if the wait throws.
                loop.H0(false)
            }
            try {
                // Park the thread until the coroutine completes or the thread is interrupted
                while (true) {
                    // Interruption is checked before each park. The coroutine receives the
                    // InterruptedException through y before it is thrown to the caller.
                    if (Thread.interrupted()) {
                        val e = InterruptedException()
                        coroutine.y(e)
                        throw e
                    }
                    // Without an event loop the thread parks with no time limit until it is
                    // unparked. The coroutine is the park blocker, which makes it visible in
                    // thread dumps.
                    val parkNanos = if (loop != null) loop.J0() else Long.MAX_VALUE
                    if (coroutine.S()) {
                        break
                    }
                    LockSupport.parkNanos(coroutine, parkNanos)
                }
            } finally {
                if (loop != null) {
                    v0_2.m
                    loop.F0(false)
                }
            }
            // A completed state wrapped in r_2 rethrows its cause from a; any other state is
            // returned as the coroutine's result.
            val state = l7_2.h(coroutine.Y())
            val failure = if (state is r_2) state else null
            if (failure != null) {
                throw failure.a
            }
            return state
        }
    }
}
