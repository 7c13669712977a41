/*
 * Binding for a ticket carousel item, exposing ten required sub-views, four of them SgComposeView
 * slots for barcode text, the claimed footer, banner and card. inflate() inflates the layout into
 * the parent, and bind() uses that parent as the root, casting it to TicketsCarouselItemView.
 * bind() checks each ID beneath the root in a fixed order and throws at the first one it cannot
 * find.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselItemView;

/**
 * Exposes the item's sub-views, rooted at the item view itself.
 */
public final class SgTicketsCarouselItemViewBinding implements ViewBinding {
  @NonNull
  public final TicketsCarouselItemView rootView;

  @NonNull
  public final SgComposeView barcodeTextContent;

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
  public final GalroTroTextView textAdditionalInfo;

  @NonNull
  public final View textInfoDivider;

  @NonNull
  public final SgComposeView ticketBanner;

  @NonNull
  public final SgComposeView ticketCard;

  /**
   * Four parameters are SgComposeView and two are ConstraintLayout. Swapping arguments within
   * either group compiles but binds the wrong view.
   */
  public SgTicketsCarouselItemViewBinding(@NonNull TicketsCarouselItemView rootView,
      @NonNull SgComposeView barcodeTextContent, @NonNull ConstraintLayout layoutConstraint,
      @NonNull ImageButton moreInfo, @NonNull ConstraintLayout moreInfoWrapper,
      @NonNull SgComposeView partiesClaimedFooter, @NonNull ScrollView scrollInner,
      @NonNull GalroTroTextView textAdditionalInfo, @NonNull View textInfoDivider,
      @NonNull SgComposeView ticketBanner, @NonNull SgComposeView ticketCard) {
    this.rootView = rootView;
    this.barcodeTextContent = barcodeTextContent;
    this.layoutConstraint = layoutConstraint;
    this.moreInfo = moreInfo;
    this.moreInfoWrapper = moreInfoWrapper;
    this.partiesClaimedFooter = partiesClaimedFooter;
    this.scrollInner = scrollInner;
    this.textAdditionalInfo = textAdditionalInfo;
    this.textInfoDivider = textInfoDivider;
    this.ticketBanner = ticketBanner;
    this.ticketCard = ticketCard;
  }

  @Override
  @NonNull
  public TicketsCarouselItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent throws at once; the layout is inflated into it and it serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children land inside parent; this call's return value is not kept, since bind() reads
    // from parent.
    inflater.inflate(R.layout.sg_tickets_carousel_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgTicketsCarouselItemViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the first absent child for the
    // throw below.
    int id;
    missingId: {
      // The order runs from barcode_text_content first to ticket_card last. For example, a layout
      // lacking both more_info and ticket_card reports more_info, since the scan stops at the
      // first miss.
      id = R.id.barcode_text_content;
      SgComposeView barcodeTextContent = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextContent == null) {
        break missingId;
      }
      id = R.id.layout_constraint;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }
      id = R.id.more_info;
      ImageButton moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }
      id = R.id.more_info_wrapper;
      ConstraintLayout moreInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoWrapper == null) {
        break missingId;
      }
      id = R.id.parties_claimed_footer;
      SgComposeView partiesClaimedFooter = ViewBindings.findChildViewById(rootView, id);
      if (partiesClaimedFooter == null) {
        break missingId;
      }
      id = R.id.scroll_inner;
      ScrollView scrollInner = ViewBindings.findChildViewById(rootView, id);
      if (scrollInner == null) {
        break missingId;
      }
      id = R.id.text_additional_info;
      GalroTroTextView textAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalInfo == null) {
        break missingId;
      }
      id = R.id.text_info_divider;
      View textInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDivider == null) {
        break missingId;
      }
      id = R.id.ticket_banner;
      SgComposeView ticketBanner = ViewBindings.findChildViewById(rootView, id);
      if (ticketBanner == null) {
        break missingId;
      }
      id = R.id.ticket_card;
      SgComposeView ticketCard = ViewBindings.findChildViewById(rootView, id);
      if (ticketCard == null) {
        break missingId;
      }
      // Reached only after all ten children are found; rootView must be a TicketsCarouselItemView
      // or the cast throws ClassCastException.
      return new SgTicketsCarouselItemViewBinding((TicketsCarouselItemView) rootView, barcodeTextContent, layoutConstraint, moreInfo, moreInfoWrapper, partiesClaimedFooter, scrollInner, textAdditionalInfo, textInfoDivider, ticketBanner, ticketCard);
    }
    // The message carries the resource name of the missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
