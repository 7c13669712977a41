/*
 * Binding for the extended ticket carousel item, exposing eleven required sub-views. inflate()
 * inflates the layout into the parent, and bind() treats that parent as the root, casting it to
 * TicketsCarouselExtendedItemView. bind() searches beneath the root for each ID in turn and throws
 * at the first one it cannot find, so every sub-view held here must exist in the layout for a
 * binding to be returned.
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
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemFieldsView;
import com.galrotro.eventtickets.view.legacy.carousel.CarouselExtendedItemHeadersView;
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselExtendedItemView;

/**
 * Exposes the extended item's sub-views, rooted at the extended item view itself.
 */
public final class SgTicketsCarouselExtendedItemViewBinding implements ViewBinding {
  @NonNull
  public final TicketsCarouselExtendedItemView rootView;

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

  /**
   * One of three SgComposeView slots; the footer, banner and card are told apart only by field
   * name.
   */
  @NonNull
  public final SgComposeView partiesClaimedFooter;

  @NonNull
  public final ScrollView scrollInner;

  @NonNull
  public final View textInfoDivider;

  @NonNull
  public final SgComposeView ticketBanner;

  @NonNull
  public final SgComposeView ticketCard;

  /**
   * Several parameters share a type: two ConstraintLayouts, two plain Views and three
   * SgComposeViews. Arguments swapped within a group compile but wire the wrong view.
   */
  public SgTicketsCarouselExtendedItemViewBinding(@NonNull TicketsCarouselExtendedItemView rootView,
      @NonNull CarouselExtendedItemFieldsView extendedFields,
      @NonNull CarouselExtendedItemHeadersView extendedHeader, @NonNull View headerInfoDivider,
      @NonNull ConstraintLayout layoutConstraint, @NonNull ImageButton moreInfo,
      @NonNull ConstraintLayout moreInfoWrapper, @NonNull SgComposeView partiesClaimedFooter,
      @NonNull ScrollView scrollInner, @NonNull View textInfoDivider,
      @NonNull SgComposeView ticketBanner, @NonNull SgComposeView ticketCard) {
    this.rootView = rootView;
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
  public TicketsCarouselExtendedItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselExtendedItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent; bind() then reads them back from parent rather
    // than from this call's result.
    inflater.inflate(R.layout.sg_tickets_carousel_extended_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgTicketsCarouselExtendedItemViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup underway. A break jumps past the constructor call to the throw,
    // which reports that ID.
    int id;
    missingId: {
      // Lookups run in a fixed order from extended_fields to ticket_card. For example, if only
      // ticket_banner is absent, the first nine succeed and the error names ticket_banner.
      id = R.id.extended_fields;
      CarouselExtendedItemFieldsView extendedFields = ViewBindings.findChildViewById(rootView, id);
      if (extendedFields == null) {
        break missingId;
      }
      id = R.id.extended_header;
      CarouselExtendedItemHeadersView extendedHeader = ViewBindings.findChildViewById(rootView, id);
      if (extendedHeader == null) {
        break missingId;
      }
      id = R.id.header_info_divider;
      View headerInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoDivider == null) {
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
      // Reached only when all eleven lookups succeed; the cast requires rootView to be a
      // TicketsCarouselExtendedItemView.
      return new SgTicketsCarouselExtendedItemViewBinding((TicketsCarouselExtendedItemView) rootView, extendedFields, extendedHeader, headerInfoDivider, layoutConstraint, moreInfo, moreInfoWrapper, partiesClaimedFooter, scrollInner, textInfoDivider, ticketBanner, ticketCard);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
