/*
 * Changes the consumed flag for nested flings coming from a RecyclerView, based on fling direction
 * and list position, before the stock AppBarLayout behavior handles the fling.
 */
package com.galrotro.android.ui.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class RecyclerViewFlingBehavior extends AppBarLayout.Behavior {
   public RecyclerViewFlingBehavior() {
   }

   public RecyclerViewFlingBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
      if (target instanceof RecyclerView) {
         RecyclerView recyclerView = (RecyclerView) target;

         // Positive velocityY, or a list scrolled away from its top, makes consumed true; only a
         // non-positive fling on a list at offset 0 passes false, and other targets keep the
         // caller's value.
         consumed = velocityY > 0 || recyclerView.computeVerticalScrollOffset() > 0;
      }

      return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
   }
}
