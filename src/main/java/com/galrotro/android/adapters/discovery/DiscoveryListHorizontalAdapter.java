/*
 * Feeds a RecyclerView with a horizontal row of discovery content cards, picking a card view from
 * each item's data type and binding the item at each position. Card clicks and tracked-state
 * changes both become a rank by searching `content` for an entry with the same id, then go to the
 * optional public `listener`. The `content` list is the shared state behind counting, binding and
 * both rank lookups. The numeric view types returned for a position must match the cases that
 * build views.
 */
package com.galrotro.android.adapters.discovery;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.PaginatedAdapter;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.adapters.recycler.holder.TypedHolder;
import com.galrotro.android.discovery.DiscoveryOnTrackedChangedListener;
import com.galrotro.android.ui.util.DebouncingOnClickListener;
import com.galrotro.android.ui.views.discovery.content.DiscoveryInvalidView;
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalEventNormalView;
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalListPointerNormalView;
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalPerformerNormalView;
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalVenueNormalView;
import com.galrotro.api.model.discovery.content.DiscoveryContent;
import com.galrotro.java.util.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for horizontal discovery lists.
 */
public final class DiscoveryListHorizontalAdapter extends PaginatedAdapter {

  /**
   * Backing list for every position; count, binding and both rank lookups read it, so it should
   * only change together with a matching adapter notification.
   */
  public List<DiscoveryContent> content = new ArrayList<>();

  @Nullable public Listener listener;

  /**
   * Handed to each event, performer and venue card; it turns a card's tracked-state change into a
   * rank before forwarding. The lambda's own `content` parameter shadows the field, hence the
   * explicit `this.content`.
   */
  private DiscoveryOnTrackedChangedListener discoveryOnTrackedChangedListener =
      (content, newTrackedState) -> {
        // Matching by id rather than by reference lets an item object that differs from the list
        // entry still resolve to its position.
        final int rank = Lists.findIndexOf(content, this.content, (lhs, rhs) -> lhs.getId().equals(rhs.getId()));
        this.listenerInternal.onTrackedChanged(content, newTrackedState, rank);
      };

  /**
   * Null-checking wrapper around `listener`, so the tracked callback can forward without checking,
   * and a listener set or cleared later is used on the next call.
   */
  private Listener listenerInternal = new Listener() {
    @Override
    public void onTrackedChanged(
        final DiscoveryContent content, final boolean newTrackedState, final long rank) {
      if (listener != null) {
        listener.onTrackedChanged(content, newTrackedState, rank);
      }
    }

    @Override
    public void onClickContent(final AdapterItemView<? extends DiscoveryContent> itemView, final long rank) {
      if (listener != null) {
        listener.onClickContent(itemView, rank);
      }
    }
  };

  /**
   * One click listener shared by every card; it reads the item from the clicked view itself, so a
   * recycled view reports whatever item it is bound to now.
   */
  private View.OnClickListener clickListener = new DebouncingOnClickListener() {
    @Override
    public void doClick(final View v) {
      // Views that are not AdapterItemView carry no data to look up, so those clicks are dropped,
      // as are all clicks while no listener is set.
      if (listener != null && v instanceof AdapterItemView) {
        final DiscoveryContent data = ((AdapterItemView<DiscoveryContent>) v).getData();
        final int rank = Lists.findIndexOf(data, content, (lhs, rhs) -> lhs.getId().equals(rhs.getId()));
        listener.onClickContent((AdapterItemView<? extends DiscoveryContent>) v, rank);
      }
    }
  };

  @Override
  public int getItemCountInternal() {
    return content.size();
  }

  @Override
  public int getItemViewTypeInternal(final int position) {
    // The view type comes from the item's data type; these numbers are the keys
    // onCreateViewHolderInternal switches on, so both must change together.
    final DiscoveryContent content = this.content.get(position);

    if (content.getDataType() != null) {
      switch (content.getDataType()) {
        case EVENT:
          return 3;
        case PERFORMER:
          return 4;
        case VENUE:
          return 5;
        case LIST_POINTER:
          return 6;
      }
    }

    // Items with no data type, or a type without a case above, fall back to type 2, the invalid
    // placeholder view.
    return 2;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolderInternal(final ViewGroup parent, final int viewType) {
    final View view;

    switch (viewType) {
      // Any unknown view type also builds the invalid view, so `view` is always assigned.
      default:
      case 2: {
        view = new DiscoveryInvalidView(parent.getContext());
        break;
      }

      case 3: {
        final DiscoveryListHorizontalEventNormalView
          horizontalEventNormalView = new DiscoveryListHorizontalEventNormalView(parent.getContext());
        horizontalEventNormalView.setDiscoveryOnTrackedChangedListener(discoveryOnTrackedChangedListener);
        horizontalEventNormalView.setOnClickListener(clickListener);
        view = horizontalEventNormalView;
        break;
      }

      case 4: {
        final DiscoveryListHorizontalPerformerNormalView
          horizontalPerformerNormalView = new DiscoveryListHorizontalPerformerNormalView(parent.getContext());
        horizontalPerformerNormalView.setDiscoveryOnTrackedChangedListener(discoveryOnTrackedChangedListener);
        horizontalPerformerNormalView.setOnClickListener(clickListener);
        view = horizontalPerformerNormalView;
        break;
      }

      case 5: {
        final DiscoveryListHorizontalVenueNormalView
          horizontalVenueNormalView = new DiscoveryListHorizontalVenueNormalView(parent.getContext());
        horizontalVenueNormalView.setDiscoveryOnTrackedChangedListener(discoveryOnTrackedChangedListener);
        horizontalVenueNormalView.setOnClickListener(clickListener);
        view = horizontalVenueNormalView;
        break;
      }

      // List pointer cards get only the click listener; no tracked-state listener is attached to
      // them.
      case 6: {
        final DiscoveryListHorizontalListPointerNormalView
          horizontalListPointerNormalView = new DiscoveryListHorizontalListPointerNormalView(parent.getContext());
        horizontalListPointerNormalView.setOnClickListener(clickListener);
        view = horizontalListPointerNormalView;
        break;
      }
    }

    return new TypedHolder<>(view);
  }

  @Override
  public void onBindViewHolderInternal(final RecyclerView.ViewHolder holder, final int position) {
    // Binding casts the holder's view to AdapterItemView, so this relies on every view built in
    // onCreateViewHolderInternal implementing it.
    final DiscoveryContent card = content.get(position);
    ((AdapterItemView) ((TypedHolder) holder).mView).setData(card);
  }

  // Every item spans the full row.
  @Override
  public int getSpanCountForPosition(final int position, final int max) {
    return max;
  }

  /**
   * Both callbacks receive the item's index in `content`, found by id, as the rank, widened to
   * long.
   */
  public interface Listener {

    void onTrackedChanged(DiscoveryContent content, boolean newTrackedState, long rank);

    void onClickContent(AdapterItemView<? extends DiscoveryContent> itemView, long rank);
  }
}
