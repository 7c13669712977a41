/*
 * Binds an ingestion view to a ConstraintLayout container, a dismiss image, a rounded status
 * image, text views for a file name and for primary and secondary text, and a divider view. Every
 * reference is stored once by the constructor and never reassigned, so a binding stays tied to the
 * views it was built with. Callers read the children as public final fields and the root through
 * getRoot.
 */
package com.galrotro.mytickets.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedIngestionView;

public final class SgeTicketsIngestionViewBinding implements ViewBinding {
  @NonNull
  private final MyTicketsBuzzfeedIngestionView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageDismiss;

  /**
   * Declared as RoundedCornerImageView rather than ImageView, unlike imageDismiss, so its own API
   * is available without a cast.
   */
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

  public SgeTicketsIngestionViewBinding(
      @NonNull MyTicketsBuzzfeedIngestionView rootView,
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
  public MyTicketsBuzzfeedIngestionView getRoot() {
    return rootView;
  }
}
