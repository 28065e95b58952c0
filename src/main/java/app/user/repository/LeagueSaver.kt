/*
 * Writes FavoritesHelper's leagues to the database; a null list passes no leagues.
 */
package app.user.repository

import androidx.lifecycle.FavoritesHelper

internal suspend fun UserModelRepo.saveAllLeagues() =
    favouritesListDao.insertLeagues(*(FavoritesHelper.leagues.orEmpty().toTypedArray()))
