/*
 * Builds a TrackStateFile around the given File, once per call.
 */
package com.bitmovin.player.core.codec

import java.io.File

internal fun createStorageFile(file: File): TrackStateFile = TrackStateFile(file)
