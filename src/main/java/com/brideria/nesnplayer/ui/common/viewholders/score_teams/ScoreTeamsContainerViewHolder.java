/*
 * Shows the horizontal row of league selectors. The constructor creates a ScoreSelectAdapter,
 * hands it the listener for taps, and attaches it with a horizontal LinearLayoutManager. bind
 * empties the adapter and adds one child model per league in the model's order, each carrying the
 * same selected position so every child can decide on its own whether it is the selected one.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score_teams;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.score_teams.adapter.ScoreSelectAdapter;
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League;

public class ScoreTeamsContainerViewHolder extends BaseViewHolder<ScoreTeamsContainerViewHolderModel> {

    /**
     * itemView is already set here because field initializers run after the superclass
     * constructor.
     */
    RecyclerView recyclerViewScoreTeam = itemView.findViewById(R.id.team_select_recycler);
    ScoreSelectAdapter scoreTeamAdapter;

    public ScoreTeamsContainerViewHolder(ViewGroup parentView, ScoreTeamSelectViewHolder.Listener scoreTeamListener) {
        super(R.layout.team_select_container, parentView);

        scoreTeamAdapter = new ScoreSelectAdapter();
        scoreTeamAdapter.setScoreTeamListener(scoreTeamListener);

        // Setup Recycler View
        LinearLayoutManager linearHorizontalManager = new LinearLayoutManager(itemView.getContext());
        linearHorizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewScoreTeam.setLayoutManager(linearHorizontalManager);
        recyclerViewScoreTeam.setAdapter(scoreTeamAdapter);
    }

    @Override
    public void bind(ScoreTeamsContainerViewHolderModel viewHolderModel) {
        // Clearing keeps a reused holder from showing leagues left over from an earlier bind.
        scoreTeamAdapter.clear();

        for (League league : viewHolderModel.getData().getLeagues()) {
            scoreTeamAdapter.addViewHolderModel(new ScoreTeamSelectViewHolderModel(
                    new ScoreTeamSelectViewHolderModel.Data()
                            .setLeague(league)
                            .setSelectedPosition(viewHolderModel.getData().getSelectedPosition())));
        }
    }
}
