/*
 * A CoordinatorLayout that offers each touch event to an optional listener before normal dispatch.
 * When the listener returns true the event counts as consumed, and the layout's own dispatch,
 * including its children, is skipped.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class InterceptingCoordinatorLayout extends CoordinatorLayout {

  public InterceptingCoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDispatchOnTouchListener(View.OnTouchListener onTouchListener) {
    this.onTouchListener = onTouchListener;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // With no listener set, or when the listener returns false, control falls through to the
    // standard CoordinatorLayout dispatch.
    if (onTouchListener != null) {
      if (onTouchListener.onTouch(this, ev)) {
        return true;
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * A null value turns interception off; it can also be replaced or cleared at any time through
   * setDispatchOnTouchListener.
   */
  public View.OnTouchListener onTouchListener;
}
