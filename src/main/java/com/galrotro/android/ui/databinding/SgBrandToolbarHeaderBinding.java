/*
 * Binds the brand toolbar header layout, rooted at a BrandToolbarHeaderView, to three image views,
 * a title, a subtitle and a divider view. inflate merges the layout into the given parent and
 * binds that parent, so the header view passed in becomes the root. bind checks the children one
 * by one and stops at the first gap, reporting that id.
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
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgBrandToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final BrandToolbarHeaderView rootView;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final ImageView imageActionTwo;

  @NonNull
  public final ImageView imageNavigation;

  @NonNull
  public final GalroTroTextView textSubtitle;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View viewDivider;

  public SgBrandToolbarHeaderBinding(@NonNull BrandToolbarHeaderView rootView, @NonNull ImageView imageAction, @NonNull ImageView imageActionTwo, @NonNull ImageView imageNavigation, @NonNull GalroTroTextView textSubtitle, @NonNull GalroTroTextView textTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageAction = imageAction;
    this.imageActionTwo = imageActionTwo;
    this.imageNavigation = imageNavigation;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public BrandToolbarHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBrandToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent rather than returned as a new root, which is why parent,
    // not the inflate result, is bound.
    inflater.inflate(R.layout.sg_brand_toolbar_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SgBrandToolbarHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported. With text_title and view_divider both absent,
    // the exception names text_title because the search stops there.
    missingId: {
      id = R.id.image_action;
      ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.image_action_two;
      ImageView imageActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageActionTwo == null) {
        break missingId;
      }

      id = R.id.image_navigation;
      ImageView imageNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imageNavigation == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      GalroTroTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. Casting a root of another type to
      // BrandToolbarHeaderView throws ClassCastException.
      return new SgBrandToolbarHeaderBinding((BrandToolbarHeaderView) rootView, imageAction, imageActionTwo, imageNavigation, textSubtitle, textTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
