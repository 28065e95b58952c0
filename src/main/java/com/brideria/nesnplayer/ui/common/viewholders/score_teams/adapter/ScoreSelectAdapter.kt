/*
 * Declares an adapter that adds nothing to BaseAdapter.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score_teams.adapter

import com.brideria.nesnplayer.ui.common.adapter.BaseAdapter

class ScoreSelectAdapter : BaseAdapter()
