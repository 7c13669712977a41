/*
 * Interpolates between two Rect bounds for property animators, moving each edge on its own and
 * rounding to the nearest pixel, and returns a new Rect each call.
 */
package com.galrotro.android.ui.animation;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class BoundsTypeEvaluator implements TypeEvaluator {
   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      Rect start = (Rect)startValue;
      Rect end = (Rect)endValue;
      // Example: left 10 to 30 at fraction 0.25 gives 10 + (int) (5.5) = 15.
      int left = start.left + (int) ((end.left - start.left) * fraction + 0.5f);
      int top = start.top + (int) ((end.top - start.top) * fraction + 0.5f);
      int right = start.right + (int) ((end.right - start.right) * fraction + 0.5f);
      int bottom = start.bottom + (int) ((end.bottom - start.bottom) * fraction + 0.5f);
      return new Rect(left, top, right, bottom);
   }
}
