/*
 * Exposes the presenter's plus-tier current program as one read-write property that reads and
 * writes that presenter field directly.
 */
package com.brideria.nesnplayer.ui.main.watch

import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

internal class PlusProgramAccessor(private val presenter: WatchPresenter) {
    var value: TvSchedule?
        get() = presenter.currentProgramPlus
        set(value) {
            presenter.currentProgramPlus = value
        }

}
