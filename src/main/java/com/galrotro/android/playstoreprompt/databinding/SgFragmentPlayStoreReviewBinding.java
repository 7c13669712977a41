package com.galrotro.android.playstoreprompt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for the Play Store review fragment. Every view field is final and non-null, so each
 * view must exist in the layout.
 */
public final class SgFragmentPlayStoreReviewBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView body;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GalroTroButton leftButton;

  @NonNull
  public final GalroTroButton rightButton;

  /**
   * A ConstraintLayout Group. Visibility set on it propagates to every view it references, so
   * toggle those views through the group.
   */
  @NonNull
  public final Group thumbsGroup;

  @NonNull
  public final ImageView thumbsdown;

  @NonNull
  public final ImageView thumbsup;

  @NonNull
  public final GalroTroTextView title;

  /**
   * The layout's root is a ScrollView, while constraintLayout is a separate view inside it. Only
   * the child views are kept as fields.
   */
  public SgFragmentPlayStoreReviewBinding(@NonNull ScrollView rootView,
      @NonNull GalroTroTextView body, @NonNull ConstraintLayout constraintLayout,
      @NonNull GalroTroButton leftButton, @NonNull GalroTroButton rightButton,
      @NonNull Group thumbsGroup, @NonNull ImageView thumbsdown, @NonNull ImageView thumbsup,
      @NonNull GalroTroTextView title) {
    this.body = body;
    this.constraintLayout = constraintLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.thumbsGroup = thumbsGroup;
    this.thumbsdown = thumbsdown;
    this.thumbsup = thumbsup;
    this.title = title;
  }

  @Override
  public View getRoot() {
    throw null;
  }
}
