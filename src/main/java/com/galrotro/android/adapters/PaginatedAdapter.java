/*
 * Base RecyclerView adapter that appends a loading row after the subclass's items and asks for
 * more data as the list nears its end. Subclasses provide the items through the Internal methods
 * and must use view types of 2 or more, because type 1 marks the loading row. setLoading adds or
 * removes that row and notifies its position. Binding any item row within the last few positions
 * calls the LoadMoreListener. The loading row is sized across the scroll direction from the
 * orientation read when the adapter is attached.
 */
package com.galrotro.android.adapters;

import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.TypedHolder;
import com.galrotro.android.ui.util.GridAdapter;
import com.galrotro.android.utilities.LoadMoreListener;

public abstract class PaginatedAdapter<ViewHolder extends RecyclerView.ViewHolder> extends GridAdapter<RecyclerView.ViewHolder> {
  private boolean isLoading;
  private boolean isVertical;
  @Nullable private View viewProgress;
  /**
   * Stays zero until setLoadMoreListener sets it to 3; with zero, position > getItemCount() never
   * holds, so a listener assigned straight to the field gets no requests.
   */
  private int loadMoreThreshold;
  public LoadMoreListener loadMoreListener;

  public final void setLoading(boolean loading) {
    boolean wasLoading = this.isLoading;
    this.isLoading = loading;
    // isLoading is updated first, so getItemCount() - 1 is the new loading row's index, and on
    // hiding getItemCount() is the index it had; with 10 items, showing inserts at 10 and hiding
    // removes position 10.
    if (!wasLoading && loading) {
      notifyItemInserted(getItemCount() - 1);
    } else if (wasLoading && !loading) {
      notifyItemRemoved(getItemCount());
    }
  }

  public final void setLoadMoreListener(LoadMoreListener loadMoreListener) {
    this.loadMoreThreshold = 3;
    this.loadMoreListener = loadMoreListener;
  }

  @Override
  public final int getItemCount() {
    return getItemCountInternal() + (isLoading ? 1 : 0);
  }

  @Override
  public final long getItemId(int position) {
    return position == getItemCount() - 1 ? RecyclerView.NO_ID : 0;
  }

  @Override
  public final int getItemViewType(int position) {
    // Positions past the subclass's items, which is only the loading row, get type 1.
    return position > getItemCountInternal() - 1 ? 1 : getItemViewTypeInternal(position);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final RecyclerView.ViewHolder viewHolder;

    if (viewType == 1) {
      viewProgress = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_loading_view, parent, false);
      // In a vertical list the loading row fills the width and wraps its height; otherwise it
      // wraps its width and fills the height.
      viewProgress.setLayoutParams(new ViewGroup.LayoutParams(isVertical ? RecyclerView.LayoutParams.MATCH_PARENT : RecyclerView.LayoutParams.WRAP_CONTENT, !isVertical ? RecyclerView.LayoutParams.MATCH_PARENT : RecyclerView.LayoutParams.WRAP_CONTENT));
      viewHolder = new TypedHolder<View>(viewProgress);
    } else {
      viewHolder = onCreateViewHolderInternal(parent, viewType);
    }

    return viewHolder;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder rawViewHolder, int position) {
    if (rawViewHolder.getItemViewType() == 1) {
      // If the view type is LOADING, we just keep a reference to it so we can remove it
      viewProgress = rawViewHolder.itemView;
    } else {
      onBindViewHolderInternal((ViewHolder) rawViewHolder, position);

      // With threshold 3 and 10 rows, binding position 8 or 9 requests more; the count includes
      // the loading row when it is shown, and the listener is called again on each such bind.
      if (loadMoreListener != null && position > getItemCount() - loadMoreThreshold) {
        loadMoreListener.requestMore();
      }
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);

    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
      // Layout managers that are not a LinearLayoutManager leave isVertical as it was, which is
      // false unless an earlier attach set it.
      isVertical = linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL;
    }
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    if (holder.getItemViewType() == 1) {
      // Drops the reference once the loading row is recycled.
      viewProgress = null;
    }
    super.onViewRecycled(holder);
  }

  public abstract int getItemCountInternal();

  @IntRange(from = 2, to = Integer.MAX_VALUE)
  public abstract int getItemViewTypeInternal(int position);

  public abstract ViewHolder onCreateViewHolderInternal(ViewGroup parent, int viewType);

  public abstract void onBindViewHolderInternal(ViewHolder rawViewHolder, int position);
}
