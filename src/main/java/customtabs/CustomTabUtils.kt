/*
 * Implements several interfaces and adds static helpers that pick a browser package able to host
 * custom tabs, choose a redirect URL, and build JVM member signature strings of the form
 * owner.member. Three of the overrides return null or do nothing, while e walks supertypes through
 * library sequence helpers. javaLangSignatures and javaUtilSignatures add a package path and pass
 * the rest to qualifiedSignatures. No helper keeps state between calls.
 */
package customtabs

import android.content.Intent
import customtabs.i0_2
import com.google.android.gms.internal.cast.k9_2
import com.google.android.gms.internal.measurement.ta_2
import java.io.File
import jt.f1_2
import jt.i1_2
import jt.k1_2
import jt.u1_2
import sr.w0_2
import ve.c1_2

open class CustomTabUtils :
    com.google.android.gms.common.internal.n_2,
    k9_2,
    st.a_2.c_2,
    c1_2,
    w9.a_2 {

    override fun a(result: com.google.android.gms.common.api.g_2?): Any? {
        return null
    }

    override fun b(key: s9.e_2?): File? {
        return null
    }

    override fun c(key: s9.e_2?, writer: u9.g_2?) {}

    fun getErasedProjection(
        typeParameter: w0_2?,
        typeAttr: jt.x_2,
        typeParameterUpperBoundEraser: f1_2,
        erasedUpperBound: jt.e0_2,
    ): i1_2 {
        // Only erasedUpperBound is read and wrapped with out-variance; the other three arguments
        // have no effect on the result.
        return k1_2(erasedUpperBound, u1_2.OUT_VARIANCE)
    }

    // Direct supertypes of a class descriptor, walked lazily as a sequence.
    override fun e(node: Any?): Iterable<*> {
        // The cast throws ClassCastException when node is not an sr.e_2.
        val descriptor = node as sr.e_2
        val supertypes: Collection<jt.e0_2> = descriptor.h().j()
        return ut.q_2(ut.t_2.R(rq.t_2.I(supertypes), fs.v_2.h))
    }

    override fun zza_3(): Any? {
        return ta_2.i.zza().zzn()
    }

    companion object {

        @JvmField
        val supportedBrowserPackages = arrayOf(
            "com.android.chrome",
            "com.chrome.beta",
            "com.chrome.dev",
        )

        @JvmField
        val defaultHelper = CustomTabUtils()

        @JvmField
        val alternateHelper = CustomTabUtils()

        @JvmField
        val fallbackHelper = CustomTabUtils()

        @JvmStatic
        fun toConstructorSignatures(vararg descriptors: String): Array<String> {
            // Output keeps input order and size, so "I" becomes "<init>(I)V".
            return descriptors.mapTo(ArrayList<String>(descriptors.size)) { "<init>($it)V" }.toTypedArray()
        }

        @JvmStatic
        val chromePackage: String?
            get() {
                i0_2.e()
                val context = pa.k_2.i
                val intent = Intent("android.support.customtabs.action.CustomTabsService")
                // Flags 0 query every service answering the custom tabs action; a null result ends
                // the lookup with null.
                val resolvedServices =
                    context.packageManager.queryIntentServices(intent, 0) ?: return null
                // The set only speeds up membership checks; the first match in the resolver's
                // order wins, not the order of supportedBrowserPackages.
                val packages = supportedBrowserPackages.toHashSet()
                resolvedServices.forEach { info ->
                    val packageName = info.serviceInfo?.packageName
                    if (packageName != null && packageName in packages) {
                        return packageName
                    }
                }
                return null
            }

        // Falls back to the default fbconnect redirect when the given one has no handler.
        @JvmStatic
        fun resolveCustomTabUrl(url: String?): String {
            i0_2.e()
            if (url != null && i0_2.a(pa.k_2.i, url)) {
                return url
            }
            i0_2.e()
            val context = pa.k_2.i
            i0_2.e()
            return if (i0_2.a(context, "fbconnect://cct." + pa.k_2.i.packageName)) {
                i0_2.e()
                "fbconnect://cct." + pa.k_2.i.packageName
            } else ""
        }

        @JvmStatic
        fun qualifiedSignatures(internalName: String, vararg signatures: String): LinkedHashSet<String> {
            // The linked set keeps insertion order and drops duplicate signatures, so
            // ("java/lang/String", "length()I") yields "java/lang/String.length()I".
            val result = LinkedHashSet<String>()
            for (signature in signatures) {
                result.add("$internalName.$signature")
            }
            return result
        }

        @JvmStatic
        fun javaLangSignatures(name: String, vararg signatures: String): LinkedHashSet<String> {
            return qualifiedSignatures("java/lang/$name", *signatures)
        }

        @JvmStatic
        fun javaUtilSignatures(name: String, vararg signatures: String): LinkedHashSet<String> {
            return qualifiedSignatures("java/util/$name", *signatures)
        }

        @JvmStatic
        fun signature(internalName: String, jvmDescriptor: String): String {
            // Same joining as qualifiedSignatures but for a single descriptor, with no set.
            return "$internalName.$jvmDescriptor"
        }
    }
}
