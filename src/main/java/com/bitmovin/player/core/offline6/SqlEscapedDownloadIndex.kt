package com.bitmovin.player.core.offline6

import android.database.DatabaseUtils
import androidx.media3.exoplayer.offline.a_2

/**
 * A patched version of [a_2] that properly escapes SQL table name to
 * prevent potential Injection.
 * */
internal class SqlEscapedDownloadIndex(
    databaseProvider: a2.a_2,
    tableName: String,
) : a_2(databaseProvider, tableName) {

    /**
     * The escaped name replaces the one the superclass stored, so every later query uses the
     * quoted form.
     */
    init {
        this.tableName = DatabaseUtils.sqlEscapeString(tableName)
    }
}
