/*
 * Marker listener for standings events; it adds nothing beyond Reloadable.
 */
package app.scores.standings

import app.ui.Reloadable

interface StandingsEventsListener: Reloadable
