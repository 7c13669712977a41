/*
 * Gives typed access to three text views of a banner layout: alert body, header and title. inflate
 * adds the layout's views to the given parent and then binds that parent, so getRoot returns the
 * parent itself. bind finds each text view by id and either builds the binding or throws an
 * exception naming the first id it could not find.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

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

  @NonNull
  public static SgeMyTicketsBuzzfeedBannerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check makes a null parent fail at
    // once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sge_my_tickets_buzzfeed_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeMyTicketsBuzzfeedBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the failed one; if
    // alert_body and alert_header are found but alert_title is absent, the message names
    // alert_title.
    missingId: {
      id = R.id.alert_body;
      GalroTroTextView alertBody = ViewBindings.findChildViewById(rootView, id);
      if (alertBody == null) {
        break missingId;
      }

      id = R.id.alert_header;
      GalroTroTextView alertHeader = ViewBindings.findChildViewById(rootView, id);
      if (alertHeader == null) {
        break missingId;
      }

      id = R.id.alert_title;
      GalroTroTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      return new SgeMyTicketsBuzzfeedBannerViewBinding(rootView, alertBody, alertHeader, alertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
