/*
 * Adds paging to the typed-holder adapter. After each bind it checks whether the bound position
 * lies within half a page of the list end and, if so, asks loadMoreListener for more. A data-set
 * observer is registered while the adapter is attached to a RecyclerView. That observer re-arms
 * the request after each full data change, so one request goes out per such change.
 */
package com.galrotro.android.adapters.recycler;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.adapters.recycler.holder.TypedHolder;
import com.galrotro.android.utilities.LoadMoreListener;

import java.util.List;

@SuppressWarnings("unused")
public abstract class EndlessTypedRecyclerAdapter<ItemType, ViewType extends View & AdapterItemView<ItemType>>
    extends TypedHolderRecyclerAdapter<ItemType, ViewType> {

  public LoadMoreListener loadMoreListener;

  public boolean keepLoading;

  /**
   * Guards against repeated requests: it is cleared when a request is sent and set again by
   * changeObserver.
   */
  private boolean loadMore = true;

  private final RecyclerView.AdapterDataObserver changeObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public final void onChanged() {
      super.onChanged();
      loadMore = true;
    }
  };
  private int pageSize = 20;

  public EndlessTypedRecyclerAdapter(List<ItemType> items) {
    super(items);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Pairing this with the unregister in onDetachedFromRecyclerView keeps one registration per
    // attachment.
    registerAdapterDataObserver(changeObserver);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    unregisterAdapterDataObserver(changeObserver);
  }

  /**
   * With pageSize 20 and 40 items, position + 10 > 40 holds from position 31 onward, so binding
   * item 31 requests more. A list with fewer than 20 items never requests more.
   */
  @CallSuper
  @Override
  public void onAfterBindViewHolder(TypedHolder<ViewType> holder, ItemType item) {
    int position = holder.getAdapterPosition();
    if (keepLoading
        && getItemCount() >= pageSize
        && position + (pageSize / 2) > getItemCount()
        && loadMoreListener != null
        && loadMore) {

      loadMore = false;
      loadMoreListener.requestMore();
    }
  }
}
