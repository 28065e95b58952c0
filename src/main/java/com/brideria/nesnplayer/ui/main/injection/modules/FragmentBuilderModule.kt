/*
 * Registers, for each listed fragment class, the subcomponent builder that injects it, so a
 * dispatching Android injector can pick the right injector by the fragment's class at injection
 * time. Each method adds one entry to a multibound map keyed by Class, whose values are factories
 * that produce AndroidInjector instances for fragments. Dagger turns these abstract methods into
 * map entries at compile time, and none of them is called directly.
 */
package com.brideria.nesnplayer.ui.main.injection.modules

import androidx.fragment.app.Fragment

import com.brideria.nesnplayer.ui.main.account.AccountFragment
import app.bets.BetsFragment
import com.brideria.nesnplayer.ui.main.home.ScheduleFragment
import com.brideria.nesnplayer.ui.main.injection.components.AccountFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.injection.components.BetsFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.injection.components.HomeFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.injection.components.NewsFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.injection.components.ScoreDetailsFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.injection.components.ScoreFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.injection.components.ScoreTeamFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.injection.components.TeamScoreFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.injection.components.TeamStandingsFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.injection.components.WatchFragmentSubcomponent
import com.brideria.nesnplayer.ui.main.news.NewsFragment
import com.brideria.nesnplayer.ui.main.scores.ScoreFragment
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.ScoreDetailsFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.ScoreTeamFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.scores.TeamScoreFragment
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.TeamStandingsFragment
import com.brideria.nesnplayer.ui.main.watch.WatchFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Two methods with the same ClassKey would put a duplicate key into the map, which Dagger rejects
 * at compile time, so each fragment class appears only once.
 */
@Module
abstract class FragmentBuilderModule {
    @ClassKey(AccountFragment::class)
    @Binds
    @IntoMap
    abstract fun bindAccountFragmentInjectorFactory(builder: AccountFragmentSubcomponent.Builder) : AndroidInjector.Factory<out Fragment>

    @ClassKey(BetsFragment::class)
    @Binds
    @IntoMap
    abstract fun bindBetsFragmentInjectorFactory(builder: BetsFragmentSubcomponent.Builder) : AndroidInjector.Factory<out Fragment>

    /**
     * ScheduleFragment is keyed to HomeFragmentSubcomponent's builder, so that subcomponent's
     * bindings are the ones applied when a ScheduleFragment is injected.
     */
    @ClassKey(ScheduleFragment::class)
    @Binds
    @IntoMap
    abstract fun bindHomeFragmentInjectorFactory(builder: HomeFragmentSubcomponent.Builder) : AndroidInjector.Factory<out Fragment>

    @ClassKey(NewsFragment::class)
    @Binds
    @IntoMap
    abstract fun bindNewsFragmentInjectorFactory(builder: NewsFragmentSubcomponent.Builder) : AndroidInjector.Factory<out Fragment>

    @ClassKey(ScoreDetailsFragment::class)
    @Binds
    @IntoMap
    abstract fun bindScoreDetailsFragmentInjectorFactory(builder: ScoreDetailsFragmentSubcomponent.Builder) : AndroidInjector.Factory<out Fragment>

    @ClassKey(ScoreFragment::class)
    @Binds
    @IntoMap
    abstract fun bindScoreFragmentInjectorFactory(builder: ScoreFragmentSubcomponent.Builder) : AndroidInjector.Factory<out Fragment>

    @ClassKey(ScoreTeamFragment::class)
    @Binds
    @IntoMap
    abstract fun bindScoreTeamFragmentInjectorFactory(builder: ScoreTeamFragmentSubcomponent.Builder) : AndroidInjector.Factory<out Fragment>

    @ClassKey(TeamScoreFragment::class)
    @Binds
    @IntoMap
    abstract fun bindTeamScoreFragmentInjectorFactory(builder: TeamScoreFragmentSubcomponent.Builder) : AndroidInjector.Factory<out Fragment>

    /**
     * Keys TeamStandingsFragment to the builder declared in TeamStandingsFragmentSubcomponent;
     * that builder seeds the fragment so its module can bind it as the contract view.
     */
    @ClassKey(TeamStandingsFragment::class)
    @Binds
    @IntoMap
    abstract fun bindTeamStandingsFragmentInjectorFactory(builder: TeamStandingsFragmentSubcomponent.Builder) : AndroidInjector.Factory<out Fragment>

    /**
     * A fragment class with no entry here has no factory in the map, so it cannot be injected
     * through this lookup; adding a screen means adding its own ClassKey method.
     */
    @ClassKey(WatchFragment::class)
    @Binds
    @IntoMap
    abstract fun bindWatchFragmentInjectorFactory(builder: WatchFragmentSubcomponent.Builder) : AndroidInjector.Factory<out Fragment>
}
