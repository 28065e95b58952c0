package app.user.repository

import androidx.lifecycle.p0_2

internal suspend fun UserModelRepo.setAllLeagues() {
    // Replaces the stored value outright with the DAO result.
    p0_2.o = favouritesListDao.getAllLeagues()
}
