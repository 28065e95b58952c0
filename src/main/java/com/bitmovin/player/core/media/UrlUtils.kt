/*
 * Parses a string into an Android Uri or a java.net URL; the latter throws MalformedURLException.
 */
package com.bitmovin.player.core.media

import android.net.Uri
import java.net.MalformedURLException
import java.net.URL

internal fun String.toUri(): Uri = Uri.parse(this)

@Throws(MalformedURLException::class)
internal fun String.toUrl(): URL = URL(this)
