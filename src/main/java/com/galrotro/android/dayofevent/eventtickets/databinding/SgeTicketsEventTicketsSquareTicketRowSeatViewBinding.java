/*
 * Holds typed references to the seven child views of the square-ticket row-seat layout, so callers
 * can fill two header and body text pairs without repeated lookups. inflate puts the layout into a
 * given parent and then hands that parent to bind. bind looks up each child by id in a fixed order
 * and builds the holder only when all of them are found. Every field is final and set once in the
 * constructor.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class SgeTicketsEventTicketsSquareTicketRowSeatViewBinding implements ViewBinding {
  /**
   * This is the view bind was called with. After inflate it is the parent itself, so getRoot
   * returns that parent rather than a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView firstItemBody;

  @NonNull
  public final Group firstItemGroup;

  @NonNull
  public final TextView firstItemHeader;

  @NonNull
  public final TextView secondItemBody;

  @NonNull
  public final Group secondItemGroup;

  @NonNull
  public final TextView secondItemHeader;

  @NonNull
  public final View sortDivider;

  public SgeTicketsEventTicketsSquareTicketRowSeatViewBinding(@NonNull View rootView,
      @NonNull TextView firstItemBody, @NonNull Group firstItemGroup,
      @NonNull TextView firstItemHeader, @NonNull TextView secondItemBody,
      @NonNull Group secondItemGroup, @NonNull TextView secondItemHeader,
      @NonNull View sortDivider) {
    this.rootView = rootView;
    this.firstItemBody = firstItemBody;
    this.firstItemGroup = firstItemGroup;
    this.firstItemHeader = firstItemHeader;
    this.secondItemBody = secondItemBody;
    this.secondItemGroup = secondItemGroup;
    this.secondItemHeader = secondItemHeader;
    this.sortDivider = sortDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsSquareTicketRowSeatViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check is what turns a null parent into an immediate,
    // named failure instead of a later crash.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is then
    // run on parent itself.
    inflater.inflate(R.layout.sge_tickets_event_tickets_square_ticket_row_seat_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsSquareTicketRowSeatViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a break leaves this block, id names
    // the first view that was absent: for example, a missing second_item_body stops the search at
    // the fourth step.
    missingId: {
      id = R.id.first_item_body;
      // The result type comes from the assignment, so a view with this id but of another class
      // fails with a ClassCastException rather than reaching the null check.
      TextView firstItemBody = ViewBindings.findChildViewById(rootView, id);
      if (firstItemBody == null) {
        break missingId;
      }

      id = R.id.first_item_group;
      Group firstItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstItemGroup == null) {
        break missingId;
      }

      id = R.id.first_item_header;
      TextView firstItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstItemHeader == null) {
        break missingId;
      }

      id = R.id.second_item_body;
      TextView secondItemBody = ViewBindings.findChildViewById(rootView, id);
      if (secondItemBody == null) {
        break missingId;
      }

      id = R.id.second_item_group;
      Group secondItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondItemGroup == null) {
        break missingId;
      }

      id = R.id.second_item_header;
      TextView secondItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondItemHeader == null) {
        break missingId;
      }

      id = R.id.sort_divider;
      View sortDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortDivider == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsSquareTicketRowSeatViewBinding(rootView, firstItemBody, firstItemGroup, firstItemHeader, secondItemBody, secondItemGroup, secondItemHeader, sortDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
