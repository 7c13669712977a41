/*
 * Gives typed access to a ConstraintLayout holding three indicator views plus next and skip
 * buttons. It has no inflate method, so a binding comes only from bind on a view that already
 * exists, or from the constructor directly. bind looks up the five children by id in a fixed order
 * and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class OnboardingControlsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so it must be given the layout's root
   * itself, not a parent containing it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final View indicatorHolderOne;

  @NonNull
  public final View indicatorHolderTwo;

  @NonNull
  public final GalroTroButton next;

  @NonNull
  public final GalroTroButton skip;

  /**
   * Performs no checks; the non-null guarantee comes only from bind.
   */
  public OnboardingControlsBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
      @NonNull View indicatorHolderOne, @NonNull View indicatorHolderTwo,
      @NonNull GalroTroButton next, @NonNull GalroTroButton skip) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorHolderOne = indicatorHolderOne;
    this.indicatorHolderTwo = indicatorHolderTwo;
    this.next = next;
    this.skip = skip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingControlsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // When indicator and skip are both missing, the message names indicator, the first in this
      // order.
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_holder_one;
      View indicatorHolderOne = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHolderOne == null) {
        break missingId;
      }

      id = R.id.indicator_holder_two;
      View indicatorHolderTwo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHolderTwo == null) {
        break missingId;
      }

      id = R.id.next;
      GalroTroButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      GalroTroButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // All five views were found; a ClassCastException for a root that is not a ConstraintLayout
      // can only arise at this cast.
      return new OnboardingControlsBinding((ConstraintLayout) rootView, indicator,
          indicatorHolderOne, indicatorHolderTwo, next, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
