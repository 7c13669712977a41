/*
 * Binds the square-ticket section layout's header and number TextViews to final fields. inflate
 * adds the layout to the parent and binds that parent. bind finds header_text, then number_text,
 * and throws a NullPointerException naming the first id it cannot find.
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

public final class SgeTicketsEventTicketsSquareTicketSectionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView numberText;

  public SgeTicketsEventTicketsSquareTicketSectionViewBinding(@NonNull View rootView,
      @NonNull TextView headerText, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsSquareTicketSectionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, so the holder's root is parent.
    inflater.inflate(R.layout.sge_tickets_event_tickets_square_ticket_section_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsSquareTicketSectionViewBinding bind(@NonNull View rootView) {
    int id;
    // If header_text is absent the search stops there and id still holds header_text, so the error
    // names it even when number_text is missing too.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsSquareTicketSectionViewBinding(rootView, headerText, numberText);
    }
    // getResourceName maps the stored numeric id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
