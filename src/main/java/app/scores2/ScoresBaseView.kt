/*
 * Marks scores views as Refreshable and adds no members of its own.
 */
package app.scores2

import app.ui.Refreshable

interface ScoresBaseView : Refreshable
