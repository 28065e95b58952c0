/*
 * Generic Room write operations shared by the entity DAOs. Each subinterface gives getValue its
 * own query, since the base declares it without one.
 */
package com.brideria.nesnplayer.services.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import io.reactivex.Flowable

@JvmSuppressWildcards
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertValue(vararg value: T)

    /**
     * With IGNORE, an existing row stays untouched and the returned row id is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertValue(value: T): Long


    @Update
    fun updateValue(vararg value: T)

    @Delete
    fun deleteValue(vararg value: T)

    fun getValue(userId: Long): Flowable<List<T>>
}
