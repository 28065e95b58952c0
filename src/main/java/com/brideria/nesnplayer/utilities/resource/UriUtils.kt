package com.brideria.nesnplayer.utilities.resource

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

@Suppress("unused")
object UriUtils {

    fun getUriToResource(context: Context, resId: Int): Uri {
        val resources = context.resources

        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + resources.getResourcePackageName(resId)
                    + '/'.toString() + resources.getResourceTypeName(resId)
                    + '/'.toString() + resources.getResourceEntryName(resId))
    }

}
