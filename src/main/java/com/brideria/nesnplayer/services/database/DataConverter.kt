/*
 * Room type converters that store a string list as one comma-joined column.
 */
package com.brideria.nesnplayer.services.database

import androidx.room.TypeConverter

class DataConverter {
    @TypeConverter
    fun fromListString(list: List<String>): String {
        return list.joinToString(",")
    }

    @TypeConverter
    fun toListString(listString: String): List<String> {
        // Empty text comes back as a one-element list, and any element that held a comma comes
        // back split.
        return listString.split(",")
    }

}
