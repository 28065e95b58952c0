package com.bitmovin.player.core.offline

import com.bitmovin.player.offline.OfflineContent
import java.io.File

/**
 * All of these files live under contentPath, which is rootFolder/contentID. Changing a name here
 * changes where existing content is looked up.
 */
internal val OfflineContent.dataFile get() = File(contentPath, "data")
internal val OfflineContent.wctnFile get() = File(contentPath, ".wctn")
internal val OfflineContent.ctnFile get() = File(contentPath, ".ctn")
internal val OfflineContent.contentDataFile get() = File(contentPath, "$contentID-data")
internal val OfflineContent.stateFile get() = File(contentPath, "state")
internal val OfflineContent.drmFile get() = File(contentPath, ".drm")
internal val OfflineContent.contentPath get() = File(rootFolder, contentID).path
internal val OfflineContent.thumbFolder get() = File(contentPath, "thumb")
/**
 * The thumbnail VTT file lives inside the thumb folder, not directly in contentPath.
 */
internal val OfflineContent.thumbVttFile get() = File(thumbFolder, "thumb.vtt")
