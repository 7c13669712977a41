package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the banner text view of a ticket group. getRoot hands back the root exactly as passed in.
 */
public final class SgeTicketsEventTicketsTicketGroupBannerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView bannerText;

  public SgeTicketsEventTicketsTicketGroupBannerViewBinding(@NonNull View rootView,
      @NonNull TextView bannerText) {
    this.rootView = rootView;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
