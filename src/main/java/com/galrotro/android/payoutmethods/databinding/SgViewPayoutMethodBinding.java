/*
 * Holds typed references to the six child views of the sg_view_payout_method layout under a
 * ConstraintLayout root. inflate expands that layout without attaching it, adds it to the parent
 * only when asked, and then hands it to bind. bind looks up each child by ID in order and throws a
 * NullPointerException naming the first missing one. The constructor and rootView are public, so
 * an instance can also be built directly from existing views.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewPayoutMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View disabledOverlay;

  @NonNull
  public final ForegroundImageView editPayout;

  @NonNull
  public final GalroTroTextView payoutBody;

  @NonNull
  public final ImageView payoutImage;

  @NonNull
  public final GalroTroTextView payoutTitle;

  @NonNull
  public final View selectedBorder;

  public SgViewPayoutMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View disabledOverlay, @NonNull ForegroundImageView editPayout,
      @NonNull GalroTroTextView payoutBody, @NonNull ImageView payoutImage,
      @NonNull GalroTroTextView payoutTitle, @NonNull View selectedBorder) {
    this.rootView = rootView;
    this.disabledOverlay = disabledOverlay;
    this.editPayout = editPayout;
    this.payoutBody = payoutBody;
    this.payoutImage = payoutImage;
    this.payoutTitle = payoutTitle;
    this.selectedBorder = selectedBorder;
  }

  /** {@inheritDoc} */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewPayoutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachment is wanted, so the returned view is
    // the layout root rather than the parent, which is what bind must receive. Attachment then
    // happens by hand below.
    View root = inflater.inflate(R.layout.sg_view_payout_method, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewPayoutMethodBinding bind(@NonNull View rootView) {
    // After a break, this keeps the ID of the failed lookup, so the exception names exactly the
    // first absent view.
    int id;
    missingId: {
      // The order of lookups decides which missing view is reported; if both edit_payout and
      // payout_title are absent, only edit_payout is named.
      id = R.id.disabled_overlay;
      View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlay == null) {
        break missingId;
      }

      id = R.id.edit_payout;
      ForegroundImageView editPayout = ViewBindings.findChildViewById(rootView, id);
      if (editPayout == null) {
        break missingId;
      }

      id = R.id.payout_body;
      GalroTroTextView payoutBody = ViewBindings.findChildViewById(rootView, id);
      if (payoutBody == null) {
        break missingId;
      }

      id = R.id.payout_image;
      ImageView payoutImage = ViewBindings.findChildViewById(rootView, id);
      if (payoutImage == null) {
        break missingId;
      }

      id = R.id.payout_title;
      GalroTroTextView payoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (payoutTitle == null) {
        break missingId;
      }

      id = R.id.selected_border;
      View selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all six lookups succeed.
      return new SgViewPayoutMethodBinding((ConstraintLayout) rootView, disabledOverlay, editPayout,
          payoutBody, payoutImage, payoutTitle, selectedBorder);
    }
    // Resolves the numeric ID to its resource name so the message reads as a layout name and not a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
