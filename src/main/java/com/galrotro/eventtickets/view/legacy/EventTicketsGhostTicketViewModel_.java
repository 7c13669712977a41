/*
 * Binds an EventTicketsGhostTicketView inside an Epoxy list from two properties, a party response
 * and a listener. Epoxy calls buildView to create the view in code, then either bind to push both
 * properties or the two-argument bind to push only those that changed since the previous model.
 * handlePostBind then calls afterPropsSet so the view can act on the finished set of properties,
 * and unbind clears the listener. equals and hashCode cover the same two properties, on top of the
 * superclass state, with the listener counted only by whether it is set.
 */
package com.galrotro.eventtickets.view.legacy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse;
import com.galrotro.eventtickets.view.EventTicketsFragment$onCreateCustomView$1;

import java.util.BitSet;

public class EventTicketsGhostTicketViewModel_ extends EpoxyModel<EventTicketsGhostTicketView>
    implements GeneratedModel<EventTicketsGhostTicketView>, EventTicketsGhostTicketViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  public EventTicketsPartyResponse party_EventTicketsPartyResponse;

  /**
   * Starts null; null versus set are the only two listener states that equals, hashCode and the
   * partial bind tell apart.
   */
  public EventTicketsFragment$onCreateCustomView$1 listener_EventTicketsListener = null;

  @Override
  public final View buildView(ViewGroup parent) {
    EventTicketsGhostTicketView view = new EventTicketsGhostTicketView(parent.getContext());
    // Full parent width with wrap-content height makes the row span the list and size to its
    // content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public final void bind(final EventTicketsGhostTicketView o) {
    EventTicketsGhostTicketView view = (EventTicketsGhostTicketView) o;
    view.setParty(party_EventTicketsPartyResponse);
    view.setListener(listener_EventTicketsListener);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public final void bind(final EventTicketsGhostTicketView o, final EpoxyModel<?> previousModel) {
    EventTicketsGhostTicketView view = (EventTicketsGhostTicketView) o;
    // A previous model of another class, or none, gives nothing to compare against, so every
    // property is set in full.
    if (!(previousModel instanceof EventTicketsGhostTicketViewModel_)) {
      bind(view);
      return;
    }
    EventTicketsGhostTicketViewModel_ that = (EventTicketsGhostTicketViewModel_) previousModel;
    // Null-safe comparison: two nulls count as equal, one null and one set value count as a
    // change, and otherwise equals decides.
    if ((party_EventTicketsPartyResponse != null ? !party_EventTicketsPartyResponse.equals(that.party_EventTicketsPartyResponse) : that.party_EventTicketsPartyResponse != null)) {
      view.setParty(party_EventTicketsPartyResponse);
    }
    // Listeners are only compared by presence, not by identity.
    if ((listener_EventTicketsListener == null) != (that.listener_EventTicketsListener == null)) {
      view.setListener(listener_EventTicketsListener);
    }
  }

  @Override
  public final EpoxyModel id(long id) {
    // Each id overload returns this so calls can be chained through the builder interface.
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsGhostTicketView o, final int position) {
  }

  @Override
  public final void handlePostBind(final EventTicketsGhostTicketView o, final int position) {
    EventTicketsGhostTicketView view = (EventTicketsGhostTicketView) o;
    // Runs after either form of bind, so afterPropsSet sees this model's party and listener
    // whether they were set in full or only where changed.
    view.afterPropsSet();
  }

  @Override
  public final void unbind(final EventTicketsGhostTicketView o) {
    EventTicketsGhostTicketView view = (EventTicketsGhostTicketView) o;
    // Clearing the listener keeps a recycled view from calling back into the old one; the party
    // stays until the next bind replaces it.
    view.setListener(null);
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final EventTicketsGhostTicketView o) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EventTicketsGhostTicketView o) {
  }

  @Override
  public final String toString() {
    return "EventTicketsGhostTicketViewModel_{"
        + "party_EventTicketsPartyResponse=" + party_EventTicketsPartyResponse
        + ", listener_EventTicketsListener=" + listener_EventTicketsListener
        + "}"
        + super.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventTicketsGhostTicketViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsGhostTicketViewModel_ that = (EventTicketsGhostTicketViewModel_) o;
    if ((party_EventTicketsPartyResponse != null ? !party_EventTicketsPartyResponse.equals(that.party_EventTicketsPartyResponse) : that.party_EventTicketsPartyResponse != null)) {
      return false;
    }
    if ((listener_EventTicketsListener == null) != (that.listener_EventTicketsListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public final int hashCode() {
    // The superclass hash is mixed with the party hash, then 1 is added if a listener is set; two
    // models alike except for listener presence therefore hash exactly one apart.
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (party_EventTicketsPartyResponse != null ? party_EventTicketsPartyResponse.hashCode() : 0));
    result = result + (listener_EventTicketsListener != null ? 1 : 0);
    return result;
  }

  @Override
  public final int getDefaultLayout() {
    // The view is built in buildView, so there is no layout resource to return and asking for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes this item fill a full row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  public final void id$13() {
    // Assigns a fixed string id, so any two models set up this way share one id and diffing treats
    // them as the same item.
    super.id("parties_ghost_ticket");
  }
}
