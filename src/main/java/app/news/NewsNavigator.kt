/*
 * Navigation contract for the news feed: opening a web page by URL.
 */
package app.news

import app.ui.Reloadable

interface NewsNavigator : Reloadable{

    fun openWebPage(url: String?)

}
