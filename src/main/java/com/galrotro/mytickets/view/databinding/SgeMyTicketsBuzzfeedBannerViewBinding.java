/*
 * Holds typed references to a banner's root view and its three text views (header, title and
 * body). Each is handed in once through the constructor and then read directly as a public final
 * field.
 */
package com.galrotro.mytickets.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedBannerView;

public final class SgeMyTicketsBuzzfeedBannerViewBinding implements ViewBinding {
  @NonNull
  private final MyTicketsBuzzfeedBannerView rootView;

  @NonNull
  public final GalroTroTextView alertBody;

  @NonNull
  public final GalroTroTextView alertHeader;

  @NonNull
  public final GalroTroTextView alertTitle;

  public SgeMyTicketsBuzzfeedBannerViewBinding(@NonNull MyTicketsBuzzfeedBannerView rootView,
      @NonNull GalroTroTextView alertBody, @NonNull GalroTroTextView alertHeader,
      @NonNull GalroTroTextView alertTitle) {
    this.rootView = rootView;
    this.alertBody = alertBody;
    this.alertHeader = alertHeader;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public MyTicketsBuzzfeedBannerView getRoot() {
    return rootView;
  }
}
