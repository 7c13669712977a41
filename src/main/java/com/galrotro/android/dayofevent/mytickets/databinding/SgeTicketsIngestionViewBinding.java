/*
 * Gives typed access to seven views of an item layout: a ConstraintLayout, a dismiss image, a
 * rounded status image, three text views for a file name and primary and secondary text, and a
 * divider. inflate adds the layout to a parent and binds that parent, so getRoot returns it. bind
 * fetches the views in field order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsIngestionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageDismiss;

  @NonNull
  public final RoundedCornerImageView imageStatus;

  @NonNull
  public final GalroTroTextView textFileName;

  @NonNull
  public final GalroTroTextView textPrimary;

  @NonNull
  public final GalroTroTextView textSecondary;

  @NonNull
  public final View viewDivider;

  /**
   * Three adjacent GalroTroTextView arguments (file name, primary, secondary) are positional, so
   * reordering them compiles but shows text in the wrong place.
   */
  public SgeTicketsIngestionViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageDismiss,
      @NonNull RoundedCornerImageView imageStatus, @NonNull GalroTroTextView textFileName,
      @NonNull GalroTroTextView textPrimary, @NonNull GalroTroTextView textSecondary,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageDismiss = imageDismiss;
    this.imageStatus = imageStatus;
    this.textFileName = textFileName;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsIngestionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, inflate attaches the new views to it and returns parent, which is
    // why bind receives parent. Repeating the call on one parent adds a second set, and bind then
    // takes the first set found among parent's children.
    inflater.inflate(R.layout.sge_tickets_ingestion_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsIngestionViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and end at the first miss, so when text_primary and
    // view_divider are both absent, only text_primary is reported.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_dismiss;
      ImageView imageDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imageDismiss == null) {
        break missingId;
      }

      id = R.id.image_status;
      // The generic result is cast to RoundedCornerImageView on assignment, so a view of another
      // class with id image_status throws ClassCastException, not the missing-view message.
      RoundedCornerImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.text_file_name;
      GalroTroTextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      id = R.id.text_primary;
      GalroTroTextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      GalroTroTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Held as plain View, so whatever view carries view_divider is accepted regardless of its
      // class.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new SgeTicketsIngestionViewBinding(rootView, constraintLayout, imageDismiss, imageStatus, textFileName, textPrimary, textSecondary, viewDivider);
    }
    // getResourceName yields the "package:id/entry" form; for example, an absent image_dismiss
    // produces a message ending in ":id/image_dismiss".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
