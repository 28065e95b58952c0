package com.brideria.nesnplayer.ui.main.scores.teamscores.helpers

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Pager of a team's tabs (scores, standings, stats) and of a league's standings tables; the tab
 * layouts above it follow it through setupWithViewPager.
 */
class ScoreTeamViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)
