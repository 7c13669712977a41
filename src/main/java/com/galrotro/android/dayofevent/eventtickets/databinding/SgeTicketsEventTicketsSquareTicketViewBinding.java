/*
 * Holds the root and four child views of the square ticket layout: ad hoc information, an
 * EventTicketMsv, a more-info ImageButton and a banner. The class has no inflate or bind method,
 * so a holder is made only by calling the constructor with views the caller has already found.
 * getRoot returns the root given to that constructor.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.dayofevent.eventtickets.view.BannerView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsAdHocInformation;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.recyclerview.NoTouchRecyclerView;

public final class SgeTicketsEventTicketsSquareTicketViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is whatever view the caller passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EventTicketsAdHocInformation adHocInfo;

  @NonNull
  public final EventTicketMsv eventTicketMsv;

  @NonNull
  public final ImageButton moreInfo;

  @NonNull
  public final BannerView ticketBanner;

  public SgeTicketsEventTicketsSquareTicketViewBinding(@NonNull View rootView,
      @NonNull EventTicketsAdHocInformation adHocInfo,
      @NonNull SgComposeView eventPriceRecommendation, @NonNull EventTicketMsv eventTicketMsv,
      @NonNull ImageButton moreInfo, @NonNull SgComposeView sectionHeader,
      @NonNull BannerView ticketBanner, @NonNull NoTouchRecyclerView ticketExpandedView) {
    this.rootView = rootView;
    this.adHocInfo = adHocInfo;
    this.eventTicketMsv = eventTicketMsv;
    this.moreInfo = moreInfo;
    this.ticketBanner = ticketBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
