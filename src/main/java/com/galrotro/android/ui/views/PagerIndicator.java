/*
 * Row of dot ImageViews that tracks a ViewPager. attachToViewPager sizes the row to the page
 * count, or to a MetadataCallback total when one is set, and tints the current page's dot with the
 * focused filter and the rest with the normal one. Dots removed when the count shrinks are kept on
 * a stack and reused when it grows. Dragging or lifting a finger over the row maps the touch x to
 * a page index passed to OnPageSelectedListener; the indicator does not move the pager itself, and
 * the default listener ignores the index.
 */
package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrotro.android.R;

import java.util.Stack;

public class PagerIndicator extends LinearLayout {

	private static final String TAG = PagerIndicator.class.getSimpleName();

	@Nullable
	private MetadataCallback metadataCallback;

	private ColorFilter colorFilterNormal;
	private ColorFilter colorFilterFocused;
	/**
	 * Holds dots taken out of the row, so later growth reuses them before inflating new ones.
	 */
	private Stack<View> views = new Stack<>();
	private int currentSelection;

	/**
	 * No-op default, so touches never need a null check.
	 */
	OnPageSelectedListener onPageSelectedListener = (i) -> {
	};

	public interface OnPageSelectedListener {
		void onPageSelected(int position);
	}

	public PagerIndicator(Context context) {
		super(context);
		initialize();
	}

	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initialize();
	}

	private void initialize() {
		colorFilterNormal = new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.black_20_alpha), PorterDuff.Mode.SRC_IN);
		colorFilterFocused = new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);

		setOrientation(HORIZONTAL);
		// Being clickable makes the view's own touch handling consume ACTION_DOWN, for which this
		// listener returns false, so MOVE and UP events keep arriving.
		setClickable(true);
		setOnTouchListener((v, event) -> {
			boolean result = false;

			switch (MotionEventCompat.getActionMasked(event)) {
				case MotionEvent.ACTION_MOVE:
				case MotionEvent.ACTION_UP:
					final float x = event.getX();
					if (getChildCount() > 0) {
						// start and finish are the left edges of the first and last dots; a touch
						// before the first dot or past the last dot's left edge clamps to the end
						// pages.
						final float start = getChildAt(0).getX();
						final float finish = getChildAt(getChildCount() - 1).getX();

						if (x < start) {
							onPageSelectedListener.onPageSelected(0);
						}
						else if (x > finish) {
							onPageSelectedListener.onPageSelected(getChildCount() - 1);
						}
						else {
							// The width is truncated to an int. Example: 5 dots at x 0..80 give
							// width 20, so x = 50 picks page 2.
							final float width = (int) ((finish - start) / (getChildCount() - 1));
							final float diff = (x - start);
							final int chosen = (int) (diff / width);
							onPageSelectedListener.onPageSelected(chosen);
						}
					}
					result = true;
					break;
			}

			return result;
		});
	}

	public final void attachToViewPager(@NonNull final ViewPager viewPager, @NonNull final PagerAdapter adapter) {
		// Each call adds another observer and page listener; none is ever removed.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				syncSelection(viewPager, adapter);
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Stored so setColors can redraw the same dot later.
				currentSelection = position;
				syncSelection(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		syncSelection(viewPager, adapter);
	}

	private void syncSelection(@NonNull final ViewPager viewPager, @NonNull final PagerAdapter adapter) {
		final int position = viewPager.getCurrentItem();

		long count = adapter.getCount();
		currentSelection = position;
		if (metadataCallback != null) {
			// A callback total overrides the adapter count, so the row can show a number of dots
			// other than the pager's page count.
			count = metadataCallback.getTotal();
		}
		while (getChildCount() != count) {
			if (getChildCount() > count) {
				// Dots are removed from the front and pushed for reuse; the loop ends when the
				// child count equals count.
				views.push(getChildAt(0));
				removeView(views.peek());
			}
			else if (getChildCount() < count) {
				View child = views.isEmpty() ? LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_pager_indicator_view, this, false) : views.pop();
				addView(child);
			}
		}

		syncSelection(position);
	}

	private void syncSelection(final int position) {
		for (int i = 0; i < getChildCount(); i++) {
			if (position == i) {
				// Each child is cast to ImageView, so the root of the inflated dot layout must be
				// an ImageView.
				ImageView mView = (ImageView) getChildAt(i);
				mView.setColorFilter(colorFilterFocused);
			}
			else {
				ImageView mView = (ImageView) getChildAt(i);
				mView.setColorFilter(colorFilterNormal);
			}
		}
	}

	public final void setColors(@ColorInt final int normal, @ColorInt final int focused) {
		colorFilterNormal = new PorterDuffColorFilter(normal, PorterDuff.Mode.SRC_IN);
		colorFilterFocused = new PorterDuffColorFilter(focused, PorterDuff.Mode.SRC_IN);

		// Cause to redraw with new colors.
		syncSelection(currentSelection);
	}

	public void setOnPageSelectedListener(final OnPageSelectedListener onPageSelectedListener) {
		this.onPageSelectedListener = onPageSelectedListener;
	}

	public interface MetadataCallback {
		long getTotal();
	}

	public void setMetadataCallback(MetadataCallback metadataCallback) {
		this.metadataCallback = metadataCallback;
	}
}
