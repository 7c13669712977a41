/*
 * Binds the ticket-group banner layout's single banner TextView. inflate attaches the layout to
 * the given parent and binds the parent, so getRoot then returns that parent. bind finds
 * banner_text or throws a NullPointerException that names it.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static SgeTicketsEventTicketsTicketGroupBannerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sge_tickets_event_tickets_ticket_group_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsTicketGroupBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below, with id
    // already set to the id that was searched for.
    missingId: {
      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsTicketGroupBannerViewBinding(rootView, bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
