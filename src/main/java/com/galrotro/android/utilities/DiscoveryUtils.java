/*
 * Helpers for discovery screens: flattening a content tree into a view model, marking items as
 * tracked, and saving, restoring and reporting scroll state of nested lists. Scroll state lives on
 * each DiscoveryContentList as scrollPosition, scrollOffset and scrollTarget.
 * attachScrollSaverForDiscoveryContentList writes the first two on every scroll and
 * restoreScrollPositionForDiscoveryContentList reads them when a list is shown again, clearing
 * scrollTarget to -1 once it has been honoured. attachScrollEndListenerForDiscoveryContentList
 * reports where a fling stopped.
 */
package com.galrotro.android.utilities;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galrotro.android.adapters.PaginatedAdapter;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.discovery.DiscoveryViewModel;
import com.galrotro.api.model.discovery.DiscoveryListOption;
import com.galrotro.api.model.discovery.content.DiscoveryContent;
import com.galrotro.api.model.discovery.content.DiscoveryContentDefault;
import com.galrotro.api.model.discovery.content.DiscoveryContentEvent;
import com.galrotro.api.model.discovery.content.DiscoveryContentList;
import com.galrotro.api.model.discovery.content.DiscoveryContentPerformer;
import com.galrotro.api.model.discovery.content.DiscoveryContentVenue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Func0;

public final class DiscoveryUtils {

    private DiscoveryUtils() {
        throw new AssertionError("No new instances");
    }

    public interface ScrollEndListener {
        /**
         * Receives the list, the zero-based last visible position, and the number of top-level
         * content items in that list.
         */
        void onScrollList(DiscoveryContentList discoveryContentList, long lastVisibleItemPosition, int itemCount);
    }

    public static void attachScrollEndListenerForDiscoveryContentList(
            final AdapterItemView<DiscoveryContentList> adapterItemView,
            final RecyclerView recyclerView,
            final Func0<ScrollEndListener> listenerFunction) {
        
        final Func0<Boolean> skipNextFunction = () -> false;
        
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int previousState;

            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The listener is looked up on every state change, so it can be swapped or return
                // null, and a null listener suppresses reporting.
                ScrollEndListener listener = listenerFunction.call();
                
                // report only when a fling settles
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && previousState == RecyclerView.SCROLL_STATE_SETTLING
                        && listener != null
                        && !skipNextFunction.call()) {

                    final DiscoveryContentList data = adapterItemView.getData();

                    final long lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findLastVisibleItemPosition();
                    
                    // The count is the size of the list's own content, not the adapter count; e.g.
                    // a fling settling with positions 6 to 9 visible in a 10-item list reports
                    // (data, 9, 10).
                    listener.onScrollList(data, lastVisiblePosition, data.data.content.size());
                }

                // Saved after the check so the next change compares against it; a drag released
                // without a fling goes from dragging to idle and is not reported.
                previousState = newState;
            }
        });
    }
    
    /**
     * Restores the saved scroll position, or scrolls to the pending scroll target and
     * requests more items when that target is not loaded yet
     */
    public static void restoreScrollPositionForDiscoveryContentList(
            final AdapterItemView<DiscoveryContentList> adapterItemView,
            final RecyclerView recyclerView,
            final PaginatedAdapter adapter) {

        // A null list means nothing to restore and the method does nothing.
        DiscoveryContentList data = adapterItemView.getData();

        if (data != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // A scrollTarget of 0 or more is a pending jump; -1 means none, and the saved position
            // is used instead.
            if (data.scrollTarget >= 0) {
                // Only scrolls when the target is already loaded; otherwise it asks for another
                // page and leaves the target set so a later call can retry. Example: target 25
                // with 20 items loaded calls requestMore and keeps 25.
                if (data.scrollTarget < recyclerView.getAdapter().getItemCount()) {
                    recyclerView.smoothScrollToPosition(data.scrollTarget);
                    // Recording the target as the saved position with zero offset, then clearing
                    // the target, makes the next restore fall through to the plain offset branch.
                    data.scrollPosition = data.scrollTarget;
                    data.scrollOffset = 0;
                    data.scrollTarget = -1;
                } else if (adapter.loadMoreListener != null) {
                    adapter.loadMoreListener.requestMore();
                }
            } else {
                // The offset was stored as a float x coordinate and is truncated to int here.
                layoutManager.scrollToPositionWithOffset(data.scrollPosition, (int) data.scrollOffset);
            }
        }
    }

    /**
     * Pull out the lists and add the content to the same adapter
     *
     * @param discoveryContentList    is the list that we want to pull the viewModel out of
     */
    public static DiscoveryViewModel convertToViewModel(DiscoveryContentList discoveryContentList) {
        // Each top-level item goes through as is, except that a null dataType becomes a
        // DiscoveryContentDefault placeholder and nested lists are handled by style. A
        // LIST_VERTICAL list has its items spliced in as siblings, any other styled list is kept
        // as a single child, and an empty list or one without a style is dropped. Only one level
        // is flattened. Example: [event, vertical list of two venues, horizontal list] becomes
        // [event, venue, venue, horizontal list].
        List<DiscoveryContent> content = new ArrayList<>();
        // Using a set merges allowed options from the root and every nested list without
        // duplicates, so the final list follows set iteration order rather than source order.
        Set<DiscoveryListOption> allowedOptions = new HashSet<>(discoveryContentList.data.allowedOptions);

        for (DiscoveryContent c : discoveryContentList.data.content) {
            if (c.dataType == null) {
                content.add(new DiscoveryContentDefault());
            } else {
                switch (c.dataType) {
                    case LIST:
                        List<DiscoveryContent> listContent = new ArrayList<>();

                        for (DiscoveryContent listContentItem : ((DiscoveryContentList) c).data.content) {
                            listContent.add(listContentItem);
                        }
                        // Options are merged even when the nested list is then dropped for being
                        // empty or unstyled.
                        allowedOptions.addAll(((DiscoveryContentList) c).data.allowedOptions);

                        if (!listContent.isEmpty() && c.styleType != null) {
                            switch (c.styleType) {
                                case LIST_VERTICAL:
                                    // Add the content of the list to the current list as siblings
                                    content.addAll(listContent);
                                    break;

                                default:
                                    // Add the list to the current list as a child
                                    content.add(c);
                                    break;
                            }
                        }
                        break;

                    default:
                        content.add(c);
                }
            }
        }

        DiscoveryViewModel discoveryViewModel = new DiscoveryViewModel();
        discoveryViewModel.rootList = discoveryContentList;
        discoveryViewModel.content = content;
        discoveryViewModel.displayInfo = discoveryContentList.data.displayInfo;
        discoveryViewModel.allowedOptions = new ArrayList<>(allowedOptions);

        return discoveryViewModel;
    }

    /**
     * Walks the tree recursively into nested lists and sets each event, performer and venue flag
     * by whether its id is in the matching list. Every flag is overwritten, so an item no longer
     * listed goes from true to false, and items with a null dataType are skipped.
     */
    public static void setTrackingFlagForContent(
            final List<DiscoveryContent> discoveryContents,
            final List<String> trackedEventIds,
            final List<String> trackedPerformerIds,
            final List<String> trackedVenueIds) {

        for (DiscoveryContent discoveryContent : discoveryContents) {
            if (discoveryContent.dataType == null) {
                continue;
            }

            switch (discoveryContent.dataType) {
                case LIST:
                    setTrackingFlagForContent(
                            ((DiscoveryContentList) discoveryContent).data.content,
                            trackedEventIds,
                            trackedPerformerIds,
                            trackedVenueIds
                    );
                    break;

                case EVENT:
                    ((DiscoveryContentEvent) discoveryContent)
                            .isTracking = trackedEventIds.contains(discoveryContent.id);
                    break;

                case PERFORMER:
                    ((DiscoveryContentPerformer) discoveryContent)
                            .isTracking = trackedPerformerIds.contains(discoveryContent.id);
                    break;

                case VENUE:
                    ((DiscoveryContentVenue) discoveryContent)
                            .isTracking = trackedVenueIds.contains(discoveryContent.id);
                    break;

                default:
                    // we do nothing in the default case
                    break;
            }
        }
    }

    /**
     * On every scroll it records the first visible position and that item's x coordinate as the
     * offset that restore later applies.
     */
    public static void attachScrollSaverForDiscoveryContentList(
            final AdapterItemView<DiscoveryContentList> adapterItemView,
            final RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                final DiscoveryContentList data = adapterItemView.getData();
                final int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();
                final RecyclerView.ViewHolder viewHolder = recyclerView
                        .findViewHolderForAdapterPosition(firstVisibleItemPosition);

                data.scrollPosition = firstVisibleItemPosition;
                // When the holder is not found for that position the offset falls back to 0.
                data.scrollOffset = (viewHolder == null) ? 0 : viewHolder.itemView.getX();
            }
        });
    }
}
