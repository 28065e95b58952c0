/*
 * A RecyclerView adapter that keeps an ordered list of BaseViewHolderModel items and shows each
 * item with a holder chosen by the item's view type. Callers change the list through the set, add,
 * remove and clear methods. Each change is reported to a BaseAdapterListener, which by default
 * turns it into the matching notify call, so RecyclerView only learns of changes made through
 * these methods. onCreateViewHolder maps each R.id view type to a holder class and passes it the
 * listeners and analytics objects from the setters, so those setters must run before holders are
 * created. Holders get onAttach and onDetach calls as their views enter and leave the window, and
 * onDetach again when the adapter is detached.
 */
package com.brideria.nesnplayer.ui.common.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brideria.nesnplayer.R;
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker;
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel;
import com.brideria.nesnplayer.ui.common.viewholders.HeadingViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.IdViewHolderModel;
import com.brideria.nesnplayer.ui.common.viewholders.channel.ChannelContainerSelectViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.channel.ChannelSelectViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.channel.EmptyViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerMainViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerWeekViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesAddViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesHeadingViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.more_providers.MoreProvidersViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.schedule.ScheduleViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.score.ScoreAdViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.score.ScoreLeagueAdViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.score.ScoreLeagueViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.score.ScoreViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.score_teams.ScoreTeamSelectViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.score_teams.ScoreTeamsContainerViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.show.ShowContainerViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.show.ShowViewHolder;
import com.brideria.nesnplayer.ui.common.viewholders.story.StoryViewHolder;
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider;
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * A model's index in this list is its adapter position, so every method that changes the list
     * must report the same positions to the listener. It is package-private, so classes in this
     * package can read or change it without any notice being sent. Because it is a LinkedList,
     * get(i) walks the list from one end.
     */
    List<BaseViewHolderModel> viewHolderModels = new LinkedList<>();

    /**
     * Receives every change notice. It is set once in a constructor and is never replaced.
     */
    private final BaseAdapterListener listener;

    /**
     * These holder listeners and analytics objects are handed to new holders in
     * onCreateViewHolder. Any that are never set stay null and are passed to the holders as null.
     */
    private ChannelSelectViewHolder.Listener channelListener;
    private StoryViewHolder.Listener storylistener;
    private DatePickerWeekViewHolder.Listener datePickerListener;
    private ShowContainerViewHolder.Listener showContainerViewHolderlistener;
    private ShowViewHolder.Listener showViewHolderlistener;
    private FavoritesViewHolder.Listener favoritesViewHolderListener;
    private FavoritesAddViewHolder.Listener favoritesAddViewHolderListener;
    /**
     * Shared by the teams container holder and the single team select holder.
     */
    private ScoreTeamSelectViewHolder.Listener scoreTeamListener;
    private ScoreViewHolder.Listener scoreListener;
    private ScoreLeagueViewHolder.Listener scoreLeagueListener;
    private MoreProvidersViewHolder.Listener moreProvidersListener;
    private NielsenProvider nielsenProvider;
    private AEPAnalyticsProvider aepAnalyticsProvider;
    private AdobeMediaAnalyticsTracker adobeMediaAnalyticsTracker;

    /**
     * Lets a caller in this package supply its own listener in place of the default one built by
     * the no-argument constructor.
     */
    BaseAdapter(BaseAdapterListener listener) {
        this.listener = listener;
    }

    public BaseAdapter() {
        // The Handler is bound to the main Looper, so item-change notices posted through it run
        // later on the main thread, after the current call has returned.
        Handler handler = new Handler(Looper.getMainLooper());
        // The default listener turns each notice into the matching notify call on this adapter.
        listener = new BaseAdapterListener() {
            @Override
            public void onDataSetChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemChanged(int position) {
                // Only item changes are posted. The position is captured when the notice is
                // posted, not when it runs. The non-null payload true is passed to RecyclerView,
                // but only the two-argument onBindViewHolder is overridden, so the holder is still
                // rebound in full.
                handler.post(() -> notifyItemChanged(position, true));
            }

            @Override
            public void onItemRemoved(int position) {
                // Unlike item changes, removal is reported at once, so the position matches the
                // list as it has just become.
                notifyItemRemoved(position);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemInserted(int position) {
                notifyItemInserted(position);
            }
        };
    }

    @SuppressWarnings("unchecked")
    public void setViewHolderModels(List<BaseViewHolderModel> viewHolderModels) {
        // Appends to the models already held rather than replacing them, then reports one full
        // data-set change. For example, with 3 models held and a list of 2 passed in, the adapter
        // ends up with 5.
        this.viewHolderModels.addAll(viewHolderModels);
        getListener().onDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public List<BaseViewHolderModel> findModelByViewType(int viewType) {
        // Builds a new list, in adapter order, of every model whose view type matches, or an empty
        // list if none does. Adding to or removing from the returned list does not change the
        // adapter's list.
        List<BaseViewHolderModel> list = new LinkedList<>();
        for (BaseViewHolderModel model : viewHolderModels) {
            if (model.getViewType() == viewType) {
                list.add(model);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public <VHM extends BaseViewHolderModel> VHM findModelById(int modelId) {
        for (BaseViewHolderModel model : viewHolderModels) {
            if (model.getId() == modelId) {
                return (VHM) model;
            }
        }

        throw new IllegalArgumentException("ViewHolderModel not found: " + modelId);
    }

    public int findPositionByModelId(int modelId) {
        // Iterating the list gives no index, so the position is counted alongside the loop. The
        // first match wins: for ids [7, 4, 4] and modelId 4 the result is 1. An absent id throws,
        // so call containsModelById first if the id may be missing.
        int i = 0;
        for (BaseViewHolderModel model : viewHolderModels) {
            if (model.getId() == modelId) {
                return i;
            }
            i++;
        }

        throw new IllegalArgumentException("ViewHolderModel not found: " + modelId);
    }

    /**
     * Uses the same scan as findPositionByModelId but returns false instead of throwing.
     */
    public boolean containsModelById(int modelId) {
        for (BaseViewHolderModel model : viewHolderModels) {
            if (model.getId() == modelId) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unused")
    public void clear() {
        // Empties the list and reports a full change. The notice is sent even when the list was
        // already empty.
        viewHolderModels.clear();
        getListener().onDataSetChanged();
    }

    public void updateViewHolder(BaseViewHolderModel model) {
        // Matches by equals, not by id, and reports only the first equal model; if none is equal,
        // nothing is reported. The argument is not stored, and the later rebind reads the object
        // already in the list, so any update must be made on that stored object.
        for (int i = 0; i < viewHolderModels.size(); i++) {
            if (viewHolderModels.get(i).equals(model)) {
                getListener().onItemChanged(i);
                return;
            }
        }
    }

    @SuppressWarnings("unused")
    public void addViewHolderModel(BaseViewHolderModel viewHolderModel) {
        // LinkedList.add always returns true, so the new last position is always reported as
        // inserted.
        if (viewHolderModels.add(viewHolderModel)) {
            getListener().onItemInserted(viewHolderModels.size() - 1);
        }
    }

    public void addViewHolderModelAtIndex(BaseViewHolderModel viewHolderModel, int index) {
        // index may range from 0 to the current size inclusive; outside that range, add throws
        // before anything is reported. For example, with size 3 and index 1, the old items at
        // positions 1 and 2 move to 2 and 3, and position 1 is reported as inserted.
        int size = viewHolderModels.size();
        viewHolderModels.add(index, viewHolderModel);
        if (viewHolderModels.size() > size) {
            getListener().onItemInserted(index);
        }
    }

    public void removeViewHolderModel(BaseViewHolderModel viewHolderModel) {
        // An explicit iterator lets the match be removed during the walk, with i counted in step
        // so its position can be reported. Only the first equal model is removed, and nothing is
        // reported if none is equal. The argument must not be null, because equals is called on
        // it.
        int i = 0;
        for (Iterator<BaseViewHolderModel> iterator = viewHolderModels.iterator(); iterator.hasNext(); i++) {
            if (viewHolderModel.equals(iterator.next())) {
                iterator.remove();
                getListener().onItemRemoved(i);
                return;
            }
        }
    }

    public void removeViewHolderModel(int index) {
        // Removes by position. An index outside 0 to size-1 throws before the notice is sent.
        viewHolderModels.remove(index);
        getListener().onItemRemoved(index);
    }

    /**
     * @param from a fromIndex, inclusive
     * @param to a toIndex, exclusive
     */
    public void removeViewHolderModel(int from, int to) {
        // Clearing the subList view removes the range from the backing list in one step. For
        // example, from 2 and to 5 removes positions 2, 3 and 4 and reports start 2 with count 3.
        // If from equals to, nothing is removed but a zero-count range is still reported.
        viewHolderModels.subList(from, to).clear();
        getListener().onItemRangeRemoved(from, to - from);
    }

    public int findViewModelById(IdViewHolderModel viewHolderModel) {
        // Returns the position of the first model equal to the argument, found through indexOf, or
        // -1 if none is equal, rather than throwing as the id lookups do.
        return viewHolderModels.indexOf(viewHolderModel);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are the R.id values returned by each model's getViewType. A model whose type
        // has no case here makes this method throw IllegalArgumentException.
        switch (viewType) {
            case R.id.adapter_view_container_channel: {
                // Each holder gets the listeners set at the moment it is built. A listener set
                // later does not reach holders that already exist, and an unset listener is passed
                // as null.
                return new ChannelContainerSelectViewHolder(parent, getChannelListener());
            }
            case R.id.adapter_view_container_date_picker: {
                // The date-picker container and the week holder below both receive the same week
                // listener.
                return new DatePickerMainViewHolder(parent, getDatePickerlistener());
            }
            case R.id.adapter_view_container_empty: {
                return new EmptyViewHolder(parent);
            }
            case R.id.adapter_view_container_shows: {
                // Receives its own container listener, plus the same show listener and analytics
                // objects as the adapter_view_shows case.
                return new ShowContainerViewHolder(
                        parent,
                        getShowContainerViewHolderlistener(),
                        getShowViewHolderlistener(),
                        getNielsenProvider(),
                        getAepAnalyticsProvider(),
                        getAdobeMediaAnalyticsTracker());
            }
            case R.id.adapter_view_container_teams: {
                return new ScoreTeamsContainerViewHolder(parent, getScoreTeamListener());
            }
            case R.id.adapter_view_date_picker: {
                return new DatePickerWeekViewHolder(parent, getDatePickerlistener());
            }
            case R.id.adapter_view_favorites: {
                return new FavoritesViewHolder(parent, getFavoritesViewHolderlistener());
            }
            case R.id.adapter_view_favorites_add: {
                return new FavoritesAddViewHolder(parent, getFavoritesAddViewHolderListener());
            }
            case R.id.adapter_view_favorites_heading: {
                return new FavoritesHeadingViewHolder(parent);
            }
            case R.id.adapter_view_heading: {
                return new HeadingViewHolder(parent);
            }
            case R.id.adapter_view_schedule: {
                return new ScheduleViewHolder(parent);
            }
            case R.id.adapter_view_shows: {
                return new ShowViewHolder(
                        parent,
                        getShowViewHolderlistener(),
                        getNielsenProvider(),
                        getAepAnalyticsProvider(),
                        getAdobeMediaAnalyticsTracker());
            }
            case R.id.adapter_view_stories: {
                return new StoryViewHolder(parent, getStorylistener());
            }
            case R.id.adapter_view_type_channel: {
                return new ChannelSelectViewHolder(parent, getChannelListener());
            }
            case R.id.adapter_view_type_league_score: {
                return new ScoreLeagueViewHolder(parent, getScoreLeagueListener());
            }
            case R.id.adapter_view_type_more_providers: {
                return new MoreProvidersViewHolder(parent, getMoreProvidersListener());
            }
            case R.id.adapter_view_type_score: {
                return new ScoreViewHolder(parent, getScoreListener());
            }
            case R.id.adapter_view_type_score_ad: {
                return new ScoreAdViewHolder(parent);
            }
            case R.id.adapter_view_type_score_league_ad: {
                return new ScoreLeagueAdViewHolder(parent);
            }
            case R.id.adapter_view_type_teams: {
                return new ScoreTeamSelectViewHolder(parent, getScoreTeamListener());
            }
        }

        throw new IllegalArgumentException("Unsupported view type " + viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position's type comes from its model, so RecyclerView creates and reuses holders
        // separately for each model view type.
        return viewHolderModels.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Hands the model at this position to the holder, which decides how to display it.
        // Payload-carrying changes from onItemChanged also land here, because the payload variant
        // of onBindViewHolder is not overridden.
        holder.bind(viewHolderModels.get(position));
    }

    @SuppressWarnings({"NullableProblems", "RedundantSuppression"})
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs after the RecyclerView base handling, so each holder gets a start call once its
        // view is in the window.
        holder.onAttach();
    }

    @SuppressWarnings({"NullableProblems", "RedundantSuppression"})
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The stop call that pairs with onAttach when a holder's view leaves the window.
        holder.onDetach();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Views still on screen get no detach callback when the adapter leaves the RecyclerView,
        // so onDetach is called here for the visible holders. The loop walks the RecyclerView's
        // child views and takes the holder of each one.
        int childCount = recyclerView.getChildCount();
        for(int i = 0; i < childCount; i++) {
            BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder != null) {
                holder.onDetach();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 instead of throwing when the list is null.
        return viewHolderModels == null ? 0 : viewHolderModels.size();
    }

    /**
     * Every change method routes its notices through this getter, so a listener passed to the
     * package-private constructor sees all changes.
     */
    public BaseAdapterListener getListener() {
        return listener;
    }

    /**
     * Shared by the channel container holder and the single channel select holder.
     */
    public ChannelSelectViewHolder.Listener getChannelListener() {
        return channelListener;
    }

    public void setChannelListener(ChannelSelectViewHolder.Listener channelListener) {
        this.channelListener = channelListener;
    }

    public StoryViewHolder.Listener getStorylistener() {
        return storylistener;
    }

    public void setStorylistener(StoryViewHolder.Listener storylistener) {
        this.storylistener = storylistener;
    }

    public DatePickerWeekViewHolder.Listener getDatePickerlistener() {
        return datePickerListener;
    }

    public void setDatePickerlistener(DatePickerWeekViewHolder.Listener datePickerlistener) {
        this.datePickerListener = datePickerlistener;
    }

    public ShowContainerViewHolder.Listener getShowContainerViewHolderlistener() {
        return showContainerViewHolderlistener;
    }

    public void setShowContainerViewHolderlistener(ShowContainerViewHolder.Listener showContainerViewHolderlistener) {
        this.showContainerViewHolderlistener = showContainerViewHolderlistener;
    }

    public ShowViewHolder.Listener getShowViewHolderlistener() {
        return showViewHolderlistener;
    }

    public void setShowViewHolderlistener(ShowViewHolder.Listener showViewHolderlistener) {
        this.showViewHolderlistener = showViewHolderlistener;
    }

    public FavoritesViewHolder.Listener getFavoritesViewHolderlistener() {
        return favoritesViewHolderListener;
    }

    /**
     * Stores the argument as the favorites holder listener. The add holder's listener is set by
     * setFavoritesAddViewHolderListener.
     */
    public void setFavoritesViewHolderListener(FavoritesViewHolder.Listener favoritesAddViewHolderListener) {
        this.favoritesViewHolderListener = favoritesAddViewHolderListener;
    }

    public FavoritesAddViewHolder.Listener getFavoritesAddViewHolderListener() {
        return favoritesAddViewHolderListener;
    }

    public void setFavoritesAddViewHolderListener(FavoritesAddViewHolder.Listener favoritesAddViewHolderListener) {
        this.favoritesAddViewHolderListener = favoritesAddViewHolderListener;
    }

    public ScoreTeamSelectViewHolder.Listener getScoreTeamListener() {
        return scoreTeamListener;
    }

    public void setScoreTeamListener(ScoreTeamSelectViewHolder.Listener scoreTeamListener) {
        this.scoreTeamListener = scoreTeamListener;
    }

    public ScoreViewHolder.Listener getScoreListener() {
        return scoreListener;
    }

    public void setScoreListener(ScoreViewHolder.Listener scoreListener) {
        this.scoreListener = scoreListener;
    }

    public ScoreLeagueViewHolder.Listener getScoreLeagueListener() {
        return scoreLeagueListener;
    }

    public void setScoreLeagueListener(ScoreLeagueViewHolder.Listener scoreLeagueListener) {
        this.scoreLeagueListener = scoreLeagueListener;
    }

    public MoreProvidersViewHolder.Listener getMoreProvidersListener() {
        return moreProvidersListener;
    }

    public void setMoreProvidersListener(MoreProvidersViewHolder.Listener moreProvidersListener) {
        this.moreProvidersListener = moreProvidersListener;
    }

    /**
     * The three analytics objects are passed only to ShowViewHolder and ShowContainerViewHolder.
     */
    public NielsenProvider getNielsenProvider() {
        return nielsenProvider;
    }

    public void setNielsenProvider(NielsenProvider nielsenProvider) {
        this.nielsenProvider = nielsenProvider;
    }

    public AEPAnalyticsProvider getAepAnalyticsProvider() {
        return aepAnalyticsProvider;
    }

    public void setAepAnalyticsProvider(AEPAnalyticsProvider aepAnalyticsProvider) {
        this.aepAnalyticsProvider = aepAnalyticsProvider;
    }

    public AdobeMediaAnalyticsTracker getAdobeMediaAnalyticsTracker() {
        return adobeMediaAnalyticsTracker;
    }

    public void setAdobeMediaAnalyticsTracker(AdobeMediaAnalyticsTracker adobeMediaAnalyticsTracker) {
        this.adobeMediaAnalyticsTracker = adobeMediaAnalyticsTracker;
    }
}
