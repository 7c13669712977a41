/*
 * Feeds autocomplete search results to a recycler view as up to six lists, each under a header:
 * mixed top results, performers, events, venues, lists and suggested lists. The superclass
 * flattens the lists into adapter positions, and this class picks a view type per list and item,
 * builds the matching holder and sets up its track button. Per-type tracking flags decide whether
 * tapping a row toggles its track button or reports the result and its overall rank to listener.
 * Tracked ids are kept in three lists, updated by internal listeners and read back on bind.
 */
package com.galrotro.android.adapters;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.adapters.autocomplete.AutocompleteEventResult;
import com.galrotro.android.adapters.autocomplete.AutocompletePerformerResult;
import com.galrotro.android.adapters.autocomplete.AutocompleteResult;
import com.galrotro.android.adapters.autocomplete.AutocompleteVenueResult;
import com.galrotro.android.adapters.recycler.holder.MultipleTypeHeaderRecyclerAdapter;
import com.galrotro.android.adapters.viewholders.ViewHolderData;
import com.galrotro.android.adapters.viewholders.autocomplete.ViewHolderAutocomplete;
import com.galrotro.android.adapters.viewholders.autocomplete.ViewHolderAutocompleteEvent;
import com.galrotro.android.adapters.viewholders.autocomplete.ViewHolderAutocompleteList;
import com.galrotro.android.adapters.viewholders.autocomplete.ViewHolderAutocompletePerformer;
import com.galrotro.android.adapters.viewholders.autocomplete.ViewHolderAutocompleteVenue;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.Performer;
import com.galrotro.api.model.Venue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutocompleteAdapter extends MultipleTypeHeaderRecyclerAdapter
{
    private static final String TAG = AutocompleteAdapter.class.getSimpleName();

    /**
     * View type codes returned by getViewTypeForList and matched in onCreateViewHolderData; each
     * code maps to one holder class.
     */
    private static final int VIEW_TYPE_PERFORMER = 1;
    private static final int VIEW_TYPE_EVENT = 2;
    private static final int VIEW_TYPE_VENUE = 3;
    private static final int VIEW_TYPE_LIST = 4;

    /**
     * Every header holder built in onCreateViewHolderHeader is appended here and never removed by
     * this class, so callers can reach the live headers, for instance to set eventHeaderTitle.
     */
    public List<AutocompleteAdapter.ViewHolderHeader> viewHolderHeaders = new ArrayList<>();

    /**
     * Receives a tapped result and its 1-based rank when none of the tracking branches in
     * delegateInternal applies; while null, such taps do nothing.
     */
    @SuppressWarnings("unused")
    @Nullable
    public ResultClickListener listener;

    /**
     * Shared by every holder created in onCreateViewHolderData. A tap on a row whose type has
     * tracking enabled becomes a click on that row's track button, so the whole row toggles
     * tracking; otherwise the result goes to listener.
     */
    private final ViewHolderAutocomplete.Delegate delegateInternal = new ViewHolderAutocomplete.Delegate()
    {
        @Override
        public void onClick(final ViewHolderAutocomplete holder)
        {
            if (holder instanceof ViewHolderAutocompleteEvent && isEventTrackingEnabled)
            {
                ((ViewHolderAutocompleteEvent) holder).buttonTrack.performClick();
            }
            else if (holder instanceof ViewHolderAutocompletePerformer && isPerformerTrackingEnabled)
            {
                ((ViewHolderAutocompletePerformer) holder).buttonTrack.performClick();
            }
            else if (holder instanceof ViewHolderAutocompleteVenue && isVenueTrackingEnabled)
            {
                ((ViewHolderAutocompleteVenue) holder).buttonTrack.performClick();
            }
            else if (listener != null)
            {
                // The superclass helpers split the adapter position into a list index and a
                // position within that list.
                int position = holder.getAdapterPosition();
                int listIndex = getListIndexForPosition(position);
                int positionInList = position - getItemsBeforeList(listIndex);

                // rank starts at 1 and counts the items of all preceding lists
                int rank = positionInList + 1;
                // Example: a tap on the second item of list 2, with lists 0 and 1 holding 3 and 5
                // items, gives rank 2 + 3 + 5 = 10.
                for (int index = 0; index < listIndex; index++)
                {
                    rank += data.get(index).size();
                }

                listener.onClickResult((AutocompleteResult) holder.data, rank);
            }
        }
    };

    public ViewHolderAutocompleteEvent.OnTrackedChangedListener onEventTrackedChangedDelegate;
    public ViewHolderAutocompletePerformer.OnTrackedChangedListener onPerformerTrackedChangedDelegate;
    public ViewHolderAutocompleteVenue.OnTrackedChangedListener onVenueTrackedChangedDelegate;

    @SafeVarargs
    public AutocompleteAdapter(final List<?>... lists)
    {
        super(lists);
    }

    /**
     * Lists 0 and 5 mix kinds of result, so their view type comes from each item's type, while
     * lists 1 to 4 each hold one kind. Any other list index, or an unmatched type in list 5,
     * reaches the exception at the end.
     */
    @Override
    protected int getViewTypeForList(final int listIndex, final int positionInList)
    {
        switch (listIndex)
        {
            case 0:
                // Top Results
                switch (data.get(listIndex).get(positionInList).type)
                {
                    case PERFORMER:
                        return VIEW_TYPE_PERFORMER;
                    case EVENT:
                        return VIEW_TYPE_EVENT;
                    case VENUE:
                        return VIEW_TYPE_VENUE;
                    case LIST:
                        return VIEW_TYPE_LIST;
                    // In top results an unmatched type is drawn as a performer instead of failing.
                    default:
                        return VIEW_TYPE_PERFORMER;
                }

            case 1:
                // Performers
                return VIEW_TYPE_PERFORMER;

            case 2:
                // Events
                return VIEW_TYPE_EVENT;

            case 3:
                // Venues
                return VIEW_TYPE_VENUE;

            case 4:
                // Lists
                return VIEW_TYPE_LIST;

            case 5:
                // Suggest lists
                switch (data.get(listIndex).get(positionInList).type)
                {
                    case PERFORMER:
                        return VIEW_TYPE_PERFORMER;
                    case EVENT:
                        return VIEW_TYPE_EVENT;
                    case VENUE:
                        return VIEW_TYPE_VENUE;
                    case LIST:
                        return VIEW_TYPE_LIST;
                }
                break;
        }

        throw new IllegalArgumentException(TAG + ".getItemViewType(), index: " + listIndex + " is invalid");
    }

    /**
     * Each holder is given delegateInternal, so every row tap comes back through this adapter's
     * click logic.
     */
    @Override
    public ViewHolderData<AutocompleteResult> onCreateViewHolderData(final ViewGroup parent, final int viewType)
    {
        final ViewHolderAutocomplete viewHolder;

        switch (viewType)
        {
            case VIEW_TYPE_PERFORMER:
                viewHolder = new ViewHolderAutocompletePerformer(parent, delegateInternal);
                break;

            case VIEW_TYPE_EVENT:
                viewHolder = new ViewHolderAutocompleteEvent(parent, delegateInternal);
                break;

            case VIEW_TYPE_VENUE:
                viewHolder = new ViewHolderAutocompleteVenue(parent, delegateInternal);
                break;

            case VIEW_TYPE_LIST:
                viewHolder = new ViewHolderAutocompleteList(parent, delegateInternal);
                break;

            default:
                throw new IllegalArgumentException("viewType " + viewType + " is invalid");
        }

        return viewHolder;
    }

    /**
     * Gives each child a stable id by looking up a string key made of the result's id followed by
     * its position in the list. When a key is seen for the first time, startingId is incremented
     * and stored for it, so ids start at 1 and later calls with the same key return the same id.
     * Example: result id 42 at position 3 gives key "423".
     */
    @Override
    public long getItemIdForChildInList(final Object object, final int positionInList)
    {
        final String string = "" + ((AutocompleteResult) object).getId() + positionInList;

        long id;

        if (stableIdDictionary.containsKey(string))
        {
            id = stableIdDictionary.get(string);
        }
        else
        {
            startingId++;

            stableIdDictionary.put(string, startingId);

            id = startingId;
        }

        return id;
    }

    private boolean isEventTrackingEnabled;

    /**
     * Rebinds every row so that onBindViewHolderData can show or hide the event track buttons and
     * attach or drop the tracking listener.
     */
    public void setEventTrackingEnabled(final boolean enableEventTracking)
    {
        isEventTrackingEnabled = enableEventTracking;
        notifyDataSetChanged();
    }

    private boolean isPerformerTrackingEnabled;

    /**
     * Same as setEventTrackingEnabled, but for performer rows.
     */
    public void setPerformerTrackingEnabled(final boolean enablePerformerTracking)
    {
        isPerformerTrackingEnabled = enablePerformerTracking;
        notifyDataSetChanged();
    }

    private boolean isVenueTrackingEnabled;

    /**
     * Same as setEventTrackingEnabled, but for venue rows.
     */
    public void setVenueTrackingEnabled(final boolean enableVenueTracking)
    {
        isVenueTrackingEnabled = enableVenueTracking;
        notifyDataSetChanged();
    }

    /**
     * Ids of events marked tracked through this adapter's buttons. It stays null until the first
     * toggle unless it is set from outside, and onBindViewHolderData reads it to restore each
     * button's state.
     */
    public List<Long> trackedEventIds;

    /**
     * Attached to event holders only while event tracking is enabled. It creates the id list on
     * first use, adds or removes the event's id, and then forwards the change to
     * onEventTrackedChangedDelegate if one is set.
     */
    private ViewHolderAutocompleteEvent.OnTrackedChangedListener onEventTrackedChangedListener =
            new ViewHolderAutocompleteEvent.OnTrackedChangedListener()
            {
                @Override
                public void onTrackedChanged(final Event eventItem, final boolean isTracked)
                {
                    if (trackedEventIds == null)
                    {
                        trackedEventIds = new ArrayList<>();
                    }

                    if (isTracked)
                    {
                        trackedEventIds.add(eventItem.id);
                    }
                    else
                    {
                        // Removes one entry equal to the event's id; an id that is not present
                        // leaves the list unchanged.
                        trackedEventIds.remove(eventItem.id);
                    }

                    if (onEventTrackedChangedDelegate != null)
                    {
                        onEventTrackedChangedDelegate.onTrackedChanged(eventItem, isTracked);
                    }
                }
            };

    /**
     * Performer counterpart of trackedEventIds, filled by onPerformerTrackedChangedListener.
     */
    public List<Long> trackedPerformerIds;

    /**
     * Works like the event listener above, but forwards to onPerformerTrackedChangedDelegate.
     */
    private ViewHolderAutocompletePerformer.OnTrackedChangedListener onPerformerTrackedChangedListener =
            new ViewHolderAutocompletePerformer.OnTrackedChangedListener()
            {
                @Override
                public void onTrackedChanged(final Performer performer, final boolean isTracked)
                {
                    if (trackedPerformerIds == null)
                    {
                        trackedPerformerIds = new ArrayList<>();
                    }

                    if (isTracked)
                    {
                        trackedPerformerIds.add(performer.getId());
                    }
                    else
                    {
                        trackedPerformerIds.remove(performer.getId());
                    }

                    if (onPerformerTrackedChangedDelegate != null)
                    {
                        onPerformerTrackedChangedDelegate.onTrackedChanged(performer, isTracked);
                    }
                }
            };

    /**
     * Venue counterpart of trackedEventIds, filled by onVenueTrackedChangedListener.
     */
    public List<Long> trackedVenueIds;

    /**
     * Works like the event listener above, but forwards to onVenueTrackedChangedDelegate.
     */
    private ViewHolderAutocompleteVenue.OnTrackedChangedListener onVenueTrackedChangedListener =
            new ViewHolderAutocompleteVenue.OnTrackedChangedListener()
            {
                @Override
                public void onTrackedChanged(final Venue venue, final boolean isTracked)
                {
                    if (trackedVenueIds == null)
                    {
                        trackedVenueIds = new ArrayList<>();
                    }

                    if (isTracked)
                    {
                        trackedVenueIds.add(venue.getId());
                    }
                    else
                    {
                        trackedVenueIds.remove(venue.getId());
                    }

                    if (onVenueTrackedChangedDelegate != null)
                    {
                        onVenueTrackedChangedDelegate.onTrackedChanged(venue, isTracked);
                    }
                }
            };

    /**
     * The position passed to onClickResult is the 1-based rank across all preceding lists, not the
     * adapter position.
     */
    public interface ResultClickListener
    {
        void onClickResult(AutocompleteResult data, int position);
    }

    /**
     * After the superclass binds the result, sets up the track button for event, performer and
     * venue holders. The button is shown and wired to the internal listener only while that type's
     * tracking is enabled, and its tracked state is set from the matching id list when that list
     * exists.
     */
    @Override
    public void onBindViewHolderData(ViewHolderData holder, final Object object)
    {
        super.onBindViewHolderData(holder, (AutocompleteResult) object);

        switch (holder.getItemViewType() - 2)
        {
            case VIEW_TYPE_EVENT:
                boolean isEventTrackingEnabled = AutocompleteAdapter.this.isEventTrackingEnabled;
                ViewHolderAutocompleteEvent.OnTrackedChangedListener onTrackedChangedListener =
                        onEventTrackedChangedListener;

                ViewHolderAutocompleteEvent autocompleteEventHolder = (ViewHolderAutocompleteEvent) holder;

                autocompleteEventHolder.buttonTrack.setVisibility(isEventTrackingEnabled ? View.VISIBLE : View.GONE);
                // With tracking off the holder gets no listener, so its toggles cannot reach
                // trackedEventIds through this adapter.
                autocompleteEventHolder.listener = isEventTrackingEnabled ?
                        onTrackedChangedListener :
                        null;

                // While no event ids have been recorded, the button keeps whatever tracking state
                // the holder already had.
                if (trackedEventIds != null)
                {
                    boolean isTracked =
                            trackedEventIds.contains(((AutocompleteEventResult) holder.data).item.id);
                    autocompleteEventHolder.buttonTrack.setTracking(isTracked);
                }

                break;

            case VIEW_TYPE_PERFORMER:
                boolean isPerformerTrackingEnabled = AutocompleteAdapter.this.isPerformerTrackingEnabled;
                ViewHolderAutocompletePerformer.OnTrackedChangedListener onPerformerTrackedChangedListener =
                        AutocompleteAdapter.this.onPerformerTrackedChangedListener;

                ViewHolderAutocompletePerformer autocompletePerformerHolder = (ViewHolderAutocompletePerformer) holder;

                autocompletePerformerHolder.buttonTrack
                        .setVisibility(isPerformerTrackingEnabled ? View.VISIBLE : View.GONE);
                autocompletePerformerHolder.listener =
                        isPerformerTrackingEnabled ?
                                onPerformerTrackedChangedListener :
                                null;

                // Same restore step as for events, checked against trackedPerformerIds.
                if (trackedPerformerIds != null)
                {
                    boolean isTracked =
                            trackedPerformerIds.contains(((AutocompletePerformerResult) holder.data).item.id);
                    autocompletePerformerHolder.buttonTrack.setTracking(isTracked);
                }

                break;

            case VIEW_TYPE_VENUE:
                boolean isVenueTrackingEnabled = AutocompleteAdapter.this.isVenueTrackingEnabled;
                ViewHolderAutocompleteVenue.OnTrackedChangedListener onVenueTrackedChangedListener =
                        AutocompleteAdapter.this.onVenueTrackedChangedListener;

                ViewHolderAutocompleteVenue autocompleteVenueHolder = (ViewHolderAutocompleteVenue) holder;

                autocompleteVenueHolder.buttonTrack.setVisibility(isVenueTrackingEnabled ? View.VISIBLE : View.GONE);
                autocompleteVenueHolder.listener =
                        isVenueTrackingEnabled ?
                                onVenueTrackedChangedListener :
                                null;

                // Same restore step as for events, checked against trackedVenueIds.
                if (trackedVenueIds != null)
                {
                    boolean isTracked = trackedVenueIds.contains(((AutocompleteVenueResult) holder.data).item.id);
                    autocompleteVenueHolder.buttonTrack.setTracking(isTracked);
                }

                break;
        }
    }

    // Stable Ids
    private Map<String, Integer> stableIdDictionary = new HashMap<>();

    /**
     * Last id handed out by getItemIdForChildInList; it starts at 0, so the first id given is 1.
     */
    private int startingId = 0;

    @Override
    public ViewHolderHeader onCreateViewHolderHeader(final ViewGroup parent)
    {
        final ViewHolderHeader viewHolderHeader = new ViewHolderHeader(parent);
        viewHolderHeaders.add(viewHolderHeader);
        return viewHolderHeader;
    }

    /**
     * Header row above each list. bindHeader sets its title from the list index and hides the
     * title while that list is empty.
     */
    public static class ViewHolderHeader extends MultipleTypeHeaderRecyclerAdapter.ViewHolderHeader
    {
        @BindView(R.id.layout_root)
        ViewGroup layoutRoot;

        @BindView(R.id.text_autocomplete_title)
        public TextView textAutocompleteTitle;

        /**
         * Custom title for the events list, read on each bindHeader call for list 2; when it is
         * null or empty the default events string is used.
         */
        public String eventHeaderTitle;

        public ViewHolderHeader(final ViewGroup parent)
        {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header_autocomplete, parent, false));
            // Fills layoutRoot and textAutocompleteTitle from the inflated view; both views must
            // exist in the layout or binding fails.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindHeader(final int listIndex, final boolean isListEmpty)
        {
            super.bindHeader(listIndex, isListEmpty);

            // List indexes outside 0 to 5 leave whatever text the recycled header last showed.
            switch (listIndex)
            {
                case 0:
                    textAutocompleteTitle.setText(R.string.text_top_results);
                    break;

                case 1:
                    textAutocompleteTitle.setText(R.string.text_performers);
                    break;

                case 2:
                    if (TextUtils.isEmpty(eventHeaderTitle))
                    {
                        textAutocompleteTitle.setText(R.string.text_events);
                    }
                    else
                    {
                        textAutocompleteTitle.setText(eventHeaderTitle);
                    }
                    break;

                case 3:
                    textAutocompleteTitle.setText(R.string.text_venues);
                    break;

                case 4:
                    textAutocompleteTitle.setText(R.string.text_stats_header_lists);
                    break;

                case 5:
                    textAutocompleteTitle.setText(R.string.text_suggested_lists);
                    break;
            }

            // Visibility is changed only when it differs from the wanted state. A transition on
            // layoutRoot therefore starts only on a real show or hide, and rebinding an unchanged
            // header does not animate.
            if (isListEmpty && textAutocompleteTitle.getVisibility() != View.GONE)
            {
                TransitionManager.beginDelayedTransition(layoutRoot);

                textAutocompleteTitle.setVisibility(View.GONE);
            }
            else if (!isListEmpty && textAutocompleteTitle.getVisibility() != View.VISIBLE)
            {
                TransitionManager.beginDelayedTransition(layoutRoot);

                textAutocompleteTitle.setVisibility(View.VISIBLE);
            }
        }
    }
}
