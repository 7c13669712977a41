/*
 * Draws a drawable separator under RecyclerView items, and optionally above the first item and
 * below the last. getItemOffsets adds the separator's intrinsic height to an item's top or bottom
 * offset. onDrawOver then paints the drawable into that strip for each attached child.
 * exclusionChecker can drop both steps for chosen view holders. Instances come only from Builder,
 * and only separatorVertical is used for drawing and for offsets.
 */
package com.galrotro.android.ui.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private static final String TAG = DividerItemDecoration.class.getSimpleName();

	/** Horizontal divider */
	@Nullable
	private Drawable separatorHorizontal;

	/** Divider between each content element */
	@Nullable
	private Drawable separatorVertical;

	/** Whether to show a separator at the top. This does not affect the separators between individual elements */
	private boolean showTop = false;

	/** Whether to show a separator at the bottom. This does not affect the separators between individual elements */
	private boolean showBottom = false;

	/** Whether to show separators between individual elements */
	private boolean showInBetween = true;

	/** Inner padding of the divider */
	private Rect boundsHorizontal = new Rect();
	/** Inner padding of the divider */
	public Rect boundsVertical = new Rect();

	/**
	 * The default accepts every holder, so all items get separators until this is replaced.
	 */
	public ExclusionChecker exclusionChecker = holder -> true;

	private DividerItemDecoration() {}

	public interface ExclusionChecker {
		boolean shouldShowDividerAfter(RecyclerView.ViewHolder viewHolder);
	}

	@Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.Adapter adapter = parent.getAdapter();

		if (adapter == null) {
			return;
		}
		int count = adapter.getItemCount();

		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			final int adapterPosition = parent.getChildAdapterPosition(child);
			// Children without an adapter position, such as ones being removed, get no separator.
			if (adapterPosition < 0) {
				continue;
			}
			RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
			if (!exclusionChecker.shouldShowDividerAfter(holder)) {
				// Element separators excluded manually. Skip it.
				continue;
			}
			final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
			// Decorated edges include the reserved offsets, and adding the translation keeps
			// separators moving with items during animations.
			final int left = (int) (layoutManager.getDecoratedLeft(child) + ViewCompat.getTranslationX(child));
			final int top = (int) (layoutManager.getDecoratedTop(child) + ViewCompat.getTranslationY(child));
			final int right = (int) (layoutManager.getDecoratedRight(child) + ViewCompat.getTranslationX(child));
			final int bottom = (int) (layoutManager.getDecoratedBottom(child) + ViewCompat.getTranslationY(child));

			if(separatorVertical != null) {
				// The top separator sits directly above the first item's decorated top edge and is
				// inset left and right by boundsVertical.
				if (adapterPosition == 0 && showTop) {
					separatorVertical.setBounds(
							left + boundsVertical.left,
							top - separatorVertical.getIntrinsicHeight() + boundsVertical.top,
							right - boundsVertical.right,
							top - boundsVertical.bottom);
					separatorVertical.draw(c);
				}
				// Example with intrinsic height 2, zero bounds and a view bottom of 100: the
				// decorated bottom is 102, so the separator covers 100 to 102, the strip that
				// getItemOffsets reserved.
				if ((adapterPosition == count - 1 && showBottom) || adapterPosition < count - 1 && showInBetween) {
					separatorVertical.setBounds(
							left + boundsVertical.left,
							bottom - separatorVertical.getIntrinsicHeight() - boundsVertical.top,
							right - boundsVertical.right,
							bottom - boundsVertical.bottom);
					separatorVertical.draw(c);
				}
			}
		}
	}

	@Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
		// Returning here leaves outRect as super set it, so the item reserves no separator space.
		if (!exclusionChecker.shouldShowDividerAfter(holder)) {
			// Element separators excluded manually. Skip it.
			return;
		}
		int adapterPosition = holder.getAdapterPosition();
		int count = parent.getAdapter().getItemCount();
		if(separatorVertical != null) {
			if(adapterPosition == 0 && showTop) {
				outRect.top = separatorVertical.getIntrinsicHeight();
			}
			if((adapterPosition == count - 1 && showBottom)) {
				outRect.bottom = separatorVertical.getIntrinsicHeight();

			}
			// Only one of this case and the last-item case can hold for an item, so each item gets
			// at most one bottom offset.
			if(adapterPosition != count - 1 && showInBetween) {
				outRect.bottom = separatorVertical.getIntrinsicHeight();
			}
		}
	}

	/**
	 * This builder is the only way to create a decoration, because its constructor is private; the
	 * builder holds one instance and hands it out.
	 */
	public static final class Builder {

		public DividerItemDecoration dividerItemDecoration;


		public Builder() {
			dividerItemDecoration = new DividerItemDecoration();
		}

		public Builder(Drawable separatorVertical) {
			dividerItemDecoration = new DividerItemDecoration();
			dividerItemDecoration.separatorHorizontal = null;
			dividerItemDecoration.separatorVertical = separatorVertical;
		}

		public final Builder setSeparatorVertical(Drawable sepcatorVertical) {
			dividerItemDecoration.separatorVertical = sepcatorVertical;
			return this;
		}

		/**
		 * Rejects a decoration that has no drawable. The same instance is returned on every call,
		 * so setters used after build() still change it.
		 */
		public final DividerItemDecoration build() {
			if(dividerItemDecoration.separatorHorizontal == null && dividerItemDecoration.separatorVertical == null) {
				throw new IllegalArgumentException("Either separatorHorizontal or separatorHorizontal must not be null");
			}
			return dividerItemDecoration;
		}
	}

}
