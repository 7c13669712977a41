/*
 * Epoxy model for one full-width row that shows a transferable Ticket with an optional click
 * callback. The fluent setters flag their attribute in a bit set and run the mutation hook before
 * storing the value. buildView creates the view in code, bind pushes both values, and the diff
 * overload re-sends only what changed against the previous model, after which handlePostBind calls
 * setData. equals and hashCode compare the ticket by value but the listener only by whether one is
 * present, and the diff bind follows the same rule.
 */
package com.galrotro.android.transfers;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.Ticket;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public class TransferableTicketViewModel_ extends EpoxyModel<TransferableTicketView>
    implements GeneratedModel<TransferableTicketView>, TransferableTicketViewModelBuilder {
  /**
   * Bit 0 is set by ticket and bit 1 by clickListener.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  public Ticket ticket_Ticket;

  /**
   * Stays null until clickListener is called; a full bind passes it to the view even when null.
   */
  public Function1 clickListener_Function1 = null;

  /**
   * Null until a listener is registered; the visibility callback checks for null before using it.
   */
  private OnModelVisibilityStateChangedListener<TransferableTicketViewModel_, TransferableTicketView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public TransferableTicketViewModel_ ticket(Ticket ticket) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The mutation hook runs before the field changes, as in every setter here, so a rejected
    // change leaves the old value in place.
    onMutation();
    this.ticket_Ticket = ticket;
    return this;
  }

  public TransferableTicketViewModel_ clickListener(Function1 clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  /**
   * The listener is told each time the row's visibility state changes.
   */
  public TransferableTicketViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferableTicketViewModel_, TransferableTicketView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this, so chained calls keep this model's
   * type.
   */
  @Override
  public final TransferableTicketViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final TransferableTicketViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final TransferableTicketViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final TransferableTicketViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final TransferableTicketView object,
      final int position) {

  }

  /**
   * Runs after bind, so setData sees the ticket and click listener already applied.
   */
  @Override
  public final void handlePostBind(final TransferableTicketView object, int position) {
    object.setData();
  }

  @Override
  public final View buildView(ViewGroup parent) {
    // Built in code from the parent's context, which is why getDefaultLayout has no layout
    // resource to return.
    TransferableTicketView v = new TransferableTicketView(parent.getContext());
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(TransferableTicketView object) {
    // A full bind applies the listener and then the ticket, both even when null.
    object.setClickListener(clickListener_Function1);
    object.setTicket(ticket_Ticket);
  }

  @Override
  public final void bind(TransferableTicketView object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to diff against, so every attribute is
    // bound.
    if (!(previousModel instanceof TransferableTicketViewModel_)) {
      bind(object);
      return;
    }
    TransferableTicketViewModel_ that = (TransferableTicketViewModel_) previousModel;
    // Listeners are compared only by null-ness, as in equals: going from one non-null listener to
    // another gives false != false, so setClickListener is not called.
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      object.setClickListener(clickListener_Function1);
    }
    // Null-safe Ticket.equals check: both null skips the call, while a previous ticket followed by
    // null gives true and calls setTicket(null).
    if (ticket_Ticket != null ? !ticket_Ticket.equals(that.ticket_Ticket) : that.ticket_Ticket != null) {
      object.setTicket(ticket_Ticket);
    }
  }

  @Override
  public final void unbind(TransferableTicketView object) {
    // Only the listener is cleared; the ticket stays on the view until the next bind.
    object.setClickListener(null);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, TransferableTicketView object) {
    // The registered listener hears about the change first, then the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferableTicketView object) {

  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, e.g. 3 of 3 in a three-column grid.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final int getDefaultLayout() {
    // Always throws, since the view comes from buildView rather than a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferableTicketViewModel_)) return false;
    // Base EpoxyModel state must match before this model's own fields are compared.
    if (!super.equals(o)) return false;
    TransferableTicketViewModel_ that = (TransferableTicketViewModel_) o;
    if ((ticket_Ticket != null ? !ticket_Ticket.equals(that.ticket_Ticket) : that.ticket_Ticket != null)) return false;
    // Presence only, matching the 1-or-0 listener term in hashCode.
    if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The four zero terms only scale by 31; with a base hash of 1, a null ticket and no listener
    // the result is 31^6 = 887503681, which still fits in an int.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (ticket_Ticket != null ? ticket_Ticket.hashCode() : 0);
    // Counts only whether a listener is set, so equal models always hash alike.
    result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Lists only the ticket, followed by the base model's text; the listener is not printed.
    return "TransferableTicketViewModel_{"
      + "ticket_Ticket=" + ticket_Ticket
      + "}" + super.toString();
  }
}
