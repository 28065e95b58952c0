/*
 * Declares the score-list adapter, which adds nothing to BaseAdapter and inherits all its
 * behavior.
 */
package com.brideria.nesnplayer.ui.main.scores.adapter

import com.brideria.nesnplayer.ui.common.adapter.BaseAdapter

class ScoreListAdapter : BaseAdapter()
