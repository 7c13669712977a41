/*
 * Binds the activity_promo_code layout, rooted in a CoordinatorLayout, to typed references for
 * thirteen child views: buttons, the promo code entry field and its input layout, imagery, an app
 * bar, a MultiStateView, a progress bar and title and success texts. inflate() builds the tree and
 * passes it to bind(), which resolves every child by id in a fixed order and constructs the
 * binding only when all are present. Unlike the other bindings here, rootView is public as well as
 * reachable through getRoot().
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ActivityPromoCodeBinding implements ViewBinding {
  /**
   * Public, so it can be read without calling getRoot(); both give the same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroButton addAnotherCode;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final GalroTroButton buttonApply;

  /**
   * Editable field at edit_promo_code; its wrapping GalroTroTextInputLayout is bound separately as
   * editPromoCodeInput, and both must exist.
   */
  @NonNull
  public final GalroTroEditText editPromoCode;

  @NonNull
  public final GalroTroTextInputLayout editPromoCodeInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout layoutEntry;

  @NonNull
  public final LinearLayout layoutPromoCodeImagery;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final GalroTroContentLoadingProgressBar progress;

  @NonNull
  public final GalroTroTextView textSuccess;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * Arguments are stored in field order. Same-typed pairs can be swapped without a compile error,
   * for example the two GalroTroButtons, the three LinearLayouts and the two GalroTroTextViews.
   */
  public ActivityPromoCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroButton addAnotherCode, @NonNull LinearLayout bottomWrapper,
      @NonNull GalroTroButton buttonApply, @NonNull GalroTroEditText editPromoCode,
      @NonNull GalroTroTextInputLayout editPromoCodeInput, @NonNull ImageView iconImage,
      @NonNull BrandAppBarLayout layoutAppBar, @NonNull LinearLayout layoutEntry,
      @NonNull LinearLayout layoutPromoCodeImagery, @NonNull MultiStateView multiStateView,
      @NonNull GalroTroContentLoadingProgressBar progress, @NonNull GalroTroTextView textSuccess,
      @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.addAnotherCode = addAnotherCode;
    this.bottomWrapper = bottomWrapper;
    this.buttonApply = buttonApply;
    this.editPromoCode = editPromoCode;
    this.editPromoCodeInput = editPromoCodeInput;
    this.iconImage = iconImage;
    this.layoutAppBar = layoutAppBar;
    this.layoutEntry = layoutEntry;
    this.layoutPromoCodeImagery = layoutPromoCodeImagery;
    this.multiStateView = multiStateView;
    this.progress = progress;
    this.textSuccess = textSuccess;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToRoot is false so attaching
    // happens below, and only when attachToParent is true. Passing true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() validates every child, so inflate() never returns a binding with an unresolved view.
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // while keeping id set to the view that was missing. Lookups run in alphabetical id order, so
    // with both button_apply and text_title absent the message names button_apply, the first miss.
    missingId: {
      id = R.id.add_another_code;
      GalroTroButton addAnotherCode = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherCode == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.button_apply;
      GalroTroButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.edit_promo_code;
      GalroTroEditText editPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (editPromoCode == null) {
        break missingId;
      }

      id = R.id.edit_promo_code_input;
      GalroTroTextInputLayout editPromoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (editPromoCodeInput == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      BrandAppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_entry;
      LinearLayout layoutEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntry == null) {
        break missingId;
      }

      id = R.id.layout_promo_code_imagery;
      LinearLayout layoutPromoCodeImagery = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoCodeImagery == null) {
        break missingId;
      }

      id = R.id.multi_state_view;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.progress;
      GalroTroContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_success;
      GalroTroTextView textSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all children were found. Arguments follow the constructor's
      // field order.
      return new ActivityPromoCodeBinding((CoordinatorLayout) rootView, addAnotherCode, bottomWrapper, buttonApply, editPromoCode, editPromoCodeInput, iconImage, layoutAppBar, layoutEntry, layoutPromoCodeImagery, multiStateView, progress, textSuccess, textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the missing view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
