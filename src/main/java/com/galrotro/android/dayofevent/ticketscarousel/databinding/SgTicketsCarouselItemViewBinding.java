/*
 * Holds the views of one standard ticket carousel item: the nested ticket card binding, a banner,
 * a barcode text area, additional-info text, a divider, a scroll container, the more-info controls
 * and the offline group. The constructor receives each reference and stores it in a final field.
 * getRoot returns the root unchanged as a View.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.dayofevent.eventtickets.view.BannerView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketsCarouselItemViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout availableOfflineGroup;

  @NonNull
  public final LinearLayout barcodeTextContent;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ImageButton moreInfo;

  @NonNull
  public final ConstraintLayout moreInfoWrapper;

  @NonNull
  public final ScrollView scrollInner;

  @NonNull
  public final GalroTroTextView textAdditionalInfo;

  @NonNull
  public final View textInfoDivider;

  @NonNull
  public final BannerView ticketBanner;

  /**
   * Same binding type as the extended item's ticketCard, so both item layouts expose the card's
   * barcode views in the same way.
   */
  @NonNull
  public final SgTicketsCarouselTicketCardBinding ticketCard;

  public SgTicketsCarouselItemViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout availableOfflineGroup,
      @NonNull LinearLayout barcodeTextContent, @NonNull ConstraintLayout layoutConstraint,
      @NonNull ImageButton moreInfo, @NonNull ConstraintLayout moreInfoWrapper,
      @NonNull SgComposeView view, @NonNull ScrollView scrollInner,
      @NonNull GalroTroTextView textAdditionalInfo, @NonNull View textInfoDivider,
      @NonNull BannerView ticketBanner,
      @NonNull SgTicketsCarouselTicketCardBinding ticketCard) {
    this.rootView = rootView;
    this.availableOfflineGroup = availableOfflineGroup;
    this.barcodeTextContent = barcodeTextContent;
    this.layoutConstraint = layoutConstraint;
    this.moreInfo = moreInfo;
    this.moreInfoWrapper = moreInfoWrapper;
    this.scrollInner = scrollInner;
    this.textAdditionalInfo = textAdditionalInfo;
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
