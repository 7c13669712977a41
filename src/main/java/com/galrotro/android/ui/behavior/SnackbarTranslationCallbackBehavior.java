/*
 * Works out how far a view should shift up to stay clear of Snackbars in the same
 * CoordinatorLayout. Every Snackbar layout is a dependency, and when one changes, is removed or
 * the child is laid out, calculateTranslationY rescans the child's current dependencies and stores
 * the result in translationY.
 */
package com.galrotro.android.ui.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class SnackbarTranslationCallbackBehavior extends CoordinatorLayout.Behavior<View> {
   /**
    * Zero or negative: the largest upward shift any current Snackbar needs, or 0 when none is
    * shown.
    */
   private float translationY;

   public SnackbarTranslationCallbackBehavior() {
   }

   public SnackbarTranslationCallbackBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      return dependency instanceof Snackbar.SnackbarLayout;
   }

   @Override
   public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
      if (dependency instanceof Snackbar.SnackbarLayout) {
         this.calculateTranslationY(parent, child);
         return true;
      }

      return false;
   }

   @Override
   public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
      if (dependency instanceof Snackbar.SnackbarLayout) {
         this.calculateTranslationY(parent, child);
      }
   }

   private void calculateTranslationY(CoordinatorLayout parent, View child) {
      this.translationY = 0.0F;
      List<View> dependencies = parent.getDependencies(child);
      for (int i = 0; i < dependencies.size(); i++) {
         View view = dependencies.get(i);
         if (view instanceof Snackbar.SnackbarLayout) {
            // Example: a 48 px Snackbar at translation 0 gives -48, and halfway in at translation
            // 24 gives -24; with several, min keeps the largest shift.
            this.translationY = Math.min(this.translationY, ViewCompat.getTranslationY(view) - (float)view.getHeight());
         }
      }
   }

   @Override
   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      // CoordinatorLayout lays the child out normally first; returning true tells it the layout
      // was handled here.
      parent.onLayoutChild(child, layoutDirection);
      calculateTranslationY(parent, child);
      return true;
   }
}
