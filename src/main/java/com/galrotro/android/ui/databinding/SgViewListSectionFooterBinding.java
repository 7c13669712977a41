/*
 * Binds the required child views of a ListSectionFooterView. inflate adds the
 * sg_view_list_section_footer content straight into the given parent and then binds that parent,
 * so the parent is the root and must be a ListSectionFooterView. bind looks the children up in a
 * fixed order and throws at the first one missing, naming it.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.list.ListSectionFooterView;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewListSectionFooterBinding implements ViewBinding {
  @NonNull
  private final ListSectionFooterView rootView;

  @NonNull
  public final GalroTroButton buttonOne;

  @NonNull
  public final GalroTroButton buttonTwo;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final GalroTroProgressBar progressLoading;

  @NonNull
  public final GalroTroTextView supportTitle;

  public SgViewListSectionFooterBinding(@NonNull ListSectionFooterView rootView, @NonNull GalroTroButton buttonOne, @NonNull GalroTroButton buttonTwo, @NonNull ImageView imageError, @NonNull GalroTroProgressBar progressLoading, @NonNull GalroTroTextView supportTitle) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.imageError = imageError;
    this.progressLoading = progressLoading;
    this.supportTitle = supportTitle;
  }

  @Override
  @NonNull
  public ListSectionFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewListSectionFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent cannot be null, because the content is inflated into it and it then becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the content, so there is no new root view to
    // bind; the parent is bound instead.
    inflater.inflate(R.layout.sg_view_list_section_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewListSectionFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view just tried. A full
    // success returns from inside the block.
    missingId: {
      id = R.id.button_one;
      GalroTroButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      // For example, if button_one exists but button_two does not, the break happens here and the
      // exception names button_two; the later ids are never checked.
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

      id = R.id.progress_loading;
      GalroTroProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.support_title;
      GalroTroTextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a parent of the wrong type throws ClassCastException only
      // after all five children were found.
      return new SgViewListSectionFooterBinding((ListSectionFooterView) rootView, buttonOne, buttonTwo, imageError, progressLoading, supportTitle);
    }
    // getResourceName converts the failing int id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
