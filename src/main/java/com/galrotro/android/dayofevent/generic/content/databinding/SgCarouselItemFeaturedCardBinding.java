/*
 * Gives typed access to the views of the featured carousel card layout. inflate adds that layout
 * into a parent and passes the parent to bind. bind looks up nine child views by id and passes
 * them, with the root, to the constructor, which stores them in public final fields. The binding
 * keeps no other state, and getRoot returns whichever view was bound.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;
import com.galrotro.android.ui.view.RoundedFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgCarouselItemFeaturedCardBinding implements ViewBinding {
  /**
   * Set to the view given to bind. After inflate this is the parent ViewGroup, not a view from the
   * card layout itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RoundedFrameLayout featuredCardPriceContainer;

  @NonNull
  public final GalroTroTextView featuredCardPriceDescription;

  @NonNull
  public final GalroTroTextView featuredCardPriceTitle;

  @NonNull
  public final GalroTroTextView featuredCardPrimaryTitle;

  @NonNull
  public final GalroTroTextView featuredCardPromotionalTitle;

  @NonNull
  public final GalroTroTextView featuredCardSecondaryTitle;

  /**
   * The five GalroTroTextView parameters share one type, so swapped arguments still compile.
   * Arguments are stored as given, and NonNull is not checked at runtime.
   */
  public SgCarouselItemFeaturedCardBinding(@NonNull View rootView, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout contentLayout,
      @NonNull RoundedFrameLayout featuredCardPriceContainer,
      @NonNull GalroTroTextView featuredCardPriceDescription,
      @NonNull GalroTroTextView featuredCardPriceTitle,
      @NonNull GalroTroTextView featuredCardPrimaryTitle,
      @NonNull GalroTroTextView featuredCardPromotionalTitle,
      @NonNull GalroTroTextView featuredCardSecondaryTitle) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.featuredCardPriceContainer = featuredCardPriceContainer;
    this.featuredCardPriceDescription = featuredCardPriceDescription;
    this.featuredCardPriceTitle = featuredCardPriceTitle;
    this.featuredCardPrimaryTitle = featuredCardPrimaryTitle;
    this.featuredCardPromotionalTitle = featuredCardPromotionalTitle;
    this.featuredCardSecondaryTitle = featuredCardSecondaryTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  /**
   * LayoutInflater.inflate with a non-null root adds the inflated hierarchy as children of parent,
   * so each call adds another card's views to parent.
   */
  @NonNull
  public static SgCarouselItemFeaturedCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.sg_carousel_item_featured_card, parent);
    // bind searches all of parent, including any views it already held before this call, and
    // findViewById returns the first view it finds with each id.
    return bind(parent);
  }

  @NonNull
  public static SgCarouselItemFeaturedCardBinding bind(@NonNull View rootView) {
    // findViewById checks rootView and its descendants and returns null for an id it does not
    // find. Each result is passed on as returned, null included.
    ImageView bannerImage = rootView.findViewById(R.id.banner_image);
    ConstraintLayout contentContainer = rootView.findViewById(R.id.content_container);
    FrameLayout contentLayout = rootView.findViewById(R.id.content_layout);
    RoundedFrameLayout featuredCardPriceContainer = rootView.findViewById(R.id.featured_card_price_container);
    GalroTroTextView featuredCardPriceDescription = rootView.findViewById(R.id.featured_card_price_description);
    GalroTroTextView featuredCardPriceTitle = rootView.findViewById(R.id.featured_card_price_title);
    GalroTroTextView featuredCardPrimaryTitle = rootView.findViewById(R.id.featured_card_primary_title);
    GalroTroTextView featuredCardPromotionalTitle = rootView.findViewById(R.id.featured_card_promotional_title);
    GalroTroTextView featuredCardSecondaryTitle = rootView.findViewById(R.id.featured_card_secondary_title);
    // Arguments follow the constructor's parameter order: root, image, the two layouts, the price
    // container, then the five texts from price description through secondary title.
    return new SgCarouselItemFeaturedCardBinding(rootView, bannerImage, contentContainer,
        contentLayout, featuredCardPriceContainer, featuredCardPriceDescription,
        featuredCardPriceTitle, featuredCardPrimaryTitle, featuredCardPromotionalTitle,
        featuredCardSecondaryTitle);
  }
}
