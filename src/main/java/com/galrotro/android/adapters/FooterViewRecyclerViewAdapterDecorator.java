/*
 * Wraps another recycler adapter and adds an optional footer row after its items, with the
 * footer's view built and bound by a delegate. The footer always sits at the last position, so
 * base item positions pass through unchanged and the base adapter's change notifications are
 * forwarded at the same positions. View type 0 is kept for the footer and every base view type is
 * shifted up by one, which onCreateViewHolder undoes. The footer spans a full grid row and reports
 * footerId as its item id.
 */
package com.galrotro.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.ui.util.GridAdapter;

public class FooterViewRecyclerViewAdapterDecorator extends GridAdapter<RecyclerView.ViewHolder>
{
    private final RecyclerView.Adapter baseAdapter;
    private final FooterViewDelegate viewDelegate;

    public boolean showFooter = true;
    private long footerId = RecyclerView.NO_ID;

    private FooterViewRecyclerViewAdapterDecorator(final RecyclerView.Adapter baseAdapter, final FooterViewDelegate viewDelegate)
    {
        this.baseAdapter = baseAdapter;

        this.viewDelegate = viewDelegate;

        // Re-announces every change reported by the base adapter from this wrapper, so the
        // recycler sees updates made only to the base adapter.
        baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onChanged()
            {
                FooterViewRecyclerViewAdapterDecorator.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount)
            {
                FooterViewRecyclerViewAdapterDecorator.this.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount)
            {
                if (itemCount == 1)
                {
                    FooterViewRecyclerViewAdapterDecorator.this.notifyItemInserted(positionStart);
                }
                else
                {
                    FooterViewRecyclerViewAdapterDecorator.this.notifyItemRangeInserted(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(final int positionStart, final int itemCount)
            {
                FooterViewRecyclerViewAdapterDecorator.this.notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount)
            {
                // A move of several items is forwarded as single-item moves, one per offset.
                // Example: a block of 2 moved from 3 to 7 becomes the moves 3 to 7 and 4 to 8.
                for (int i = 0; i < itemCount; i++)
                {
                    FooterViewRecyclerViewAdapterDecorator.this.notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    /**
     * footerId becomes the footer row's item id in getItemId.
     */
    public FooterViewRecyclerViewAdapterDecorator(final RecyclerView.Adapter baseAdapter, final FooterViewDelegate viewDelegate, long footerId)
    {
        this(baseAdapter, viewDelegate);
        this.footerId = footerId;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);

        // Attach and detach are passed on so the base adapter also learns which recycler shows it.
        baseAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(final RecyclerView recyclerView)
    {
        super.onDetachedFromRecyclerView(recyclerView);

        baseAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Changes footer visibility and reports one removal or insertion; passing the current value
     * does nothing. The old count is read before the flag changes. Example: with 5 base items,
     * hiding removes position 5 (old count 6 minus 1), and showing inserts at position 5 (new
     * count 6 minus 1).
     */
    public final void showFooter(final boolean showFooter)
    {
        if (showFooter == this.showFooter)
        {
            return;
        }

        boolean oldShowFooter = this.showFooter;

        int oldItemCount = getItemCount();

        this.showFooter = showFooter;

        if (oldShowFooter && !this.showFooter)
        {
            notifyItemRemoved(oldItemCount - 1);
        }
        else if (!oldShowFooter && this.showFooter)
        {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        RecyclerView.ViewHolder holder;

        // Only getItemViewType produces type 0, and only for the footer; every other type is
        // shifted back by one before the base adapter sees it.
        if (showFooter && viewType == 0)
        {
            holder = new FooterViewHolder(viewDelegate.onCreateFooterView(parent));
        }
        else
        {
            holder = baseAdapter.onCreateViewHolder(parent, viewType - 1);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        if (showFooter && position == getItemCount() - 1)
        {
            viewDelegate.onBindFooterView(holder.itemView);
        }
        else
        {
            // Base positions need no offset because the footer comes after every base item.
            baseAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount()
    {
        int itemCount = baseAdapter.getItemCount();

        if (showFooter)
        {
            itemCount++;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(final int position)
    {
        int viewType;

        if (showFooter && position == getItemCount() - 1)
        {
            viewType = 0;
        }
        else
        {
            // Example: base types 0 and 1 become 1 and 2, leaving 0 for the footer.
            viewType = baseAdapter.getItemViewType(position) + 1;
        }

        return viewType;
    }

    @Override
    public long getItemId(final int position)
    {
        long itemId;

        if (showFooter && position == getItemCount() - 1)
        {
            itemId = footerId;
        }
        else
        {
            itemId = baseAdapter.getItemId(position);
        }

        return itemId;
    }

    @Override
    public final int getSpanCountForPosition(final int position, final int spanCount)
    {
        int mySpanCount;

        if (showFooter && position == getItemCount() - 1)
        {
            // footer view takes up the full row
            mySpanCount = spanCount;
        }
        else if (baseAdapter instanceof GridAdapter)
        {
            // A base adapter that is a GridAdapter picks its own items' spans; any other base
            // adapter gets one span per item.
            mySpanCount = ((GridAdapter) baseAdapter).getSpanCountForPosition(position, spanCount);
        }
        else
        {
            mySpanCount = 1;
        }

        return mySpanCount;
    }

    public interface FooterViewDelegate
    {
        View onCreateFooterView(ViewGroup parent);

        void onBindFooterView(View view);
    }

    private final class FooterViewHolder extends RecyclerView.ViewHolder
    {
        FooterViewHolder(final View itemView)
        {
            super(itemView);
        }
    }
}
