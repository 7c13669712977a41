/*
 * Computes per-item offsets for a RecyclerView laid out by a GridLayoutManager. Each side gets
 * half the spacing, so neighbours add up to the full gap. Sides on the grid's outer edge get the
 * configured margins instead, and RTL and reverse layout decide which physical side counts as
 * outer. An optional ExclusionChecker can then zero any side per holder. Instances are made
 * through Builder, whose setters write straight into the decoration, and one ExclusionData object
 * is reused across calls.
 */
package com.galrotro.android.adapters.recycler;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Simplifies adding margins and spacing to RecyclerView
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private static final String TAG = GridSpacingItemDecoration.class.getSimpleName();

  private int marginLeft;
  private int marginTop;
  private int marginRight;
  private int marginBottom;

  private int spacingHorizontal;
  private int spacingVertical;

  private ExclusionChecker exclusionChecker;

  private List<Integer> excludedViewTypes = new ArrayList<>();

  /**
   * Reused for every item, so getItemOffsets resets it before each checker call.
   */
  private ExclusionData exclusionData = new ExclusionData();

  private GridSpacingItemDecoration() {
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull
                             RecyclerView parent, @NonNull RecyclerView.State state) {
    // Hidden views keep outRect as passed in and skip the exclusion checker.
    if (view.getVisibility() == View.GONE) {
      return;
    }

    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
    // Views with an excluded view type likewise return before both the grid offsets and the
    // exclusion checker.
    if (!excludedViewTypes.isEmpty() && holder != null) {
      if (excludedViewTypes.contains(holder.getItemViewType())) {
        return;
      }
    }

    // For any other layout manager or params, the grid step is skipped and outRect keeps its
    // incoming values before the checker runs.
    if (layoutManager instanceof GridLayoutManager
      && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
      if (((GridLayoutManager) layoutManager).getOrientation() == GridLayoutManager.VERTICAL) {
        GridLayoutManager manager = (GridLayoutManager) layoutManager;
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();

        int position = parent.getChildAdapterPosition(view);

        int spanCount = manager.getSpanCount();
        int spanGroupIndex = lookup.getSpanGroupIndex(position, spanCount);

        // Integer halving: a spacing of 16 gives 8 per side and a 16 gap between neighbours, while
        // an odd 15 gives 7 per side and a 14 gap.
        outRect.left = spacingHorizontal / 2;
        outRect.right = spacingHorizontal / 2;
        outRect.top = spacingVertical / 2;
        outRect.bottom = spacingVertical / 2;

        //left edge
        if (lp.getSpanIndex() == 0) {
          // In a vertical grid only RTL mirrors the columns; reverse layout does not.
          if (ViewUtils.isLayoutRtl(parent)) {
            //right
            outRect.right = marginRight;
          } else {
            //left
            outRect.left = marginLeft;
          }
        }

        //right edge
        int spanIndex = lp.getSpanIndex();
        // Tests whether the item's last span reaches the final column. With spanCount 3, spanIndex
        // 1 and spanSize 2, 1 + 2 - 1 = 2 matches. A full-width item passes both this and the
        // left-edge test, so it gets both margins.
        if ((spanIndex + lp.getSpanSize() - 1) == spanCount - 1) {
          if (ViewUtils.isLayoutRtl(parent)) {
            //left
            outRect.left = marginLeft;
          } else {
            //right
            outRect.right = marginRight;
          }
        }

        //top edge
        if (spanGroupIndex == 0) {
          // Span group 0 is the first row. Reverse layout draws it at the bottom, so there the
          // bottom margin is the outer one.
          if (manager.getReverseLayout()) {
            outRect.bottom = marginBottom;
          } else {
            outRect.top = marginTop;
          }
        }

        //bottom edge
        if (spanGroupIndex == lookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount)) {
          // The row holding the last adapter item is the final row, and reverse layout draws it at
          // the top.
          if (manager.getReverseLayout()) {
            outRect.top = marginTop;
          } else {
            outRect.bottom = marginBottom;
          }
        }
      } else {
        // In a horizontal grid, spans run top to bottom and each span group is a column. Span
        // indices therefore pick the top and bottom margins, and span groups pick left and right.
        GridLayoutManager manager = (GridLayoutManager) layoutManager;
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();

        int position = parent.getChildAdapterPosition(view);

        int spanCount = manager.getSpanCount();
        int spanGroupIndex = lookup.getSpanGroupIndex(position, spanCount);

        outRect.left = spacingHorizontal / 2;
        outRect.right = spacingHorizontal / 2;
        outRect.top = spacingVertical / 2;
        outRect.bottom = spacingVertical / 2;

        //top edge
        if (lp.getSpanIndex() == 0) {
          outRect.top = marginTop;
        }

        //bottom edge
        int spanIndex = lp.getSpanIndex();
        if ((spanIndex + lp.getSpanSize() - 1) == spanCount - 1) {
          outRect.bottom = marginBottom;
        }

        //left edge
        if (spanGroupIndex == 0) {
          // Reverse layout and RTL each flip the column order, so together they cancel out: with
          // both set, the XOR is false and the first column takes the left margin.
          if (manager.getReverseLayout() ^ ViewUtils.isLayoutRtl(parent)) {
            outRect.right = marginRight;
          } else {
            outRect.left = marginLeft;
          }
        }

        //right edge
        if (spanGroupIndex == lookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount)) {
          if (manager.getReverseLayout() ^ ViewUtils.isLayoutRtl(parent)) {
            outRect.left = marginLeft;
          } else {
            outRect.right = marginRight;
          }
        }
      }
    }

    if (exclusionChecker != null) {
      // Clearing first means that a checker which sets no flag leaves every side unchanged.
      exclusionData.setAll(false);
      exclusionChecker.shouldApplyOffsets(exclusionData, holder);
      // Any flag set to true zeroes that side, whether it held a margin or half the spacing.
      outRect.top = exclusionData.excludeTop ? 0 : outRect.top;
      outRect.left = exclusionData.excludeLeft ? 0 : outRect.left;
      outRect.right = exclusionData.excludeRight ? 0 : outRect.right;
      outRect.bottom = exclusionData.excludeBottom ? 0 : outRect.bottom;
    }
  }

  /**
   * Implementations mark the sides to drop by setting ExclusionData flags for the given holder.
   * The method returns void, so the flags are its only result.
   */
  public interface ExclusionChecker {

    void shouldApplyOffsets(ExclusionData exclusionData, RecyclerView.ViewHolder holder);
  }

  @SuppressWarnings("unused")
  public static final class Builder {

    /**
     * There is no build step: callers read this field directly, and later setter calls change the
     * same instance.
     */
    public GridSpacingItemDecoration decoration;

    public Builder() {
      decoration = new GridSpacingItemDecoration();
    }

    public final Builder setOuterMargins(int left, int top, int right, int bottom) {
      decoration.marginLeft = left;
      decoration.marginTop = top;
      decoration.marginRight = right;
      decoration.marginBottom = bottom;
      return this;
    }

    public final Builder setSpacingHorizontal(int spacingHorizontal) {
      decoration.spacingHorizontal = spacingHorizontal;
      return this;
    }

    public final Builder setSpacingVertical(int spacingVertical) {
      decoration.spacingVertical = spacingVertical;
      return this;
    }

    public final Builder setExclusionChecker(ExclusionChecker exclusionChecker) {
      decoration.exclusionChecker = exclusionChecker;
      return this;
    }
  }

  @SuppressWarnings("SameParameterValue")
  public static final class ExclusionData {

    public boolean excludeTop;
    public boolean excludeLeft;
    public boolean excludeRight;
    public boolean excludeBottom;

    public final void setAll(boolean value) {
      excludeTop = value;
      excludeLeft = value;
      excludeRight = value;
      excludeBottom = value;
    }
  }
}
