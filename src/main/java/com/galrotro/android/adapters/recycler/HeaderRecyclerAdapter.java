/*
 * Interleaves header rows into a flat item list. buildHeaders walks the items, asks each for a
 * header id, and records a header position before the first item of each new id. Every
 * position-based call then either treats the position as a header or maps it back to a list index
 * by subtracting the headers before it. Headers span the full grid width and use view type 2.
 * After the first attach, a data observer rebuilds the headers and issues a full refresh on any
 * change notification.
 */
package com.galrotro.android.adapters.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.ui.util.GridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that automatically inserts headers into a Recycler View
 *
 * @param <T> Type of item that's within this list
 */
public abstract class HeaderRecyclerAdapter<T> extends GridAdapter<RecyclerView.ViewHolder> {

  /**
   * Keyed by adapter position, this holds the header id shown at that position. Long.MIN_VALUE is
   * never stored here, which isHeaderPosition relies on.
   */
  private final SparseLongArray headerIds;
  private final SparseIntArray headerViewTypes;
  public final SparseIntArray listPositions;
  /**
   * Caches the mapping from adapter position to list index, and is cleared whenever the headers
   * are rebuilt.
   */
  private final SparseIntArray adapterPositions;

  public final List<T> items;
  /**
   * Holds the adapter positions of headers in ascending order, since buildHeaders adds them as it
   * walks forward.
   */
  public final List<Integer> headerIndices;

  public OnClickDelegate<T> onClickDelegate;

  /**
   * Set to true in the constructor and not changed here, so the first header id met never gets a
   * header row.
   */
  private boolean skipFirstHeader;
  /**
   * Set before this adapter's own notifyDataSetChanged inside the observer. The nested onChanged
   * that call triggers then clears the flag and returns at once instead of rebuilding again.
   */
  private boolean ignoreChange;
  private boolean observerRegistered;

  public HeaderRecyclerAdapter(@NonNull List<T> items) {
    this.items = items;
    skipFirstHeader = true;
    headerIds = new SparseLongArray(items.size());
    headerViewTypes = new SparseIntArray(items.size());
    headerIndices = new ArrayList<>(items.size());
    adapterPositions = new SparseIntArray(items.size());
    listPositions = new SparseIntArray(items.size());

    // Headers exist from construction onward. Later changes to items are picked up only through
    // notify calls made after the observer is registered on attach.
    buildHeaders();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // The observer is added on the first attach only and is never removed, so later attachments
    // add no duplicates.
    if (observerRegistered) {
      return;
    }
    observerRegistered = true;

    registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        if (ignoreChange) {
          ignoreChange = false;
          return;
        }

        ignoreChange = true;

        buildHeaders();
        notifyDataSetChanged();

      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        if (ignoreChange) {
          ignoreChange = false;
          return;
        }

        ignoreChange = true;

        buildHeaders();
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        if (ignoreChange) {
          ignoreChange = false;
          return;
        }

        ignoreChange = true;

        buildHeaders();
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        if (ignoreChange) {
          ignoreChange = false;
          return;
        }

        ignoreChange = true;

        buildHeaders();
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (ignoreChange) {
          ignoreChange = false;
          return;
        }

        ignoreChange = true;

        buildHeaders();
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        if (ignoreChange) {
          ignoreChange = false;
          return;
        }

        ignoreChange = true;

        buildHeaders();
        notifyDataSetChanged();
      }
    });
  }

  public abstract long getHeaderIdForItem(T item);

  public abstract void bindHeaderView(View view, long headerId);

  public abstract View createHeaderView(ViewGroup parent);

  /**
   * Must not return 2 while headers exist, since onCreateViewHolder treats view type 2 as a
   * header.
   */
  public abstract int getItemViewType(T item);

  public abstract long getItemItemId(T item);

  public abstract View createItemView(ViewGroup parent, int viewType);

  public abstract void bindItemView(View view, T item);

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // headerViewTypes only ever holds 2, so this matches view type 2 whenever at least one header
    // is present.
    if (headerViewTypes.indexOfValue(viewType) != -1) {
      return new HeaderViewViewHolder(createHeaderView(parent));
    }

    return new ItemViewViewHolder(createItemView(parent, viewType));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (isHeaderPosition(position)) {
      bindHeader(holder, position);
    } else {
      bindView(holder, position);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    if (isHeaderPosition(position)) {
      bindHeader(holder, position);
    } else {
      bindView(holder, position);
    }
  }

  private void bindHeader(RecyclerView.ViewHolder holder, int position) {
    long headerId = headerIds.get(position);
    bindHeaderView(holder.itemView, headerId);
    ((HeaderViewViewHolder) holder).headerId = headerId;
  }

  private void bindView(RecyclerView.ViewHolder holder, int position) {
    int baseListPosition = getBaseListPosition(position);
    T item = items.get(baseListPosition);
    bindItemView(holder.itemView, item);
    ((ItemViewViewHolder) holder).item = item;
  }

  @Override
  public final int getItemViewType(int position) {

    if (isHeaderPosition(position)) {
      long headerId = headerIds.get(position);
      return 2;
    }

    int baseListPosition = getBaseListPosition(position);
    T item = items.get(baseListPosition);
    return getItemViewType(item);
  }

  @Override
  public final int getSpanCountForPosition(int position, int spanCount) {
    // Headers fill every span so that each starts its own row, while items take one span.
    if (isHeaderPosition(position)) {
      return spanCount;
    }

    return 1;
  }

  @Override
  public final long getItemId(int position) {
    if (isHeaderPosition(position)) {
      return headerIds.get(position);
    } else {
      return getItemItemId(items.get(getBaseListPosition(position)));
    }
  }

  @Override
  public int getItemCount() {
    return items.size() + headerIds.size();
  }

  private boolean isHeaderPosition(int position) {
    // Long.MIN_VALUE serves as the missing-key default, and it never appears as a stored header
    // id.
    return headerIds.get(position, Long.MIN_VALUE) != Long.MIN_VALUE;
  }

  private int getBaseListPosition(int totalPosition) {
    if (headerIndices.isEmpty()) {
      return totalPosition;
    }

    // A cached result from an earlier lookup; any negative value means it has not been computed
    // yet.
    int key = adapterPositions.get(totalPosition, -1);
    if (key >= 0) {
      return key;
    }

    // Take items A and B with id 1, C with id 2 and D with id 3. Headers sit at positions 2 and 4,
    // so position 3 has one header before it and maps to list index 2, which is C.
    key = totalPosition - getHeadersBeforePosition(totalPosition);
    adapterPositions.put(totalPosition, key);
    return key;
  }

  public final int getHeadersBeforePosition(int position) {
    int pos = 0;
    if (headerIndices.isEmpty()) {
      return pos;
    }

    for (Integer headerPosition : headerIndices) {
      // Relies on ascending order: the first header at or after the position ends the count, so
      // only headers strictly before it are counted.
      if (headerPosition >= position) {
        return pos;
      }

      pos++;
    }

    return pos;
  }

  private void buildHeaders() {

    adapterPositions.clear();
    listPositions.clear();
    headerIds.clear();
    headerIndices.clear();
    headerViewTypes.clear();

    long firstHeaderId = Long.MIN_VALUE;
    int headerCount = 0;
    for (int i = 0; i < items.size(); i++) {
      long headerId = getHeaderIdForItem(items.get(i));
      // When getHeaderIdForItem returns Long.MIN_VALUE, the item has no header.
      if (headerId != Long.MIN_VALUE) {

        // Each header id gets at most one row, at the first item carrying it. A later item with
        // the same id, even after other ids, gets no new header.
        if (headerIds.indexOfValue(headerId) >= 0) {
          //Don't insert a header if we've already added it
          continue;
        }

        if (firstHeaderId == Long.MIN_VALUE) {
          firstHeaderId = headerId;
        }

        if (skipFirstHeader && firstHeaderId == headerId) {
          //Skip the first header if we set it to
          continue;
        }

        // The header goes just before item i, so its position is i plus the headers already
        // placed. In the A, B, C, D example, A and B carry the skipped first id. C at index 2 gets
        // a header at 2, and D at index 3 gets one at 3 + 1 = 4, making six rows in all.
        int position = i + headerCount;
        headerIds.put(position, headerId);
        headerIndices.add(position);
        headerViewTypes.put(position, 2);
        headerCount++;
      }
    }
  }

  public interface OnClickDelegate<T> {

    void onItemClick(View v, T item);
  }

  private final class ItemViewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    T item;

    private ItemViewViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
      // onClickDelegate is read at click time, so it can be set after holders exist. item is the
      // one stored by the last bind.
      if (onClickDelegate != null) {
        onClickDelegate.onItemClick(v, item);
      }
    }
  }

  private final class HeaderViewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    long headerId;

    private HeaderViewViewHolder(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
    }

    /**
     * Header clicks do nothing.
     */
    @Override
    public final void onClick(View v) {

    }
  }
}
