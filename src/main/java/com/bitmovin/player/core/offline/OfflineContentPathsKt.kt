/*
 * Derives every on-disk location of an OfflineContent from rootFolder joined with contentID; all
 * files sit directly in that folder, except thumb.vtt, which sits in its thumb subfolder.
 */
package com.bitmovin.player.core.offline

import com.bitmovin.player.offline.OfflineContent
import java.io.File

internal fun OfflineContent.getDataFile() = File(getContentPath(), "data")
internal fun OfflineContent.getWctnFile() = File(getContentPath(), ".wctn")
internal fun OfflineContent.getCtnFile() = File(getContentPath(), ".ctn")
/**
 * The name embeds the content id, so contentID "abc" gives "abc-data".
 */
internal fun OfflineContent.getContentDataFile() = File(getContentPath(), "$contentID-data")
internal fun OfflineContent.getStateFile() = File(getContentPath(), "state")
internal fun OfflineContent.getDrmFile() = File(getContentPath(), ".drm")
/**
 * rootFolder /x with contentID "abc" gives the path /x/abc, the base for every other path here.
 */
internal fun OfflineContent.getContentPath() = File(rootFolder, contentID).path
internal fun OfflineContent.getThumbFolder() = File(getContentPath(), "thumb")
internal fun OfflineContent.getThumbVttFile() = File(getThumbFolder(), "thumb.vtt")
