package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for an ingestion row: status image, dismiss image, file name, primary and secondary
 * text, plus a divider view.
 */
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

}
