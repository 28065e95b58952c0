/*
 * Stateless string helpers. Several of them, and StringProvider.getText, rely on isEmpty, which
 * treats null, and text made only of characters up to the space character, as empty.
 */
package com.brideria.nesnplayer.utilities.resource

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Patterns

@Suppress("unused")
object StringUtils {
    /**
     * Puts the delimiter only between tokens: ", " with 1, 2, 3 gives "1, 2, 3", and no tokens
     * give "". A null delimiter is appended as "null".
     */
    fun join(delimiter: CharSequence?, tokens: Array<out Any>): String {
        val string = StringBuilder()
        var firstTime = true
        for (token in tokens) {
            if (!firstTime) {
                string.append(delimiter)
            } else {
                firstTime = false
            }
            string.append(token)
        }
        return string.toString()
    }

    /**
     * Same result as the array form, appending the first token before the loop so the delimiter
     * never leads.
     */
    fun join(delimiter: CharSequence?, tokens: Iterable<*>): String {
        val string = StringBuilder()
        val iterator = tokens.iterator()
        if (iterator.hasNext()) {
            string.append(iterator.next())
            while (iterator.hasNext()) {
                string.append(delimiter)
                string.append(iterator.next())
            }
        }

        return string.toString()
    }

    fun String.isEmailValid(): Boolean {
        // Empty text fails before the pattern is tried.
        return !(TextUtils.isEmpty(this)) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    /**
     * Replaces the first length minus visibleCount characters with mask. "123456789" with '*' and
     * 4 gives "*****6789"; a visibleCount of 0 or less, or of at least the length, returns value
     * unchanged.
     */
    fun maskString(value: String, mask: Char, visibleCount: Int): String {
        val maskLength = value.length - visibleCount
        var maskedString = value

        for (i in 0 until maskLength) {
            if (maskLength > 0 && maskLength < value.length) {
                val secondHalf = maskedString.substring(0, i)
                val firstHalf = maskedString.substring(i + 1)
                maskedString = secondHalf + mask + firstHalf
            }
        }
        return maskedString
    }

    fun isEmpty(string: CharSequence?): Boolean {
        if (string == null) {
            return true
        }

        // now check for whitespace
        val strlen = string.length
        var len = strlen - 1
        var st = 0
        var padStart = false
        // st moves right past leading characters up to ' ', then len moves left past trailing
        // ones; the text is empty when nothing is left between them. "  " gives true and " a "
        // leaves "a", so false.
        while (st <= len) {
            val index = if (!padStart) st else len
            val padChar = string[index] <= ' '

            if (!padStart) {
                if (!padChar) {
                    padStart = true
                } else {
                    st++
                }
            } else {
                if (padChar)
                    len--
                else
                    break
            }
        }

        return string.subSequence(st, len + 1).toString().isEmpty()
    }

    /**
     * Blank input becomes ""; any other input is returned as given, not trimmed.
     */
    fun emptyOrSelf(string: CharSequence?): CharSequence? = if (isEmpty(string)) "" else string!!

    /**
     * Only the first character of the whole string is uppercased: "hELLO wORLD" gives "Hello
     * world".
     */
    fun toTitleCase(string: String): String {

        if (isEmpty(string)) {
            return ""
        }

        val firstLetter = string.substring(0, 1).uppercase()
        val restLetters = string.substring(1).lowercase()


        return firstLetter + restLetters
    }

    /**
     * Keeps the first len characters, so "abcdef" with 3 gives "abc"; blank strings come back
     * whole.
     */
    fun truncate(str: String, len: Int): String {
        var s = str
        if (!isEmpty(str) && str.length > len) {
            s = str.substring(0, len)
        }
        return s
    }

    /**
     * Steps by code point, so a digit outside the basic plane counts as one; Character.isDigit
     * accepts digits of any script, and empty input gives true.
     */
    fun isDigitsOnly(str: CharSequence): Boolean {
        var index = 0
        val length = str.length
        while (index < length) {
            val codePoint = Character.codePointAt(str, index)
            when {
                !Character.isDigit(codePoint) -> return false
            }
            index += Character.charCount(codePoint)
        }
        return true
    }
    /**
     * htmlString must be a String, or the cast throws ClassCastException; API 24 and above use
     * FROM_HTML_MODE_LEGACY, older ones the one-argument form.
     */
    fun returnTextFromHtml(htmlString : CharSequence): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString as String, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            Html.fromHtml(htmlString as String).toString()
        }
    }


    /**
     * The part of a path after its first segment, delimiter included: "/nesn360/login" gives
     * "/login" and "/nesn360/watch/welcome" gives "/watch/welcome"; a path of one segment comes
     * back whole.
     */
    fun lastSegment(path: String, delimiter: String): String {
        // The search starts past a leading delimiter, so the match found is the one that ends the
        // first segment; -1 means there is no second segment.
        val start = path.indexOf(delimiter, if (path.startsWith(delimiter)) delimiter.length else 0)
        return if (start < 0) path else path.substring(start)
    }
}
