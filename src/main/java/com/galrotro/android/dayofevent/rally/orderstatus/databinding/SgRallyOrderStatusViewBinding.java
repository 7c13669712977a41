/*
 * Holds direct references to the views of the order status layout: a root view, heading, status
 * and description texts, a status image, a divider, an Epoxy list of action buttons and the
 * tracker view. All references are final and set once by the constructor, which does no checks, so
 * a null argument stays null in its field. getRoot hands back the stored root view.
 */
package com.galrotro.android.dayofevent.rally.orderstatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.dayofevent.rally.RallyOrderStatusTrackerView;

public final class SgRallyOrderStatusViewBinding implements ViewBinding {
  /** The root view. */
  public final View rootView;

  /** The action buttons view. */
  public final EpoxyRecyclerView actionButtons;

  /** The button divider view. */
  public final View buttonDivider;

  /** The description view. */
  public final TextView descriptionTextView;

  /** The heading view. */
  public final TextView headingTextView;

  /** The status image view. */
  public final ImageView statusImageView;

  /** The status view. */
  public final TextView statusTextView;

  /** The order status tracker view. */
  public final RallyOrderStatusTrackerView trackerView;

  /**
   * Arguments are assigned field by field in declaration order, and callers must keep that order
   * exactly: three parameters share type TextView and two share View, so swapping any of them
   * still compiles and silently binds the wrong view.
   */
  public SgRallyOrderStatusViewBinding(View rootView, EpoxyRecyclerView actionButtons,
      View buttonDivider, TextView descriptionTextView,
      TextView headingTextView, ImageView statusImageView,
      TextView statusTextView, RallyOrderStatusTrackerView trackerView) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.buttonDivider = buttonDivider;
    this.descriptionTextView = descriptionTextView;
    this.headingTextView = headingTextView;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
    this.trackerView = trackerView;
  }

  /**
   * Returns the rootView given to the constructor; nothing here checks that it is the parent of
   * the other stored views.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
