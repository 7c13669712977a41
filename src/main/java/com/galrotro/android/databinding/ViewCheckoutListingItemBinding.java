/*
 * Binds the views of the checkout listing item layout, an AppCompatImageView, an ImageView, two
 * text views and two Space views, after the layout is inflated into a caller's parent. inflate
 * attaches the views to that parent and binds against it, so the parent becomes the root. bind
 * checks the six ids in a fixed order and either passes the views to the constructor or throws a
 * NullPointerException naming the first missing one.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckoutListingItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView learnMore;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  /**
   * bottomSpace and topSpace are taken but not stored. Only image, learnMore, subtitle and title
   * are exposed. subtitle and title are both GalroTroTextView, so their order must match the
   * caller's.
   */
  public ViewCheckoutListingItemBinding(@NonNull View rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatImageView image, @NonNull ImageView learnMore,
      @NonNull GalroTroTextView subtitle, @NonNull GalroTroTextView title,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.image = image;
    this.learnMore = learnMore;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the next call binds the parent itself; if an
    // earlier child of parent already carries one of these ids, the search returns that view
    // first.
    inflater.inflate(R.layout.view_checkout_listing_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckoutListingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from bottom_space to top_space in this order; the first null result breaks
      // out, so that is the id reported.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.learn_more;
      // Declared as ImageView, so any ImageView subclass with the learn_more id is accepted; a
      // view that is not an ImageView throws ClassCastException at this assignment.
      ImageView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.subtitle;
      GalroTroTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // All six found views are passed in the constructor's parameter order; on the inflate path,
      // rootView here is the parent container.
      return new ViewCheckoutListingItemBinding(rootView, bottomSpace, image, learnMore, subtitle, title, topSpace);
    }
    // Reached only after a break; getResourceName converts the held id to its full resource name,
    // for example package:id/subtitle when subtitle was the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
