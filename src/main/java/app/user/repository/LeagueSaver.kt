package app.user.repository

import androidx.lifecycle.p0_2

/**
 * Spreads the list into the DAO's vararg insert, so all leagues go in one call.
 */
internal suspend fun UserModelRepo.saveAllLeagues() =
    favouritesListDao.insertLeagues(*(p0_2.i().toTypedArray()))
