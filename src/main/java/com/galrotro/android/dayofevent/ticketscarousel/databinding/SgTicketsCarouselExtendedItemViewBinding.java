/*
 * Holds the views of the extended ticket carousel item: the ticket card as a nested binding, the
 * header and fields views, a banner, dividers, a scroll container, the more-info button and
 * wrapper, an offline group and a compose footer. The class offers only a constructor and getRoot,
 * so whatever creates an instance looks up each view and passes it in. Every field is set once and
 * never reassigned.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.dayofevent.eventtickets.view.BannerView;
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemFieldsView;
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemHeadersView;

public final class SgTicketsCarouselExtendedItemViewBinding implements ViewBinding {
  /**
   * Kept as a plain View, so this class does not fix the root's layout type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout availableOfflineGroup;

  @NonNull
  public final CarouselExtendedItemFieldsView extendedFields;

  @NonNull
  public final CarouselExtendedItemHeadersView extendedHeader;

  @NonNull
  public final View headerInfoDivider;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ImageButton moreInfo;

  @NonNull
  public final ConstraintLayout moreInfoWrapper;

  @NonNull
  public final SgComposeView partiesClaimedFooter;

  @NonNull
  public final ScrollView scrollInner;

  @NonNull
  public final View textInfoDivider;

  @NonNull
  public final BannerView ticketBanner;

  /**
   * Nested binding for the ticket card rather than a view; its getRoot returns the CardView, and
   * the card's children are reached through its own fields.
   */
  @NonNull
  public final SgTicketsCarouselTicketCardBinding ticketCard;

  public SgTicketsCarouselExtendedItemViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout availableOfflineGroup,
      @NonNull CarouselExtendedItemFieldsView extendedFields,
      @NonNull CarouselExtendedItemHeadersView extendedHeader, @NonNull View headerInfoDivider,
      @NonNull ConstraintLayout layoutConstraint, @NonNull ImageButton moreInfo,
      @NonNull ConstraintLayout moreInfoWrapper, @NonNull SgComposeView partiesClaimedFooter,
      @NonNull ScrollView scrollInner, @NonNull View textInfoDivider,
      @NonNull BannerView ticketBanner,
      @NonNull SgTicketsCarouselTicketCardBinding ticketCard) {
    this.rootView = rootView;
    this.availableOfflineGroup = availableOfflineGroup;
    this.extendedFields = extendedFields;
    this.extendedHeader = extendedHeader;
    this.headerInfoDivider = headerInfoDivider;
    this.layoutConstraint = layoutConstraint;
    this.moreInfo = moreInfo;
    this.moreInfoWrapper = moreInfoWrapper;
    this.partiesClaimedFooter = partiesClaimedFooter;
    this.scrollInner = scrollInner;
    this.textInfoDivider = textInfoDivider;
    this.ticketBanner = ticketBanner;
    this.ticketCard = ticketCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
