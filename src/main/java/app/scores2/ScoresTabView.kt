/*
 * Scores tab view that adds nothing beyond the Reloadable contract.
 */
package app.scores2

import app.ui.Reloadable

interface ScoresTabView : Reloadable
