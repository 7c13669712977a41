package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;

/**
 * Binding for a CoordinatorLayout-rooted screen. Unlike most bindings here, rootView is a public
 * field, and it is the same object getRoot() returns.
 */
public final class FragmentUserEditBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageAddPhoto;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final ContentLoadingFrameLayout layoutProgressView;

  @NonNull
  public final ConstraintLayout nonInputFocusTarget;

  @NonNull
  public final GalroTroProgressBar progressImage;

  @NonNull
  public final GalroTroButton save;

  @NonNull
  public final GalroTroEditText userFirstName;

  @NonNull
  public final GalroTroEditText userLastName;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final GalroTroEditText userUsername;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewContainer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerBottom;

  /**
   * Argument order must match exactly. Three GalroTroEditText, two ImageView and four View
   * parameters share types. Swapping, for example, userFirstName with userLastName or userPhoto
   * with imageAddPhoto still compiles but binds the wrong view.
   */
  public FragmentUserEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageAddPhoto, @NonNull BrandAppBarLayout layoutAppBar,
      @NonNull ContentLoadingFrameLayout layoutProgressView,
      @NonNull ConstraintLayout nonInputFocusTarget, @NonNull GalroTroProgressBar progressImage,
      @NonNull GalroTroButton save, @NonNull GalroTroEditText userFirstName,
      @NonNull GalroTroEditText userLastName, @NonNull ImageView userPhoto,
      @NonNull GalroTroEditText userUsername, @NonNull View viewBackground,
      @NonNull View viewContainer, @NonNull View viewDivider, @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.imageAddPhoto = imageAddPhoto;
    this.layoutAppBar = layoutAppBar;
    this.layoutProgressView = layoutProgressView;
    this.nonInputFocusTarget = nonInputFocusTarget;
    this.progressImage = progressImage;
    this.save = save;
    this.userFirstName = userFirstName;
    this.userLastName = userLastName;
    this.userPhoto = userPhoto;
    this.userUsername = userUsername;
    this.viewBackground = viewBackground;
    this.viewContainer = viewContainer;
    this.viewDivider = viewDivider;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
