/*
 * Feeds a paginated RecyclerView with DiscoveryContent items, choosing a view class for each item
 * from its data type and style. Every created view is wired to internal listeners that forward
 * clicks, tracking toggles, scrolling and load-more requests to the public Listener. For events
 * from a horizontal list, the forwarders first look up where that list sits in content by id, so
 * the host gets its row index. content is the shared state that counts, view types, binding, span
 * sizes and those index lookups all read.
 */
package com.galrotro.android.adapters.discovery;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.EmptyColorProvider;
import com.galrotro.android.adapters.PaginatedAdapter;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.adapters.recycler.holder.TypedHolder;
import com.galrotro.android.discovery.DiscoveryOnTrackedChangedListener;
import com.galrotro.android.ui.util.DebouncingOnClickListener;
import com.galrotro.android.ui.views.discovery.content.DiscoveryInvalidView;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalBarView;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalFeaturedView;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryEventFeaturedView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryEventNormalView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryListPointerNormalView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPerformerNormalView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryVenueNormalView;
import com.galrotro.api.model.discovery.content.DiscoveryContent;
import com.galrotro.api.model.discovery.content.DiscoveryContentList;
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType;
import com.galrotro.java.util.Lists;

import java.util.ArrayList;
import java.util.List;

public final class DiscoveryAdapter extends PaginatedAdapter {

    /**
     * Checked at every event, so it can be set or cleared at any time; events that arrive while it
     * is null are dropped.
     */
    @Nullable public Listener listener;
    private final EmptyColorProvider emptyColorProvider;
    /**
     * Given only to the vertical event, performer and venue views for their tracking control.
     */
    private DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener = new DiscoveryOnTrackedChangedListener() {
        @Override public void onTrackedChanged(DiscoveryContent discoveryContent, boolean isTracked) {
            if (listener != null) {
                listener.onTrackedChangedVertical(discoveryContent, isTracked);
            }
        }
    };
    /**
     * One shared instance serves as the debounced click listener for vertical item views and as
     * the listener for every horizontal list view.
     */
    private ListenerInternal listenerInternal = new ListenerInternal() {
        @Override public void loadMore(String listId) {
            if (listener != null) {
                listener.loadMore(listId);
            }
        }

        @Override public void doClick(View view) {
            if (listener != null && view instanceof AdapterItemView) {
                listener.onClickContentVertical((AdapterItemView) view);
            }
        }

        @Override public void onScrollList(DiscoveryContentList discoveryContentListHorizontal, long itemPosition, int totalItemCount) {
            if (listener != null) {
                // Matches the list against content by id rather than by reference, so a list
                // object rebuilt with the same id is still found.
                int contentListIndex = Lists.findIndexOf(discoveryContentListHorizontal, content, new Lists.Equator() {
                    @Override
                    public boolean equals(Object listElement, Object listItem) {
                        return ((DiscoveryContent) listElement).id.equals(((DiscoveryContent) listItem).id);
                    }
                });

                // isLast is true only for the final item: with 10 items, position 9 gives true and
                // position 8 gives false.
                listener.onScrollListHorizontal(discoveryContentListHorizontal, contentListIndex, itemPosition, (itemPosition == (totalItemCount -1)));
            }
        }

        @Override public void onClickViewAll(DiscoveryContentList discoveryContentList) {
            if (listener != null) {
                // Same id lookup as for scrolling, giving the row of the list whose view-all
                // control was pressed.
                int contentListIndex = Lists.findIndexOf(discoveryContentList, content, new Lists.Equator() {
                    @Override
                    public boolean equals(Object listElement, Object listItem) {
                        return ((DiscoveryContent) listElement).id.equals(((DiscoveryContent) listItem).id);
                    }
                });
                listener.onClickViewAll(discoveryContentList, contentListIndex);
            }
        }

        @Override public void onClickContent(DiscoveryContentList discoveryContentLayoutFeatured, AdapterItemView<? extends DiscoveryContent> discoveryContentAdapterItemView, long itemPosition) {
            if (listener != null) {
                // listPosition is the list's row in content, and itemPosition is the tapped item's
                // place inside the horizontal list.
                int listPosition = Lists.findIndexOf(discoveryContentLayoutFeatured, content, new Lists.Equator() {
                    @Override
                    public boolean equals(Object listElement, Object listItem) {
                        return ((DiscoveryContent) listElement).id.equals(((DiscoveryContent) listItem).id);
                    }
                });
                listener.onClickContentHorizontal(discoveryContentLayoutFeatured, discoveryContentAdapterItemView, listPosition, itemPosition);
            }
        }

        @Override
        public void onTrackedChanged(DiscoveryContentList discoveryContentList, DiscoveryContent discoveryContent, boolean tracked, long itemPosition) {
            if (listener != null) {
                // Horizontal tracking changes carry both the list's row and the item's position,
                // unlike vertical ones, which carry only the item.
                int listPosition = Lists.findIndexOf(discoveryContentList, content, new Lists.Equator() {
                    @Override public boolean equals(Object listElement, Object listItem) {
                        return ((DiscoveryContent) listElement).id.equals(((DiscoveryContent) listItem).id);
                    }
                });
                listener.onTrackedChangedHorizontal(discoveryContentList, discoveryContent, tracked, listPosition, itemPosition);
            }
        }
    };
    /**
     * Public and read directly by every adapter method, so whoever changes it must notify the
     * adapter to keep the RecyclerView consistent.
     */
    public List<DiscoveryContent> content = new ArrayList<>();

    public DiscoveryAdapter(EmptyColorProvider emptyColorProvider) {
        this.emptyColorProvider = emptyColorProvider;
    }

    @Override public int getItemCountInternal() {
        return content.size();
    }

    @Override public int getItemViewTypeInternal(int position) {
        DiscoveryContent discoveryContent = content.get(position);
        // For example, a style that is the enum's first constant gives view type 3, and a null
        // style gives 2, which creates the placeholder view.
        DiscoveryContentStyleType style = getStyle(discoveryContent);

        // Style types are encoded as ordinal + 3; 2 means no style
        return style == null ? 2 : style.ordinal() + 3;
    }

    /**
     * Negative view types and view types below 3 (such as 2, no style) get a placeholder view.
     * Other types must come from getItemViewTypeInternal for the subtraction below to index the enum.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolderInternal(ViewGroup parent, int viewType) {
        View view;
        if (viewType < 3) {
            view = new DiscoveryInvalidView(parent.getContext());
            return new TypedHolder<DiscoveryContent>(view);
        }

        // Reverses the offset from getItemViewTypeInternal: view type 5 maps to values()[2].
        DiscoveryContentStyleType discoveryContentStyleType = DiscoveryContentStyleType.values()[viewType - 3];
        switch (discoveryContentStyleType) {
            // Vertical content views get the color provider, the tracking forwarder and the shared
            // click listener.
            case EVENT_NORMAL:
                DiscoveryEventNormalView discoveryEventNormalView = new DiscoveryEventNormalView(parent.getContext());
                discoveryEventNormalView.setEmptyColorProvider(emptyColorProvider);
                discoveryEventNormalView.setDiscoveryOnTrackedChangedListener(discoveryOnTrackedChangedListener);
                discoveryEventNormalView.setOnClickListener(listenerInternal);
                view = discoveryEventNormalView;
                break;
            case PERFORMER_NORMAL:
                DiscoveryPerformerNormalView discoveryPerformerNormalView = new DiscoveryPerformerNormalView(parent.getContext());
                discoveryPerformerNormalView.setEmptyColorProvider(emptyColorProvider);
                discoveryPerformerNormalView.setDiscoveryOnTrackedChangedListener(discoveryOnTrackedChangedListener);
                discoveryPerformerNormalView.setOnClickListener(listenerInternal);
                view = discoveryPerformerNormalView;
                break;
            case VENUE_NORMAL:
                DiscoveryVenueNormalView discoveryVenueNormalView = new DiscoveryVenueNormalView(parent.getContext());
                discoveryVenueNormalView.setEmptyColorProvider(emptyColorProvider);
                discoveryVenueNormalView.setDiscoveryOnTrackedChangedListener(discoveryOnTrackedChangedListener);
                discoveryVenueNormalView.setOnClickListener(listenerInternal);
                view = discoveryVenueNormalView;
                break;
            // Horizontal list views take listenerInternal as their Listener for scrolling,
            // view-all, content clicks, tracking and load-more.
            case LIST_HORIZONTAL:
                DiscoveryListHorizontalView discoveryListHorizontalView = new DiscoveryListHorizontalView(parent.getContext());
                discoveryListHorizontalView.setListener(listenerInternal);
                view = discoveryListHorizontalView;
                break;
            case LIST_HORIZONTAL_FEATURED:
                DiscoveryListHorizontalFeaturedView discoveryListHorizontalHoverView = new DiscoveryListHorizontalFeaturedView(parent.getContext());
                discoveryListHorizontalHoverView.setListener(listenerInternal);
                view = discoveryListHorizontalHoverView;
                break;
            case LIST_HORIZONTAL_BAR:
                DiscoveryListHorizontalBarView discoveryListHorizontalBarView = new DiscoveryListHorizontalBarView(parent.getContext());
                discoveryListHorizontalBarView.setListener(listenerInternal);
                view = discoveryListHorizontalBarView;
                break;
            // Featured events forward clicks like the other vertical items; they have no tracking control.
            case EVENT_FEATURED:
                DiscoveryEventFeaturedView discoveryEventFeaturedView = new DiscoveryEventFeaturedView(parent.getContext());
                discoveryEventFeaturedView.setOnClickListener(listenerInternal);
                view = discoveryEventFeaturedView;
                break;
            // List pointers only forward clicks.
            case LIST_POINTER_NORMAL:
                DiscoveryListPointerNormalView discoveryListPointerNormalView = new DiscoveryListPointerNormalView(parent.getContext());
                discoveryListPointerNormalView.setOnClickListener(listenerInternal);
                view = discoveryListPointerNormalView;
                break;
            // Enum constants without a case here fall back to the placeholder view.
            default:
                view = new DiscoveryInvalidView(parent.getContext());
                break;
        }

        // Every branch uses the same holder type; binding relies on the wrapped view being an
        // AdapterItemView.
        return new TypedHolder<DiscoveryContent>(view);
    }

    @Override public void onBindViewHolderInternal(RecyclerView.ViewHolder viewHolder, int position) {
        DiscoveryContent discoveryContent = content.get(position);
        TypedHolder typedHolder = (TypedHolder) viewHolder;
        // Each view built in onCreateViewHolderInternal, including the placeholder, must implement
        // AdapterItemView, or this cast fails.
        AdapterItemView adapterItemView = (AdapterItemView) typedHolder.mView;
        adapterItemView.setData(discoveryContent);
    }

    /**
     * Uses the item's styleType only when its dataType lists it among allTypes, and otherwise uses
     * that dataType's defaultType. For example, an item whose styleType is not in allTypes gets
     * the default style, while an item with no dataType gets null and is shown as the placeholder.
     */
    private DiscoveryContentStyleType getStyle(DiscoveryContent discoveryContent) {
        DiscoveryContentStyleType style = null;
        if (discoveryContent.dataType != null) {
            for (DiscoveryContentStyleType type : discoveryContent.dataType.allTypes) {
                if (type == discoveryContent.styleType) {
                    style = type;
                    break;
                }
            }
            if (style == null) {
                style = discoveryContent.dataType.defaultType;
            }
        }
        return style;
    }

    @Override public int getSpanCountForPosition(int position, int normalSpanCount) {
        // Positions at or past content.size() are not content rows and take the full
        // normalSpanCount.
        if (position < content.size()) {
            DiscoveryContent discoveryContent = content.get(position);
            if (discoveryContent.dataType != null) {
                switch (discoveryContent.dataType) {
                    case PERFORMER:
                    case VENUE:
                    case EVENT:
                        // Performer, venue and event items take 2 spans: with normalSpanCount 4,
                        // two of them share a row.
                        return 2;
                    case LIST_POINTER:
                        // List pointers take a single span; any other data type, or a null
                        // dataType, takes the whole row.
                        return 1;
                }
            }
        }
        return normalSpanCount;
    }

    /**
     * Implemented by the host. Vertical callbacks carry the item view, and horizontal callbacks
     * also carry the list's row in content and the item's position inside that list.
     */
    public interface Listener {
        /**
         * Receives the id that a horizontal list view passes to loadMore.
         */
        void loadMore(String listType);

        void onTrackedChangedHorizontal(DiscoveryContentList discoveryContentList, DiscoveryContent discoveryContent, boolean tracked, long discoveryContentListPosition, long discoveryContentPosition);

        void onTrackedChangedVertical(DiscoveryContent discoveryContent, boolean tracked);

        void onClickViewAll(DiscoveryContentList discoveryContentList, long position);

        void onClickContentHorizontal(DiscoveryContentList discoveryContentList, AdapterItemView<? extends DiscoveryContent> item, long discoveryContentListPosition, long discoveryContentPosition);

        void onClickContentVertical(AdapterItemView<? extends DiscoveryContent> item);

        void onScrollListHorizontal(DiscoveryContentList discoveryContentList, long discoveryContentListPosition, long discoveryContentPosition, boolean isLast);
    }

    /**
     * Combines debounced click handling with the callback interfaces of all three horizontal list
     * views, so one object can be handed to every created view. As an inner class it reads the
     * adapter's listener and content directly.
     */
    abstract class ListenerInternal extends DebouncingOnClickListener implements
            DiscoveryListHorizontalView.Listener,
            DiscoveryListHorizontalFeaturedView.Listener,
            DiscoveryListHorizontalBarView.Listener {
    }
}
