/*
 * Landing screen that supplies its team content as an RxJava Single.
 */
package app.team

import app.landing.TeamContent
import io.reactivex.Single
import app.landing2.LandingScreen

interface TeamContentView : LandingScreen {

    fun getContent(): Single<TeamContent>

}
