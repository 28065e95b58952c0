/*
 * Two-step sheet contract: createView inflates and returns the view, then setup wires that view to
 * an optional landing sheet listener.
 */
package watchlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.landing2.LandingSheetListener

interface NotificationSheetContract {

    fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    fun setup(view: View, listener: LandingSheetListener?)
}
