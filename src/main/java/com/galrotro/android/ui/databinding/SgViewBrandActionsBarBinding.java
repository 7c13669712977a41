/*
 * Binds the brand actions bar layout, rooted at a BrandActionsBar, to a navigation icon, three
 * action icons, a background view behind each of those four icons and a ConstraintLayout for the
 * navigation area. inflate merges the layout into the given parent and binds that parent, which
 * must be the BrandActionsBar. bind checks nine children in a fixed order and throws naming the
 * first one that is absent.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.brand.BrandActionsBar;

public final class SgViewBrandActionsBarBinding implements ViewBinding {
  @NonNull
  private final BrandActionsBar rootView;

  @NonNull
  public final ImageView imageActionOne;

  @NonNull
  public final ImageView imageActionThree;

  @NonNull
  public final ImageView imageActionTwo;

  @NonNull
  public final ImageView imageNavigation;

  @NonNull
  public final ConstraintLayout navigationLayout;

  /**
   * Plain View fields: bind only checks that a view with each id exists, not its widget type.
   */
  @NonNull
  public final View viewIconBackgroundNavigation;

  @NonNull
  public final View viewIconBackgroundOne;

  @NonNull
  public final View viewIconBackgroundThree;

  @NonNull
  public final View viewIconBackgroundTwo;

  /**
   * Parameters list three before two, for both the images and the backgrounds, matching the lookup
   * order in bind. Passing views in numeric order would swap the two and three fields.
   */
  public SgViewBrandActionsBarBinding(@NonNull BrandActionsBar rootView, @NonNull ImageView imageActionOne, @NonNull ImageView imageActionThree, @NonNull ImageView imageActionTwo, @NonNull ImageView imageNavigation, @NonNull ConstraintLayout navigationLayout, @NonNull View viewIconBackgroundNavigation, @NonNull View viewIconBackgroundOne, @NonNull View viewIconBackgroundThree, @NonNull View viewIconBackgroundTwo) {
    this.rootView = rootView;
    this.imageActionOne = imageActionOne;
    this.imageActionThree = imageActionThree;
    this.imageActionTwo = imageActionTwo;
    this.imageNavigation = imageNavigation;
    this.navigationLayout = navigationLayout;
    this.viewIconBackgroundNavigation = viewIconBackgroundNavigation;
    this.viewIconBackgroundOne = viewIconBackgroundOne;
    this.viewIconBackgroundThree = viewIconBackgroundThree;
    this.viewIconBackgroundTwo = viewIconBackgroundTwo;
  }

  @Override
  @NonNull
  public BrandActionsBar getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewBrandActionsBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so parent, not a new view, is bound
    // as the root.
    inflater.inflate(R.layout.sg_view_brand_actions_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewBrandActionsBarBinding bind(@NonNull View rootView) {
    int id;
    // Because the search stops at the first miss, the order decides what is reported. With
    // image_action_two and image_navigation both absent, the message names image_action_two.
    missingId: {
      id = R.id.image_action_one;
      ImageView imageActionOne = ViewBindings.findChildViewById(rootView, id);
      if (imageActionOne == null) {
        break missingId;
      }

      id = R.id.image_action_three;
      ImageView imageActionThree = ViewBindings.findChildViewById(rootView, id);
      if (imageActionThree == null) {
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

      id = R.id.navigation_layout;
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.view_icon_background_navigation;
      View viewIconBackgroundNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBackgroundNavigation == null) {
        break missingId;
      }

      id = R.id.view_icon_background_one;
      View viewIconBackgroundOne = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBackgroundOne == null) {
        break missingId;
      }

      id = R.id.view_icon_background_three;
      View viewIconBackgroundThree = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBackgroundThree == null) {
        break missingId;
      }

      id = R.id.view_icon_background_two;
      View viewIconBackgroundTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBackgroundTwo == null) {
        break missingId;
      }

      // A root that is not a BrandActionsBar throws ClassCastException only here, after all nine
      // children have been found.
      return new SgViewBrandActionsBarBinding((BrandActionsBar) rootView, imageActionOne, imageActionThree, imageActionTwo, imageNavigation, navigationLayout, viewIconBackgroundNavigation, viewIconBackgroundOne, viewIconBackgroundThree, viewIconBackgroundTwo);
    }
    // id holds the id assigned just before the failed lookup, for example R.id.navigation_layout
    // if that layout is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
