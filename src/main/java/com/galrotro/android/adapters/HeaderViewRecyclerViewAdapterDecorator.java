/*
 * Wraps another RecyclerView adapter and puts one extra header row at position 0, while the
 * wrapped adapter supplies every other row. Positions are shifted by getIndexOffset, which is 1
 * while the header is enabled and 0 otherwise. View types from the wrapped adapter are shifted up
 * by one, so 0 is left for the header. An observer registered on the wrapped adapter translates
 * its change notifications into this adapter's positions, and a HeaderViewDelegate creates and
 * binds the header view itself.
 */
package com.galrotro.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.ui.util.GridAdapter;

public final class HeaderViewRecyclerViewAdapterDecorator<ViewType extends View> extends GridAdapter<RecyclerView.ViewHolder> {
  private final RecyclerView.Adapter baseAdapter;
  private final HeaderViewDelegate<ViewType> headerViewDelegate;
  /**
   * Starts enabled; setHeaderEnabled is the only place that changes it, and it notifies the
   * insertion or removal at position 0.
   */
  private boolean headerEnabled = true;
  /**
   * Returned by getItemId for the header row; the public constructor always overwrites this
   * default.
   */
  private long headerId = -1;

  private HeaderViewRecyclerViewAdapterDecorator(RecyclerView.Adapter baseAdapter, HeaderViewDelegate<ViewType> headerViewDelegate) {
    this.baseAdapter = baseAdapter;
    this.headerViewDelegate = headerViewDelegate;

    // Each base notification is shifted by the current offset; for example, with the header on, an
    // insert of 3 items at base position 2 becomes notifyItemRangeInserted(3, 3).
    baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        int adapterItemsStart = getIndexOffset();
        notifyItemRangeChanged(adapterItemsStart + positionStart, itemCount);
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        int adapterItemsStart = getIndexOffset();
        notifyItemRangeInserted(adapterItemsStart + positionStart, itemCount);
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        int adapterItemsStart = getIndexOffset();
        notifyItemRangeRemoved(adapterItemsStart + positionStart, itemCount);
      }

      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        int adapterItemsStart = getIndexOffset();
        // Moves are reported one item at a time; with the header on, moving 2 items from 0 to 5
        // gives moves 1 to 6 and 2 to 7.
        for (int i = 0; i < itemCount; i++) {
          notifyItemMoved(
              adapterItemsStart + fromPosition + i,
              adapterItemsStart + toPosition + i
          );
        }
      }
    });
  }

  public HeaderViewRecyclerViewAdapterDecorator(RecyclerView.Adapter baseAdapter, HeaderViewDelegate<ViewType> headerViewDelegate, long headerId) {
    this(baseAdapter, headerViewDelegate);
    this.headerId = headerId;
  }

  @Override
  public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Forwards attach and detach, so the wrapped adapter sees the same RecyclerView it would see
    // if it were set directly.
    baseAdapter.onAttachedToRecyclerView(recyclerView);
  }

  @Override
  public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    baseAdapter.onDetachedFromRecyclerView(recyclerView);
  }

  public final void setHeaderEnabled(boolean headerEnabled) {
    // No notification is sent when the state is unchanged, so repeated calls do nothing.
    if (headerEnabled == this.headerEnabled) return;

    boolean wasShowingHeader = this.headerEnabled;
    this.headerEnabled = headerEnabled;
    if (wasShowingHeader) {
      notifyItemRemoved(0);
    } else {
      notifyItemInserted(0);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The header uses view type 0. Base types arrive shifted up by one, so one is subtracted
    // before handing off.
    return headerEnabled && viewType == 0
        ? new HeaderViewHolder(headerViewDelegate.onCreateHeaderView(parent))
        : baseAdapter.onCreateViewHolder(parent, viewType - 1);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The delegate is used through its raw type because the holder's itemView is a plain View; it
    // receives the same view its onCreateHeaderView returned.
    if (headerEnabled && position == 0) {
      ((HeaderViewDelegate) headerViewDelegate).onBindHeaderView(holder.itemView);
    } else {
      baseAdapter.onBindViewHolder(holder, position - getIndexOffset());
    }
  }

  @Override
  public final int getItemCount() {
    return baseAdapter.getItemCount() + getIndexOffset();
  }

  @Override
  public final int getItemViewType(int position) {
    // With the header on, position 3 maps to base position 2, and a base type of 4 is reported as
    // 5; onCreateViewHolder undoes that shift.
    return headerEnabled && position == 0
        ? 0
        : (baseAdapter.getItemViewType(position - getIndexOffset()) + 1);
  }

  @Override
  public final long getItemId(int position) {
    return headerEnabled && position == 0
        ? headerId
        : baseAdapter.getItemId(position - getIndexOffset());
  }

  @Override
  public final int getSpanCountForPosition(int position, int maxSpanCount) {
    // Rows from the wrapped adapter use its own span count, asked with the unshifted position,
    // when it is a GridAdapter, and one span otherwise.
    if (!headerEnabled || position != 0) {
      if (baseAdapter instanceof GridAdapter) {
        final GridAdapter gridAdapter = (GridAdapter) baseAdapter;
        return gridAdapter.getSpanCountForPosition(position - getIndexOffset(), maxSpanCount);
      }

      return 1;
    }

    // The header spans the full width
    return maxSpanCount;
  }

  private int getIndexOffset() {
    return headerEnabled ? 1 : 0;
  }

  /**
   * Rebinds the header through the delegate; nothing happens while the header is hidden.
   */
  public final void notifyHeaderChanged() {
    if (headerEnabled) {
      notifyItemChanged(0);
    }
  }

  public interface HeaderViewDelegate<ViewType extends View> {
    ViewType onCreateHeaderView(ViewGroup parent);

    void onBindHeaderView(ViewType view);
  }

  private final class HeaderViewHolder extends RecyclerView.ViewHolder {
    HeaderViewHolder(View view) {
      super(view);
    }
  }
}
