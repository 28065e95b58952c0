/*
 * Declares the DAOs that the Room database offers; Room supplies their implementations when build
 * creates the database.
 */
package com.brideria.nesnplayer.services.database

import android.content.Context
import androidx.room.RoomDatabase
import app.database.dao.ContinuousWatchingDao
import app.database.dao.FavouritesListDao
import app.database.dao.UserDao
import app.database.dao.WatchlistDao

/**
 * The app's Room database: users, their watchlists, their viewing progress and the favourites
 * catalogue. [AppDatabase_Impl] is its generated implementation.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun getUserDao(): UserDao

    abstract fun getWatchlistDao(): WatchlistDao

    abstract fun getContinuousWatchingDao(): ContinuousWatchingDao

    /**
     * The getter's name and its FavouritesListDao type do not match; Room goes by the return type.
     */
    abstract fun getLeagueDao(): FavouritesListDao

    companion object {
        const val DATABASE_NAME = "app_database"

        /**
         * A null name builds an in-memory database whose data is lost when it closes. Otherwise
         * the database file takes the given name, which is app_database by default.
         */
        fun build(context: Context, name: String? = DATABASE_NAME): AppDatabase {
            val builder = if (name == null) {
                androidx.room.Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            } else {
                androidx.room.Room.databaseBuilder(context, AppDatabase::class.java, name)
            }
            return builder.build()
        }
    }
}
