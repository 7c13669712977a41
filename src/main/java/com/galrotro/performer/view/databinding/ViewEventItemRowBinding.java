/*
 * Gives typed access to the views of one event row layout: text views, images, a card and four
 * ShimmerFrameLayout fields. inflate adds the layout's views to a given parent and then hands that
 * parent to bind, which looks every view up by id and passes them to the constructor; bind can
 * also be called directly on an existing view. The constructor only stores references, and getRoot
 * returns whatever view bind was given.
 */
package com.galrotro.performer.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.performer.R;

public final class ViewEventItemRowBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent, not a top view from
   * the row layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialCardView calendarCard;

  @NonNull
  public final ShimmerFrameLayout calendarShimmerContainer;

  @NonNull
  public final ImageView dateTbdHelpIcon;

  @NonNull
  public final GalroTroTextView dayAbbreviation;

  @NonNull
  public final GalroTroTextView fromPrice;

  @NonNull
  public final ShimmerFrameLayout fromPriceShimmerContainer;

  @NonNull
  public final GalroTroTextView monthAbbreviation;

  @NonNull
  public final GalroTroTextView monthDate;

  /**
   * Unlike the other text fields, this one is a plain TextView rather than a GalroTroTextView.
   */
  @NonNull
  public final TextView pricePromotionSeparator;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final GalroTroTextView promotionText;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final ShimmerFrameLayout subtitleShimmerContainer;

  @NonNull
  public final GalroTroTextView title;

  @NonNull
  public final ShimmerFrameLayout titleShimmerContainer;

  /**
   * Arguments map to fields by position. Many arguments are GalroTroTextView or
   * ShimmerFrameLayout, so a swapped pair still compiles and binds the wrong view.
   */
  public ViewEventItemRowBinding(@NonNull View rootView, @NonNull MaterialCardView calendarCard,
      @NonNull ShimmerFrameLayout calendarShimmerContainer, @NonNull ImageView dateTbdHelpIcon,
      @NonNull GalroTroTextView dayAbbreviation, @NonNull GalroTroTextView fromPrice,
      @NonNull ShimmerFrameLayout fromPriceShimmerContainer,
      @NonNull GalroTroTextView monthAbbreviation, @NonNull GalroTroTextView monthDate,
      @NonNull TextView pricePromotionSeparator, @NonNull ImageView promotionImage,
      @NonNull GalroTroTextView promotionText, @NonNull GalroTroTextView subtitle,
      @NonNull ShimmerFrameLayout subtitleShimmerContainer, @NonNull GalroTroTextView title,
      @NonNull ShimmerFrameLayout titleShimmerContainer) {
    this.rootView = rootView;
    this.calendarCard = calendarCard;
    this.calendarShimmerContainer = calendarShimmerContainer;
    this.dateTbdHelpIcon = dateTbdHelpIcon;
    this.dayAbbreviation = dayAbbreviation;
    this.fromPrice = fromPrice;
    this.fromPriceShimmerContainer = fromPriceShimmerContainer;
    this.monthAbbreviation = monthAbbreviation;
    this.monthDate = monthDate;
    this.pricePromotionSeparator = pricePromotionSeparator;
    this.promotionImage = promotionImage;
    this.promotionText = promotionText;
    this.subtitle = subtitle;
    this.subtitleShimmerContainer = subtitleShimmerContainer;
    this.title = title;
    this.titleShimmerContainer = titleShimmerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The binding comes back rooted at the parent itself rather than at a new child, so the parent
   * must be the container meant to hold this row.
   */
  @NonNull
  public static ViewEventItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating with a non-null parent and no attach flag adds the layout's views to that parent;
    // the returned view is the parent, which is why it is dropped and parent goes to bind.
    inflater.inflate(R.layout.view_event_item_row, parent);
    // Ids are searched across the whole parent subtree, so if the parent already holds another
    // view with one of these ids, findViewById returns whichever it reaches first.
    return bind(parent);
  }

  @NonNull
  public static ViewEventItemRowBinding bind(@NonNull View rootView) {
    MaterialCardView calendarCard = rootView.findViewById(R.id.calendar_card);
    ShimmerFrameLayout calendarShimmerContainer = rootView.findViewById(R.id.calendar_shimmer_container);
    ImageView dateTbdHelpIcon = rootView.findViewById(R.id.date_tbd_help_icon);
    GalroTroTextView dayAbbreviation = rootView.findViewById(R.id.day_abbreviation);
    GalroTroTextView fromPrice = rootView.findViewById(R.id.from_price);
    ShimmerFrameLayout fromPriceShimmerContainer = rootView.findViewById(R.id.from_price_shimmer_container);
    GalroTroTextView monthAbbreviation = rootView.findViewById(R.id.month_abbreviation);
    GalroTroTextView monthDate = rootView.findViewById(R.id.month_date);
    TextView pricePromotionSeparator = rootView.findViewById(R.id.price_promotion_separator);
    ImageView promotionImage = rootView.findViewById(R.id.promotion_image);
    GalroTroTextView promotionText = rootView.findViewById(R.id.promotion_text);
    GalroTroTextView subtitle = rootView.findViewById(R.id.subtitle);
    ShimmerFrameLayout subtitleShimmerContainer = rootView.findViewById(R.id.subtitle_shimmer_container);
    GalroTroTextView title = rootView.findViewById(R.id.title);
    ShimmerFrameLayout titleShimmerContainer = rootView.findViewById(R.id.title_shimmer_container);
    // Argument order is the only link between each looked-up view and its field, so any change to
    // the constructor's parameters must be mirrored in this call.
    return new ViewEventItemRowBinding(rootView, calendarCard, calendarShimmerContainer, dateTbdHelpIcon, dayAbbreviation, fromPrice, fromPriceShimmerContainer, monthAbbreviation, monthDate, pricePromotionSeparator, promotionImage, promotionText, subtitle, subtitleShimmerContainer, title, titleShimmerContainer);
  }
}
