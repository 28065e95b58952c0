package app.team

import op.f_2
import app.landing2.LandingScreen

/**
 * A landing screen that supplies its own content source.
 */
interface TeamContentView : LandingScreen {

    fun getContent(): f_2<*, *>

}
