package com.galrotro.android.dayofevent.widgets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.AlignedCropImageView;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Only rootView and header are guaranteed. Check the other views for null before use.
 */
public final class SgeWidgetsGenericImageCardViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @Nullable
  public final GalroTroButton button1;

  @Nullable
  public final GalroTroButton button2;

  @Nullable
  public final TextView description;

  /**
   * The header image is the one child the binding always holds.
   */
  @NonNull
  public final AlignedCropImageView header;

  @Nullable
  public final TextView headline;

  @Nullable
  public final ImageView icon;

  @Nullable
  public final ConstraintLayout layoutConstraint;

  /**
   * Fields are assigned exactly as passed. Nullable arguments may stay null.
   */
  public SgeWidgetsGenericImageCardViewBinding(@NonNull View rootView,
      @Nullable GalroTroButton button1, @Nullable GalroTroButton button2,
      @Nullable TextView description, @NonNull AlignedCropImageView header,
      @Nullable TextView headline, @Nullable ImageView icon,
      @Nullable ConstraintLayout layoutConstraint) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.description = description;
    this.header = header;
    this.headline = headline;
    this.icon = icon;
    this.layoutConstraint = layoutConstraint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
