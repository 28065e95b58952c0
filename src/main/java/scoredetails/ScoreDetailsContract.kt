/*
 * A marker interface that adds no members of its own beyond Reloadable.
 */
package scoredetails

import app.ui.Reloadable

interface ScoreDetailsContract : Reloadable
