/*
 * Binds view_discovery_list_horizontal_tall_item_normal to a track button, a rounded image, three
 * text views and a social annotation view. inflate attaches the layout to parent and then binds
 * parent. bind looks the six ids up among the root's children in field order and throws a
 * NullPointerException naming the first one absent. Unlike the sibling bindings, the root is kept
 * as a plain View, so bind performs no cast on it.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.views.discovery.DiscoverySocialAnnotationView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding of view_discovery_list_horizontal_tall_item_normal, a merge layout inflated into the
 * tall discovery item itself.
 */
public final class ViewDiscoveryListHorizontalTallItemNormalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TrackingHeartButton buttonTrack;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textPrice;

  @NonNull
  public final GalroTroTextView textTitle;

  @NonNull
  public final DiscoverySocialAnnotationView viewSocialAnnotation;

  /**
   * The constructor is private, so the only way to build an instance is through bind, which calls
   * it only after every field was found.
   */
  private ViewDiscoveryListHorizontalTallItemNormalBinding(@NonNull View rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull RoundedCornerImageView image,
      @NonNull GalroTroTextView textDescription, @NonNull GalroTroTextView textPrice,
      @NonNull GalroTroTextView textTitle,
      @NonNull DiscoverySocialAnnotationView viewSocialAnnotation) {
    this.rootView = rootView;
    this.buttonTrack = buttonTrack;
    this.image = image;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.viewSocialAnnotation = viewSocialAnnotation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListHorizontalTallItemNormalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, and bind then searches parent's
    // children.
    inflater.inflate(R.layout.view_discovery_list_horizontal_tall_item_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryListHorizontalTallItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the failed lookup. For example, with button_track and image present
    // but text_description missing, the message names text_description and the last three ids go
    // unsearched.
    missingId: {
      id = R.id.button_track;
      TrackingHeartButton buttonTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrack == null) {
        break missingId;
      }

      id = R.id.image;
      // The assignment casts to RoundedCornerImageView, so a view of another class under image
      // throws ClassCastException rather than giving null.
      RoundedCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_description;
      GalroTroTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_price;
      GalroTroTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_social_annotation;
      DiscoverySocialAnnotationView viewSocialAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (viewSocialAnnotation == null) {
        break missingId;
      }

      // rootView is passed as it is, so getRoot returns the same view that bind was given.
      return new ViewDiscoveryListHorizontalTallItemNormalBinding(rootView, buttonTrack, image,
          textDescription, textPrice, textTitle, viewSocialAnnotation);
    }
    // getResourceName gives the readable name of the id saved before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
