/*
 * Groups a root view with three children (a ConstraintLayout container, a no-parallax image
 * background view and a large card text view) behind final fields. The constructor only stores the
 * four references it is given, with no lookup or null check, and getRoot returns the stored root.
 */
package com.galrotro.mytickets.view.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;

public final class SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding implements ViewBinding {
    /**
     * Typed as a plain View rather than a layout class, so getRoot can return it with no cast.
     */
    public final View rootView;

    public final ConstraintLayout backgroundContainer;

    public final EventTicketsImageBackgroundCustomTicketsNoParallaxView customTicketsImageView;

    public final EventTicketsLargeCardTextView largeCardTextView;

    public SgeTicketsEventTicketsPointerFeaturedCustomTicketsViewBinding(View rootView,
            ConstraintLayout backgroundContainer,
            EventTicketsImageBackgroundCustomTicketsNoParallaxView customTicketsImageView,
            EventTicketsLargeCardTextView largeCardTextView) {
      this.rootView = rootView;
      this.backgroundContainer = backgroundContainer;
      this.customTicketsImageView = customTicketsImageView;
      this.largeCardTextView = largeCardTextView;
    }

    @Override
    public View getRoot() {
      return rootView;
    }

}
