/*
 * Groups helpers into one singleton that also implements several callback interfaces: byte-range
 * comparison and bounds checks, XML attribute and tag tests on a pull parser's current event,
 * accessor-name and inline-class checks over Kotlin type descriptors, byte escaping, priority
 * naming, and null checks for injected dependencies. Most helpers stand alone. The tag tests build
 * on isStartTag. The inline-class checks recurse into each other through type aliases.
 * normalizeAccessorName relies on normalizeJvmField. Apart from the nullable launcher property,
 * the object keeps no state.
 */
package app.injection

import androidx.activity.z_2
import builders.Builder
import builtins.StandardNames
import bytes.SizeProvider
import callbacks.Callback
import casing.CaseUtils
import cast.CastCallbacks
import cast.CastListener
import checks.InlineClassChecks
import classids.ClassIdUtils
import com.google.android.gms.internal.ads.is0
import com.google.android.gms.internal.ads.ov1
import com.google.android.gms.internal.ads.y90
import com.google.android.gms.internal.cast.k9_2
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.pal.d0_2
import descriptors.ClassDescriptor
import descriptors.TypeAliasDescriptor
import names.Name
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import typealiases.expandedType
import types.KotlinType

object CommonUtils : y90, is0, Callback, k9_2, CastListener {

    var launcher: z_2? = null

    @JvmStatic
    inline fun createBuilder(): Builder = Builder(null)

    override fun onReset() {

    }

    /**
     * Any obj that isn't an ov1, including null, makes the cast throw before k is reached.
     */
    override fun zza(obj: Any?) {
        (obj as ov1).k()
    }

    /**
     * Stops at the first differing byte, and a byteCount of zero returns true. Nothing checks the
     * ranges first, so a region running past either array throws from the indexing itself.
     */
    fun equalRegions(aOffset: Int, a: ByteArray, bOffset: Int, b: ByteArray, byteCount: Int): Boolean {
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) return false
        }
        return true
    }

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // OR-ing the two values gives a negative result exactly when either is negative. Testing
        // size - offset instead of offset + byteCount avoids overflow. With size=10, offset=4 and
        // byteCount=7, 10-4=6 is less than 7, so it throws.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    fun Any.requireReceiver(message: String) {

    }

    fun Any.requireNonNullReceiver(message: String) {

    }

    /**
     * Compares the full attribute name, prefix included. The first match wins, and null means no
     * attribute has that name.
     */
    fun findAttributeValue(xpp: XmlPullParser, attrName: String): String? {
        var attrVal: String? = null
        val count = xpp.attributeCount
        for (i in 0 until count) {
            if (xpp.getAttributeName(i) == attrName) {
                attrVal = xpp.getAttributeValue(i)
                break
            }
        }
        return attrVal
    }

    fun getDefaultKid(xpp: XmlPullParser): String? {
        var defaultKid: String? = null
        val count = xpp.attributeCount
        for (i in 0 until count) {
            var attrName = xpp.getAttributeName(i)
            // Keeps only what follows the first colon, so "cenc:default_KID" and a bare
            // "default_KID" both match.
            val pos = attrName.indexOf(':')
            if (pos != -1) {
                attrName = attrName.substring(pos + 1)
            }
            if (attrName == "default_KID") {
                defaultKid = xpp.getAttributeValue(i)
                break
            }
        }
        return defaultKid
    }

    /**
     * These tests read only the parser's current event and never advance it, so the caller moves
     * the parser before each check.
     */
    @Throws(XmlPullParserException::class)
    fun isEndTagNamed(xpp: XmlPullParser, name: String): Boolean {
        return xpp.eventType == XmlPullParser.END_TAG && xpp.name == name
    }

    @Throws(XmlPullParserException::class)
    fun isStartTag(xpp: XmlPullParser): Boolean {
        return xpp.eventType == XmlPullParser.START_TAG
    }

    @Throws(XmlPullParserException::class)
    fun isStartTagNamed(xpp: XmlPullParser, name: String): Boolean {
        return isStartTag(xpp) && xpp.name == name
    }

    fun KotlinType.isInlineClassType(): Boolean {
        // Only a type alias qualifies. Its expanded type goes back through isNonTrivialType, which
        // calls here again, until a non-alias declaration ends the recursion.
        val typeAliasDescriptor = this.constructor.declarationDescriptor as? TypeAliasDescriptor ?: return false
        return typeAliasDescriptor.expandedType.isNonTrivialType()
    }

    /**
     * The && terms bind first. The result is true for an inline class that needs mangling and
     * isn't the excluded name, or for a mangled type, or else for an alias whose expansion
     * qualifies. A null descriptor falls through to the alias check, which returns false.
     */
    fun KotlinType.isNonTrivialType(): Boolean = constructor.declarationDescriptor?.let {
        InlineClassChecks.isInlineClass(it) && InlineClassChecks.requiresMangling(it)
                && ClassIdUtils.fqNameOf(it as ClassDescriptor) != StandardNames.EXCLUDED_CLASS_NAME
                || InlineClassChecks.isMangledType(this)
    } == true || isInlineClassType()

    // Bit 4 of flags turns on the boolean-getter form, bit 8 discards rename.
    fun Name.normalizeAccessorName(prefix: String, rename: String?, flags: Int): Name? {
        // The tests use the mask values 4 and 8. When 8 is set, a non-null rename is ignored.
        val isBoolean = flags and 4 != 0
        val addPrefix = if (flags and 8 != 0) null else rename
        if (isSpecial) return null

        val name = identifier

        // The character after the prefix must not be a–z. With prefix "get", "getName" passes,
        // while "getter" and plain "get" return null.
        if (!name.startsWith(prefix) || name.length == prefix.length || name[prefix.length] in 'a'..'z') return null
        // With rename "set", "getName" becomes "setName".
        if (addPrefix != null) return Name.name(addPrefix + name.removePrefix(prefix))
        if (!isBoolean) return this

        // With prefix "is", "isURLValid" leaves "URLValid", which normalizes to "urlValid".
        val field = name.removePrefix(prefix).normalizeJvmField()
        return if (Name.isValidIdentifier(field)) Name.name(field) else null
    }

    private fun String.normalizeJvmField(): String {
        // Only a leading capital triggers changes. For example, "name" and "" come back unchanged,
        // and "URL", being all capitals, becomes "url".
        if (isEmpty() || !CaseUtils.isUpperCaseAt(this, 0)) return this
        if (length != 1 && CaseUtils.isUpperCaseAt(this, 1)) {
            // Lowercase the leading run of capitals, leaving the last one that starts the next word.
            val firstNotUpper = indices.firstOrNull { !CaseUtils.isUpperCaseAt(this, it) }
                ?: return CaseUtils.lowercased(this)
            val end = firstNotUpper - 1
            return CaseUtils.lowercased(substring(0, end)) + substring(end)
        }
        val first = this[0]
        // Only a single leading capital from A to Z is lowercased here, so "Name" gives "name".
        // Any other first character leaves the string as is.
        return if (first in 'A'..'Z') first.lowercaseChar() + substring(1) else this
    }

    fun SizeProvider.getLengthOrDefault(p: Int): Int {
        // -1234567890 marks a missing value and falls back to the full length.
        return if (p == -1234567890) this.length() else p
    }

    fun escapeBytes(input: d0_2): String {
        // The value of g() sets both the starting capacity and the loop bound, and each index is
        // passed to c.
        val builder = StringBuilder(input.g())

        for (i in 0 until input.g()) {
            val c: Byte = input.c(i)

            when (c) {
                '\"'.code.toByte() -> {
                    builder.append("\\\"")
                }

                '\''.code.toByte() -> {
                    builder.append("\\\'")
                }

                '\\'.code.toByte() -> {
                    builder.append("\\\\")
                }

                '\u0007'.code.toByte() -> {
                    builder.append("\\a")
                }

                '\b'.code.toByte() -> {
                    builder.append("\\b")
                }

                '\t'.code.toByte() -> {
                    builder.append("\\t")
                }

                '\n'.code.toByte() -> {
                    builder.append("\\n")
                }

                '\u000b'.code.toByte() -> {
                    builder.append("\\v")
                }

                '\u000c'.code.toByte() -> {
                    builder.append("\\f")
                }

                '\r'.code.toByte() -> {
                    builder.append("\\r")
                }

                else -> {
                    // Bytes are signed, so every byte above 127 is negative and fails this range
                    // check. It then takes the octal path.
                    if (c >= 32 && c <= 126) {
                        builder.append(c.toInt().toChar())
                    } else {
                        // Writes a backslash and three octal digits. The masks keep the digits in
                        // range even for negative bytes: byte 1 gives "\001", 127 gives "\177",
                        // and -1 gives "\377".
                        builder.append('\\')
                        builder.append((48 + (c.toInt().ushr(6) and 3)).toChar())
                        builder.append((48 + (c.toInt().ushr(3) and 7)).toChar())
                        builder.append((48 + (c.toInt() and 7)).toChar())
                    }
                }
            }
        }

        return builder.toString()
    }

    fun priorityName(priority: Int): String {
        // Only 100, 102, 104 and 105 have names. Any other value throws with no message.
        return when (priority) {
            102 -> {
                "BALANCED_POWER_ACCURACY"
            }
            104 -> {
                "LOW_POWER"
            }
            100 -> {
                "HIGH_ACCURACY"
            }
            105 -> {
                "PASSIVE"
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    fun checkProvidesNotNull(t: Any?) {
        // Returns normally for any non-null value.
        if (t == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    override fun zza_4() {

    }

    override fun zza_3(): Any? {
        // Reads the list so that CastCallbacks is loaded before the value is fetched.
        CastCallbacks.listeners
        return ta_2.i.zza().zzp()
    }

    fun checkDependencySet(dependencyClass: Class<*>, dependencyInstance: Any?) {
        // The message uses canonicalName, which is null for local and anonymous classes, so the
        // text then reads "null must be set".
        if (dependencyInstance == null) {
            throw IllegalStateException("${dependencyClass.canonicalName} must be set")
        }
    }
}
