/*
 * Binds the fragment_user_edit layout under a CoordinatorLayout root. Its children are a user
 * photo with an add-photo image and a progress bar, first name, last name and username fields, a
 * save button, the app bar, a content-loading frame, the nonInputFocusTarget ConstraintLayout, and
 * four background, container and divider views. inflate creates the layout and hands its root to
 * bind, which resolves the fourteen children by ID in field order and builds the binding only when
 * all are present. The first missing child ends bind with a NullPointerException naming its ID.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;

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

  /**
   * userPhoto and imageAddPhoto are both ImageView and are told apart only by their IDs,
   * user_photo and image_add_photo.
   */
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

  @NonNull
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate yields the layout root itself; adding it to parent happens
    // next, only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_edit, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; bind still receives root, so getRoot returns the layout
      // root, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserEditBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id naming the absent view. Worked case:
    // with user_photo missing, the eight lookups from image_add_photo to user_last_name pass, id
    // is R.id.user_photo at the break, and the message reads Missing required view with ID:
    // followed by that resource's full name.
    missingId: {
      id = R.id.image_add_photo;
      ImageView imageAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageAddPhoto == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      BrandAppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_progress_view;
      ContentLoadingFrameLayout layoutProgressView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressView == null) {
        break missingId;
      }

      id = R.id.non_input_focus_target;
      // The assignment casts whatever view carries this ID to ConstraintLayout, so a different
      // view type under the ID throws ClassCastException rather than the missing-view exception.
      ConstraintLayout nonInputFocusTarget = ViewBindings.findChildViewById(rootView, id);
      if (nonInputFocusTarget == null) {
        break missingId;
      }

      // progressImage is a GalroTroProgressBar, separate from the layoutProgressView frame found
      // just before.
      id = R.id.progress_image;
      GalroTroProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.save;
      GalroTroButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.user_first_name;
      GalroTroEditText userFirstName = ViewBindings.findChildViewById(rootView, id);
      if (userFirstName == null) {
        break missingId;
      }

      id = R.id.user_last_name;
      GalroTroEditText userLastName = ViewBindings.findChildViewById(rootView, id);
      if (userLastName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_username;
      GalroTroEditText userUsername = ViewBindings.findChildViewById(rootView, id);
      if (userUsername == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_container;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root must be a CoordinatorLayout or the cast
      // throws.
      return new FragmentUserEditBinding((CoordinatorLayout) rootView, imageAddPhoto, layoutAppBar, layoutProgressView, nonInputFocusTarget, progressImage, save, userFirstName, userLastName, userPhoto, userUsername, viewBackground, viewContainer, viewDivider, viewDividerBottom);
    }
    // getResourceName expands the integer ID into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
