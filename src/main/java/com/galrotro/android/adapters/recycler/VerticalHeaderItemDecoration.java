/*
 * Draws a sticky section header over the top of a RecyclerView whose positions are the items of
 * several MultipleTypeHeaderRecyclerAdapter instances laid end to end. On each draw pass, the
 * position of the first visible child is mapped to the adapter that owns it, and getPositionInList
 * turns it into a position local to that adapter. Each adapter's header holder is built and
 * measured once, cached, and then rebound every frame to the current section. When another header
 * row scrolls up into its height, the drawn header is pushed upward.
 */
package com.galrotro.android.adapters.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.recycler.holder.MultipleTypeHeaderRecyclerAdapter;

import java.util.List;

public class VerticalHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = VerticalHeaderItemDecoration.class.getSimpleName();

    /**
     * Adapters in display order: position p belongs to the first adapter whose running total of
     * item counts is greater than p.
     */
    private MultipleTypeHeaderRecyclerAdapter[] adapters;
    /**
     * Holds one header holder per adapter, at the same index as in adapters; an entry stays null
     * until that adapter's section first reaches the top.
     */
    private MultipleTypeHeaderRecyclerAdapter.ViewHolderHeader[] viewHolderHeaders;
    private Rect bounds = new Rect();
    private int orientation = RecyclerView.VERTICAL;

    public VerticalHeaderItemDecoration(MultipleTypeHeaderRecyclerAdapter... adapters) {
        this.adapters = adapters;
        this.viewHolderHeaders = new MultipleTypeHeaderRecyclerAdapter.ViewHolderHeader[adapters.length];
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // Nothing to draw a header over while the list has no children
        if (parent.getChildCount() == 0) {
            return;
        }

        // Adapter position of the topmost child; the sticky header shows the section this item
        // belongs to.
        int position = parent.getChildViewHolder(parent.getChildAt(0)).getAdapterPosition();

        // Determine which adapter corresponds to this position
        int positionAdapterStart = 0;
        // Example: item counts 3 and 5 give ranges 0–2 and 3–7; position 4 fails 4 < 3, moves the
        // start to 3, then matches 4 < 8 in adapter 1.
        for (int indexAdapter = 0; indexAdapter < adapters.length; indexAdapter++) {
            int positionAdapterEnd = positionAdapterStart + adapters[indexAdapter].getItemCount();
            if (position < positionAdapterEnd) {
                MultipleTypeHeaderRecyclerAdapter adapterTarget = adapters[indexAdapter];
                MultipleTypeHeaderRecyclerAdapter.ViewHolderHeader viewHolderHeader = viewHolderHeaders[indexAdapter];

                if (viewHolderHeader == null) {
                    // The holder is never attached to the RecyclerView, so it has to be measured
                    // and laid out by hand before it can draw.
                    viewHolderHeader = adapterTarget.onCreateViewHolderHeader(parent);
                    viewHolderHeader.setIsHeader();
                    View itemView = viewHolderHeader.itemView;

                    int widthSpec;
                    int heightSpec;

                    if (orientation == RecyclerView.VERTICAL) {
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                        heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
                    } else {
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                        heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
                    }

                    // Takes off the list's horizontal padding: with MATCH_PARENT, a 1080 px wide
                    // list with 16 px padding on each side gives an exact 1048 px width.
                    int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                                    parent.getPaddingLeft() + parent.getPaddingRight(),
                                    itemView.getLayoutParams().width);
                    int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                                    parent.getPaddingTop() + parent.getPaddingBottom(),
                                    itemView.getLayoutParams().height);

                    itemView.measure(childWidth, childHeight);

                    // Laid out at the origin; the canvas translation below decides where it
                    // appears on screen.
                    itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());

                    // Cached so that later frames only rebind, skipping measure and layout.
                    viewHolderHeaders[indexAdapter] = viewHolderHeader;
                }

                // Update the header's Z-axis elevation
                MultipleTypeHeaderRecyclerAdapter.ViewHolderHeader.setMaxElevation();

                View itemView = viewHolderHeader.itemView;

                // Converts to a local position, then to the index of the section list holding it,
                // which chooses what the header binds.
                int indexHeader = adapterTarget.getListIndexForPosition(getPositionInList(adapterTarget, position));
                List list = (List) adapterTarget.data.get(indexHeader);

                viewHolderHeader.bindHeader(indexHeader, list.isEmpty());

                // Saved so that restore() undoes the translation and clip below before the method
                // returns.
                canvas.save();

                // With a single child there is no following header row that could push this one.
                if(parent.getChildCount() > 1) {
                    float translationY = 0.0f;

                    RecyclerView.ViewHolder viewHolderSecond = null;
                    for (int index = 0; index < parent.getChildCount(); index++) {
                        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(parent.getChildAt(index));
                        if (viewHolder instanceof MultipleTypeHeaderRecyclerAdapter.ViewHolderHeader) {
                            viewHolderSecond = viewHolder;
                            break;
                        }
                    }

                    // Example: a translation height of 100 and the next header row at y = 60 give
                    // translationY = -40, sliding the header up; at y >= 100 or y <= 0 it stays at
                    // 0.
                    if(viewHolderSecond != null && viewHolderSecond.itemView.getY() > 0 && viewHolderSecond.itemView.getY() < viewHolderHeader.getTranslationHeight()) {
                        translationY = viewHolderSecond.itemView.getY() - viewHolderHeader.getTranslationHeight();
                    }

                    canvas.translate(0, translationY);
                }

                Rect bounds = this.bounds;
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                    bounds.set(
                            mlp.leftMargin,
                            mlp.topMargin,
                            mlp.rightMargin,
                            mlp.bottomMargin
                    );
                } else {
                    bounds.set(0, 0, 0, 0);
                }

                if (orientation == RecyclerView.VERTICAL) {
                    // Clips to the list's padded area, narrowed by the header's right margin; for
                    // example, width 1080, padding 16 and right margin 8 give a right edge of
                    // 1056.
                    bounds.set(parent.getPaddingLeft(),
                            parent.getPaddingTop(),
                            parent.getWidth() - parent.getPaddingRight() - bounds.right,
                            parent.getHeight() - parent.getPaddingBottom());
                } else {
                    bounds.set(parent.getPaddingLeft(),
                            parent.getPaddingTop(),
                            parent.getWidth() - parent.getPaddingRight(),
                            parent.getHeight() - parent.getPaddingBottom() - bounds.bottom);
                }

                canvas.clipRect(this.bounds);

                itemView.draw(canvas);
                canvas.restore();
                return;
            }
            positionAdapterStart = positionAdapterEnd;
        }

        // Reached only when the position is at or beyond the sum of all the adapters' item counts.
        throw new IllegalArgumentException(TAG + ".getAdapterIndexForPosition(), " +
                "position: " + position + " is invalid");
    }

    /**
     * Returns a position as if the given adapter's data is a section in a larger set of adapter data,
     * where each MultipleTypeHeaderRecyclerAdapter contains a portion of that data.
     */
    private int getPositionInList(MultipleTypeHeaderRecyclerAdapter adapterTarget, int position) {
        // Subtracts the item counts of every adapter listed before adapterTarget, which is matched
        // by identity; with counts 3 and 5, position 4 in the second adapter becomes 1.
        int adapterRangeStart = 0;
        for (MultipleTypeHeaderRecyclerAdapter adapter : adapters) {
            if (adapter == adapterTarget) {
                break;
            }

            adapterRangeStart += adapter.getItemCount();
        }

        return position - adapterRangeStart;
    }
}
