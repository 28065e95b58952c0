package app.team

import app.landing2.BaseNavigator

/**
 * Combines BaseNavigator with the TeamView type the presenter uses as its screen.
 */
class TeamScreen : BaseNavigator(), TeamView {
}
