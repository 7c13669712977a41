/*
 * An image button that toggles between a tracked and an untracked drawable on each click and
 * reports the new state to one listener. Both drawables come from styled attributes, with
 * fallbacks when those are absent, and the view keeps a 48dp minimum size. Clicks always go
 * through the view's own onClick, so outside code must use the tracked-state listener, not a plain
 * click listener.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.galrotro.android.R;
import com.galrotro.android.utilities.ViewUtils;

/** Heart button for tracking. */
public final class TrackingHeartButton extends AppCompatImageView implements View.OnClickListener {

  /**
   * Optional; while null, clicks still flip the drawable but nobody is notified.
   */
  private OnTrackedChangedListener onTrackedChangedListener;
  private boolean isTracking;
  private Drawable drawableTracked;
  private Drawable drawableUntracked;

  public TrackingHeartButton(Context context) {
    super(context);
    init(context, null);
  }

  public TrackingHeartButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public TrackingHeartButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrackingHeartButton);
    drawableTracked =
        ContextCompat.getDrawable(context, a.getResourceId(0, 2130837891));
    drawableUntracked =
        ContextCompat.getDrawable(
            context, a.getResourceId(1, 2130837894));

    a.recycle();

    int sideLengthPx = (int) ViewUtils.dpToPx(context, 48);
    setMinimumHeight(sideLengthPx);
    setMinimumWidth(sideLengthPx);

    // Applies the drawable for the current state, which is still false here, so a new button shows
    // the untracked image.
    setTracking(isTracking);

    // Registers through super because this class's own setOnClickListener throws.
    super.setOnClickListener(this);
  }

  public final void setTracking(boolean isTracking) {
    this.isTracking = isTracking;
    setImageDrawable(isTracking ? drawableTracked : drawableUntracked);
  }

  /**
   * Rejects outside click listeners so nothing can replace the toggle in onClick and put the
   * drawable and the reported state out of step.
   */
  @Override
  public final void setOnClickListener(View.OnClickListener l) {
    throw new IllegalStateException("Use OnTrackedChangedListener instead");
  }

  public final void setOnTrackChangedListener(OnTrackedChangedListener onTrackedChangedListener) {
    this.onTrackedChangedListener = onTrackedChangedListener;
  }

  @Override
  public final void onClick(View v) {
    // Toggles before notifying, so the listener receives the state now on screen.
    setTracking(!isTracking);
    if (onTrackedChangedListener != null) {
      onTrackedChangedListener.onTrackedChanged(this, isTracking);
    }
  }

  public interface OnTrackedChangedListener {
    void onTrackedChanged(TrackingHeartButton view, boolean isTracking);
  }
}
