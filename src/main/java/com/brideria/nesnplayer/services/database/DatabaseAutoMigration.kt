/*
 * Moves the schema from version 5 to version 6 by adding one column. SQLite needs the default in
 * order to add a NOT NULL column to a table that already has rows.
 */
package com.brideria.nesnplayer.services.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 6 added the hidden flag to the League table; rows kept from version 5 read as not
 * hidden.
 */
class DatabaseAutoMigration : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `League` ADD COLUMN `hidden` INTEGER NOT NULL DEFAULT 0")
    }
}
