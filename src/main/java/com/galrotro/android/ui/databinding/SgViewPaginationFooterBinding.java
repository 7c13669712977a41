/*
 * Binds the required child views of a ViewPaginationFooter: buttons, error image and text, the
 * icon and text containers, and a loading bar. inflate puts the sg_view_pagination_footer content
 * directly into the given parent and binds that parent, so the parent is the root and must be a
 * ViewPaginationFooter. bind resolves the children one by one and throws at the first that is
 * missing, naming its resource.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.view.ViewPaginationFooter;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewPaginationFooterBinding implements ViewBinding {
  /**
   * Holds the parent that inflate filled, cast to ViewPaginationFooter in bind.
   */
  @NonNull
  private final ViewPaginationFooter rootView;

  @NonNull
  public final GalroTroButton buttonOne;

  @NonNull
  public final GalroTroButton buttonTwo;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final LinearLayout layoutTextAndButtons;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressLoading;

  @NonNull
  public final GalroTroTextView textError;

  public SgViewPaginationFooterBinding(@NonNull ViewPaginationFooter rootView, @NonNull GalroTroButton buttonOne, @NonNull GalroTroButton buttonTwo, @NonNull ImageView imageError, @NonNull FrameLayout layoutIcon, @NonNull LinearLayout layoutTextAndButtons, @NonNull GalroTroContentLoadingProgressBar progressLoading, @NonNull GalroTroTextView textError) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.imageError = imageError;
    this.layoutIcon = layoutIcon;
    this.layoutTextAndButtons = layoutTextAndButtons;
    this.progressLoading = progressLoading;
    this.textError = textError;
  }

  @Override
  @NonNull
  public ViewPaginationFooter getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewPaginationFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the content is inflated into it and it is then
    // bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent. The returned view is not used, since the parent
    // itself is bound next.
    inflater.inflate(R.layout.sg_view_pagination_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewPaginationFooterBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order. The first missing one breaks out with id still set to
    // it, so the later ones are never tried.
    missingId: {
      id = R.id.button_one;
      GalroTroButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      GalroTroButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      // Example: if both layout_icon and text_error are absent, the break happens here at the
      // fourth lookup and the message names layout_icon.
      id = R.id.layout_icon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layout_text_and_buttons;
      LinearLayout layoutTextAndButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAndButtons == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      GalroTroContentLoadingProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_error;
      GalroTroTextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // Reached only when all seven children exist. The root cast follows, so a parent of another
      // type fails with ClassCastException.
      return new SgViewPaginationFooterBinding((ViewPaginationFooter) rootView, buttonOne, buttonTwo, imageError, layoutIcon, layoutTextAndButtons, progressLoading, textError);
    }
    // The message appends the full resource name of the id that failed, such as the one for
    // layout_icon in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
