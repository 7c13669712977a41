/*
 * Binds the single-line square-ticket layout's one text view, typed as GalroTroTextView, so
 * callers can set its content directly. inflate adds the layout to the given parent and binds that
 * parent. bind looks up R.id.text and either returns the holder or throws an exception naming the
 * missing id.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Wraps one GalroTroTextView. getRoot returns rootView, not text, even though text is the only
 * child held.
 */
public final class SgeTicketsEventTicketsSquareTicketSingleLineViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView text;

  public SgeTicketsEventTicketsSquareTicketSingleLineViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsSquareTicketSingleLineViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is passed as root, the inflated views become its children and are found by
    // the bind call below.
    inflater.inflate(R.layout.sge_tickets_event_tickets_square_ticket_single_line_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsSquareTicketSingleLineViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // There is only one lookup, so on failure the exception always names R.id.text.
      GalroTroTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsSquareTicketSingleLineViewBinding(rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
