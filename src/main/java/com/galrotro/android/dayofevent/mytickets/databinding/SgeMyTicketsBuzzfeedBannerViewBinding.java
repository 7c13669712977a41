package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for the buzzfeed banner: a root view plus header, title and body text views, each final
 * and set once.
 */
public final class SgeMyTicketsBuzzfeedBannerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView alertBody;

  @NonNull
  public final GalroTroTextView alertHeader;

  @NonNull
  public final GalroTroTextView alertTitle;

  public SgeMyTicketsBuzzfeedBannerViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView alertBody, @NonNull GalroTroTextView alertHeader,
      @NonNull GalroTroTextView alertTitle) {
    this.rootView = rootView;
    this.alertBody = alertBody;
    this.alertHeader = alertHeader;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
