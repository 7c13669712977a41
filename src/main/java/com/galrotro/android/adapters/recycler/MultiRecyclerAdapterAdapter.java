/*
 * Combines several child RecyclerView adapters into one flat list by walking the children in order
 * and subtracting each child's item count until a global position falls inside one of them. Each
 * added child gets a data observer that shifts its change notifications by the summed counts of
 * the children before it and re-fires them on this adapter. View types are encoded as child index
 * times 100 plus the child's own type, so onCreateViewHolder can decode which child builds the
 * holder. Binding, ids, span sizes and view callbacks are passed to the owning child, and binding
 * near the end can ask a listener for more data.
 */
package com.galrotro.android.adapters.recycler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galrotro.android.ui.util.GridAdapter;
import com.galrotro.android.utilities.LoadMoreListener;
import com.galrotro.java.util.Tuple2;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerAdapter that composes a list of individual RecyclerAdapters - passing all events/methods to
 * the correct individual adapter to handle.
 */
public class MultiRecyclerAdapterAdapter extends GridAdapter<RecyclerView.ViewHolder> {
    public static final String TAG = MultiRecyclerAdapterAdapter.class.getSimpleName();

    // List of our child adapters.
    List<RecyclerView.Adapter> adapters = new ArrayList<>();

    // Optional listener we can use to handle requesting more data
    public @Nullable LoadMoreListener loadMoreListener;

    /**
     * Number of trailing positions whose binding calls requestMore; with 50 items and a threshold
     * of 5, positions 46 to 49 trigger it, and the default of 0 never does because a bound
     * position is below the item count.
     */
    public int loadMoreThreshold;

    public MultiRecyclerAdapterAdapter() {
    }

    public MultiRecyclerAdapterAdapter(@NonNull RecyclerView.Adapter... adapters) {
        addChildAdapters(adapters);
    }

    /**
     * Children are appended in argument order; a null child throws before it is registered, but
     * children earlier in the same call stay added.
     */
    public final void addChildAdapters(@NonNull final RecyclerView.Adapter ... adapters) {
        for (final RecyclerView.Adapter child : adapters) {
            if (child == null) {
                throw new NullPointerException("Cannot add a null adapter to " + TAG);
            }

            //noinspection unchecked
            child.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override public void onChanged() {
                    // The child's start is the sum of the counts of all children ahead of it in
                    // the list, found by identity; with children of 3 and 4 items, a change in the
                    // second is re-fired as the range starting at 3 with 4 items.
                    int adapterItemsStart = 0;
                    for (RecyclerView.Adapter adapter : MultiRecyclerAdapterAdapter.this.adapters) {
                        if (adapter == child) {
                            break;
                        }
                        adapterItemsStart += adapter.getItemCount();
                    }
                    notifyItemRangeChanged(adapterItemsStart, child.getItemCount());
                }

                @Override public void onItemRangeChanged(int positionStart, int itemCount) {
                    int adapterItemsStart = 0;
                    for (RecyclerView.Adapter adapter : MultiRecyclerAdapterAdapter.this.adapters) {
                        if (adapter == child) {
                            break;
                        }
                        adapterItemsStart += adapter.getItemCount();
                    }

                    // Child-local positions are shifted by that start, so position 2 of the second
                    // child above becomes global position 5.
                    notifyItemRangeChanged(adapterItemsStart + positionStart, itemCount);
                }

                @Override public void onItemRangeInserted(int positionStart, int itemCount) {
                    int adapterItemsStart = 0;
                    for (RecyclerView.Adapter adapter : MultiRecyclerAdapterAdapter.this.adapters) {
                        if (adapter == child) {
                            break;
                        }
                        adapterItemsStart += adapter.getItemCount();
                    }

                    notifyItemRangeInserted(adapterItemsStart + positionStart, itemCount);
                }

                @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                    int adapterItemsStart = 0;
                    for (RecyclerView.Adapter adapter : MultiRecyclerAdapterAdapter.this.adapters) {
                        if (adapter == child) {
                            break;
                        }
                        adapterItemsStart += adapter.getItemCount();
                    }

                    // Only children ahead of this one are summed, so this child's own count having
                    // already shrunk does not affect the offset.
                    notifyItemRangeRemoved(adapterItemsStart + positionStart, itemCount);
                }

                @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    int adapterItemsStart = 0;
                    for (RecyclerView.Adapter adapter : MultiRecyclerAdapterAdapter.this.adapters) {
                        if (adapter == child) {
                            break;
                        }
                        adapterItemsStart += adapter.getItemCount();
                    }

                    // The child's range move is re-issued as one single-item move per item; moving
                    // 2 items from 0 to 5 in a child starting at 3 gives moves 3 to 8 and 4 to 9.
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(adapterItemsStart + fromPosition + i, adapterItemsStart + toPosition + i);
                    }
                }
            });

            // The total is read before the child is added so the inserted range starts at the old
            // end; with 7 existing items and a 4-item child this notifies an insert at 7 of 4
            // items.
            int count = getItemCount();
            int adapterCount = child.getItemCount();
            this.adapters.add(child);
            notifyItemRangeInserted(count, adapterCount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses the encoding from getItemViewType; view type 205 gives child index 2 and child
        // type 5.
        int adapterIndex = viewType / 100;
        int type = viewType - (adapterIndex * 100);
        return adapters.get(adapterIndex).onCreateViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Tuple2<RecyclerView.Adapter, Integer> adapterAndItemIndex = getAdapterAndItemIndex(position);
        if (adapterAndItemIndex == null) {
            throw new NullPointerException(TAG + " could not find adapter for position " + position + ". Did data change and not call notify?");
        }

        adapterAndItemIndex.first.onBindViewHolder(holder, adapterAndItemIndex.second);

        // Handle triggering loading more items.
        if (this.loadMoreListener != null && position > getItemCount() - this.loadMoreThreshold) {
            this.loadMoreListener.requestMore();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }

        return count;
    }

    @Override
    public long getItemId(int position) {
        Tuple2<RecyclerView.Adapter, Integer> adapterAndItemIndex = getAdapterAndItemIndex(position);
        if (adapterAndItemIndex == null) {
            throw new NullPointerException(TAG + " could not find adapter for position " + position + ". Did data change and not call notify?");
        }

        return adapterAndItemIndex.first.getItemId(adapterAndItemIndex.second);
    }

    /**
     * A child that is itself a GridAdapter decides the width from its local index; any other
     * child's items take a single span.
     */
    @Override public final int getSpanCountForPosition(int position, int maxSpanCount) {
        Tuple2<RecyclerView.Adapter, Integer> adapterAndItemIndex = getAdapterAndItemIndex(position);
        if (adapterAndItemIndex != null && adapterAndItemIndex.first instanceof GridAdapter) {
            return ((GridAdapter) adapterAndItemIndex.first).getSpanCountForPosition(adapterAndItemIndex.second, maxSpanCount);
        } else {
            return 1;
        }
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Turning stable ids off is always passed through; turning them on requires every current
        // child to report stable ids, otherwise it throws before changing anything.
        if (!hasStableIds) {
            super.setHasStableIds(false);
            return;
        }

        boolean allChildrenHasStableIds = true;
        for (RecyclerView.Adapter adapter : adapters) {
            allChildrenHasStableIds &= adapter.hasStableIds();
        }

        if (!allChildrenHasStableIds) {
            throw new UnsupportedOperationException(TAG + " cannot set stable id's true unless all child adapters have stable ids");
        }

        super.setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Unfortunately, we need to support having duplicate view type id's across different RecyclerAdapters.
        // The simplest way to handle this is to prefix the viewtypes.
        // i.e. we support up to 100 custom viewtypes per adapter.
        Tuple2<RecyclerView.Adapter, Integer> adapterAndItemIndex = getAdapterAndItemIndex(position);
        if (adapterAndItemIndex == null) {
            throw new NullPointerException(TAG + " could not find adapter for position " + position + ". Did data change and not call notify?");
        }

        // The child reports its type for its own local index, so two children may reuse the same
        // type numbers.
        int type = adapterAndItemIndex.first.getItemViewType(adapterAndItemIndex.second);
        if (type > 100) {
            throw new UnsupportedOperationException(TAG + " does not support adapters with more than 100 item view types.");
        }

        // A second walk over the children finds the index that prefixes the type.
        int adapterIndex = getAdapterIndex(position);
        if (adapterIndex < 0) {
            throw new NullPointerException(TAG + " could not find adapter for position " + position + ". Did data change and not call notify?");
        }

        // An item of type 5 in the third child (index 2) becomes 205, which onCreateViewHolder
        // splits back apart.
        return (adapterIndex * 100) + type;
    }

    /**
     * Given a view type of a child adapter, this method calculates what the view type will
     * be for said child adapter - taking into consideration all other adapters.
     */
    public final int getAdjustedItemViewTypeForAdapter(int adapterItemViewType, RecyclerView.Adapter adapter) {
        // Uses the same index times 100 plus type encoding, so callers can match encoded types
        // without knowing the other children, for example when excluding types in
        // SpacingItemDecoration.
        return (adapters.indexOf(adapter) * 100) + adapterItemViewType;
    }

    /**
     * Subtracts each child's count from the position until it fits; with counts 3 and 4, position
     * 5 becomes 2 after the first child and returns index 1, and any position past the total
     * returns -1.
     */
    private int getAdapterIndex(int position) {
        int itemCount;
        int index = 0;

        for (RecyclerView.Adapter adapter : adapters) {
            itemCount = adapter.getItemCount();
            if (position < itemCount) {
                return index;
            }

            position -= itemCount;
            index++;
        }

        return -1;
    }

    @Nullable
    private Tuple2<RecyclerView.Adapter, Integer> getAdapterAndItemIndex(int position) {
        int itemCount;
        for (RecyclerView.Adapter adapter : adapters) {
            itemCount = adapter.getItemCount();
            if (position < itemCount) {
                return new Tuple2<>(adapter, position);
            }

            position -= itemCount;
        }

        return null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The holder is routed by its current adapter position, and the call is dropped when that
        // position lies past the total.
        int position = holder.getAdapterPosition();
        Tuple2<RecyclerView.Adapter, Integer> adapterAndItemIndex = getAdapterAndItemIndex(position);
        if (adapterAndItemIndex != null) {
            adapterAndItemIndex.first.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        Tuple2<RecyclerView.Adapter, Integer> adapterAndItemIndex = getAdapterAndItemIndex(position);
        if (adapterAndItemIndex != null) {
            adapterAndItemIndex.first.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        Tuple2<RecyclerView.Adapter, Integer> adapterAndItemIndex = getAdapterAndItemIndex(position);
        if (adapterAndItemIndex != null) {
            adapterAndItemIndex.first.onViewRecycled(holder);
        }
    }

    /**
     * Each child is told of the attach and detach so it can do its own setup and teardown for that
     * RecyclerView.
     */
    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        //noinspection unchecked
        for (RecyclerView.Adapter adapter : adapters) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (RecyclerView.Adapter adapter : adapters) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
