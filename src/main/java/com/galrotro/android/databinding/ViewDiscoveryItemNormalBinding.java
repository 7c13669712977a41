/*
 * Binds view_discovery_item_normal under a DiscoveryItemNormalView root, giving typed fields for a
 * card, an image, six text views, a divider and a social annotation view. bind looks up the ten
 * ids one after another and builds the binding only when all are present. The first missing id
 * ends the search and is reported in a NullPointerException with its resource name. inflate
 * attaches the layout to parent and then binds parent, so the parent itself is the root that
 * getRoot returns.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.views.discovery.DiscoverySocialAnnotationView;
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryItemNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryItemNormalBinding implements ViewBinding {
  @NonNull
  private final DiscoveryItemNormalView rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ForegroundImageView image;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textPrice;

  @NonNull
  public final GalroTroTextView textSecondPrice;

  @NonNull
  public final GalroTroTextView textShare;

  @NonNull
  public final GalroTroTextView textTitle;

  @NonNull
  public final GalroTroTextView textTrack;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final DiscoverySocialAnnotationView viewSocialAnnotation;

  /**
   * Five GalroTroTextView arguments appear here. Their order must match the parameter names at
   * every call site, because a swap compiles but mislabels the views.
   */
  public ViewDiscoveryItemNormalBinding(@NonNull DiscoveryItemNormalView rootView,
      @NonNull CardView cardRoot, @NonNull ForegroundImageView image,
      @NonNull GalroTroTextView textDescription, @NonNull GalroTroTextView textPrice,
      @NonNull GalroTroTextView textSecondPrice, @NonNull GalroTroTextView textShare, @NonNull GalroTroTextView textTitle,
      @NonNull GalroTroTextView textTrack, @NonNull View viewDivider,
      @NonNull DiscoverySocialAnnotationView viewSocialAnnotation) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.image = image;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textSecondPrice = textSecondPrice;
    this.textShare = textShare;
    this.textTitle = textTitle;
    this.textTrack = textTrack;
    this.viewDivider = viewDivider;
    this.viewSocialAnnotation = viewSocialAnnotation;
  }

  @Override
  @NonNull
  public DiscoveryItemNormalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go into parent rather than a new tree, so the later lookups search parent's
    // children.
    inflater.inflate(R.layout.view_discovery_item_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryItemNormalBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id on the view that was not found. For example, with card_root and image
    // present but text_description missing, the exception names text_description and the seven
    // remaining ids are skipped.
    missingId: {
      id = R.id.card_root;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.image;
      // The assignment casts the found view to ForegroundImageView. A view with this id but a
      // different class therefore fails with ClassCastException rather than giving a null result.
      ForegroundImageView image = ViewBindings.findChildViewById(rootView, id);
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

      // text_second_price is required like the other text views, so a layout without it cannot be
      // bound.
      id = R.id.text_second_price;
      GalroTroTextView textSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (textSecondPrice == null) {
        break missingId;
      }

      id = R.id.text_share;
      GalroTroTextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_track;
      GalroTroTextView textTrack = ViewBindings.findChildViewById(rootView, id);
      if (textTrack == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // viewDivider is typed as a plain View, so any view class with this id passes.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_social_annotation;
      DiscoverySocialAnnotationView viewSocialAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (viewSocialAnnotation == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root cast requires a
      // DiscoveryItemNormalView and runs only after all ten lookups succeed.
      return new ViewDiscoveryItemNormalBinding((DiscoveryItemNormalView) rootView, cardRoot, image, textDescription, textPrice, textSecondPrice, textShare, textTitle, textTrack, viewDivider, viewSocialAnnotation);
    }
    // getResourceName turns the saved int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
