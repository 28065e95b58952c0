/*
 * Pairs a timeline period uid with its manifest period id, which may be null.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.core.source.TimelineUid

internal data class PeriodHolder(val uid: TimelineUid, val manifestPeriodId: String?)
