/*
 * Exposes the presenter's basic-tier current program as one read-write property that reads and
 * writes that presenter field directly, storing no copy.
 */
package com.brideria.nesnplayer.ui.main.watch

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

internal class BasicProgramAccessor(private val presenter: WatchPresenter) {
    var value: TvSchedule?
        get() = presenter.currentProgramBasic
        set(value) {
            presenter.currentProgramBasic = value
        }

}
