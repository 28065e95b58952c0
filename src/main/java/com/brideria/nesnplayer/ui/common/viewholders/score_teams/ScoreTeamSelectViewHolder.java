/*
 * Draws one league as a circular icon in a horizontal selector and reports taps through its
 * Listener. bind compares this holder's adapter position with the selected position carried in its
 * model to switch the indicator and background, then picks the icon from the league's name key.
 */
package com.brideria.nesnplayer.ui.common.viewholders.score_teams;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder;

public class ScoreTeamSelectViewHolder extends BaseViewHolder<ScoreTeamSelectViewHolderModel> {
    ImageView teamSelectView = itemView.findViewById(R.id.team_select_circle);
    ImageView teamSelectIndicator = itemView.findViewById(R.id.team_select_indicator);
    Listener listener;

    public ScoreTeamSelectViewHolder(ViewGroup parentView, Listener listener) {
        super(R.layout.team_select_item, parentView);

        this.listener = listener;

        // The listener gets an adapter position, read at click time, rather than a league object.
        teamSelectView.setOnClickListener(v -> listener.onLeagueSelected(getAdapterPosition()));
    }

    @Override
    public void bind(ScoreTeamSelectViewHolderModel viewHolderModel) {
        // Selected team adjust UI.
        if (getAdapterPosition() == viewHolderModel.getData().getSelectedPosition()) {
            // Example: with selected position 2, only the holder at position 2 shows the indicator
            // and black circle; every other holder takes the else branch.
            teamSelectIndicator.setVisibility(View.VISIBLE);
            teamSelectView.setBackground(itemView.getContext().getDrawable(R.drawable.circle_bg_black));

        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected
            // items stay the same size.
            teamSelectIndicator.setVisibility(View.INVISIBLE);
            teamSelectView.setBackground(itemView.getContext().getDrawable(R.drawable.circle_bg));
        }


        if (viewHolderModel.getData().getLeague().getNameKey().equals("favorite"))  {
            teamSelectView.setImageResource(R.drawable.favorite_star);
        }
        else if (viewHolderModel.getData().getLeague().getNameKey().equals("premier_league"))  {
            // Only premier_league swaps logos by selection; favorite shows the star either way.
            if (getAdapterPosition() == viewHolderModel.getData().getSelectedPosition()) {
                teamSelectView.setImageResource(R.drawable.premier_league_logo);
            } else {
                teamSelectView.setImageResource(R.drawable.premier_logo);
            }
        } else {
            teamSelectView.setImageResource(getDrawableResourceId(viewHolderModel.getData().getLeague().getNameKey()));
        }
    }

    /**
     * Retrieve the logo drawable of a league by its name key.
     */
    private int getDrawableResourceId(String logoName) {
        // Looks up a drawable whose resource name equals the name key in the app's package;
        // getIdentifier returns 0 when none matches.
        return itemView.getContext().getResources().getIdentifier(logoName, "drawable", itemView.getContext().getPackageName());
    }


    public interface Listener {
        void onLeagueSelected(int league);
    }
}
