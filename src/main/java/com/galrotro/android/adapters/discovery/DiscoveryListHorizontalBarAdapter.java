/*
 * Supplies a RecyclerView with one bar-style card per list-pointer item in `content`. Every
 * position shares one view type, and every card shares one click listener that finds the clicked
 * item's rank by id and hands the card and rank to the optional `listener`, dropping the click
 * when no listener is set.
 */
package com.galrotro.android.adapters.discovery;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.PaginatedAdapter;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.adapters.recycler.holder.TypedHolder;
import com.galrotro.android.ui.util.DebouncingOnClickListener;
import com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalBarListPointerNormalView;
import com.galrotro.api.model.discovery.content.DiscoveryContent;
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer;
import com.galrotro.java.util.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for horizontal bar discovery lists.
 */
public final class DiscoveryListHorizontalBarAdapter extends PaginatedAdapter {

  /**
   * Only list-pointer items are held, and every position is counted and bound from this list.
   */
  public List<DiscoveryContentListPointer> content = new ArrayList<>();

  @Nullable public Listener listener;

  private View.OnClickListener clickListener = new DebouncingOnClickListener() {
    @Override
    public void doClick(final View v) {
      if (listener != null && v instanceof AdapterItemView) {
        final DiscoveryContentListPointer data = ((AdapterItemView<DiscoveryContentListPointer>) v).getData();
        // The view holds its bound item rather than its adapter position, so the rank is found by
        // matching that item's id in `content`.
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
    // One view type for all positions; onCreateViewHolderInternal ignores the type and always
    // builds a bar card.
    return 2;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolderInternal(final ViewGroup parent, final int viewType) {
    final DiscoveryListHorizontalBarListPointerNormalView
      view = new DiscoveryListHorizontalBarListPointerNormalView(parent.getContext());
    // Each card gets the same click listener, which resolves the item from the clicked view
    // itself, so recycled cards report their current item.
    view.setOnClickListener(clickListener);
    return new TypedHolder<>(view);
  }

  @Override
  public void onBindViewHolderInternal(final RecyclerView.ViewHolder holder, final int position) {
    final DiscoveryContentListPointer card = content.get(position);
    ((AdapterItemView) ((TypedHolder) holder).mView).setData(card);
  }

  // Every item spans the full row.
  @Override
  public int getSpanCountForPosition(final int position, final int max) {
    return max;
  }

  public interface Listener {

    void onClickContent(AdapterItemView<? extends DiscoveryContent> itemView, long rank);
  }
}
