package com.galrotro.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for the promo code screen. It holds a CoordinatorLayout root and thirteen child
 * views.
 */
public final class ActivityPromoCodeBinding implements ViewBinding {
  /**
   * Here rootView is public, so callers can read it directly as well as through getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroButton addAnotherCode;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final GalroTroButton buttonApply;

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
}
