/*
 * Reads strings, plurals and string arrays by resource id from the Resources of the Context given
 * at construction, so callers can get text without holding a Context. It also formats phone
 * numbers chosen by their length alone.
 */
package com.brideria.nesnplayer.utilities.resource

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.util.Locale

@Suppress("unused")
class StringProvider(context: Context) {
    private val resources: Resources = context.resources
    private val locale: Locale = resources.configuration.locale

    /**
     * Returns the result of getString, so any styling spans in the resource are lost.
     */
    fun getText(@StringRes id: Int): CharSequence {
        return getString(id)
    }

    fun getText(@StringRes id: Int, def: CharSequence?): CharSequence {
        val charSequence = getString(id)
        // StringUtils.isEmpty treats whitespace-only text as empty, so a resource of "  " also
        // yields def; if def is null in that case, def!! throws.
        return if (StringUtils.isEmpty(charSequence)) def!! else charSequence
    }

    fun getString(@StringRes id: Int): String {
        return resources.getString(id)
    }

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        return resources.getString(id, *formatArgs)
    }

    /**
     * The quantity picks the plural form by the rules of the current locale.
     */
    fun getQuantityText(@PluralsRes id: Int, quantity: Int): CharSequence {
        return resources.getQuantityText(id, quantity)
    }

    fun getQuantityString(@PluralsRes id: Int, quantity: Int): String {
        return resources.getQuantityString(id, quantity)
    }

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(id, quantity, *formatArgs)
    }

    fun getTextArray(@ArrayRes id: Int): Array<String> {
        return getStringArray(id)
    }

    fun getStringArray(@ArrayRes id: Int): Array<String> {
        return resources.getStringArray(id)
    }


    /**
     * Null gives null, lengths 12, 11, 10 and 7 are split into groups, and any other length comes
     * back unchanged. "1234567890" gives "(123) 456-7890" and "441234567890" gives "+44 (123)
     * 456-7890"; the characters are not checked to be digits.
     */
    fun formatPhoneNumber(input: String?): String? {
        if (null == input) {
            return null
        }

        val result: String?
        when {
            input.length == 12 -> // +CC (XXX) XXX-XXXX
                result = String.format("+%s (%s) %s-%s",
                    input.substring(0, 2),
                    input.substring(2, 5),
                    input.substring(5, 8),
                    input.substring(8, 12))
            input.length == 11 -> // C (XXX) XXX-XXXX
                result = String.format("%s (%s) %s-%s",
                    input.substring(0, 1),
                    input.substring(1, 4),
                    input.substring(4, 7),
                    input.substring(7, 11))
            input.length == 10 -> // (XXX) XXX-XXXX
                result = String.format("(%s) %s-%s",
                    input.substring(0, 3),
                    input.substring(3, 6),
                    input.substring(6, 10))
            input.length == 7 -> // XXX-XXXX
                result = String.format("%s-%s",
                    input.substring(0, 3),
                    input.substring(3, 7))
            else -> return input
        }

        return result
    }

}
