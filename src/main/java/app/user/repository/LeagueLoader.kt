/*
 * Replaces FavoritesHelper's shared leagues with every league stored in the database.
 */
package app.user.repository

import androidx.lifecycle.FavoritesHelper

internal suspend fun UserModelRepo.setAllLeagues() {
    FavoritesHelper.leagues = favouritesListDao.getAllLeagues()
}
