/*
 * Epoxy model that carries five props (party, ticket group actions, colors, user id and a
 * listener) and pushes them onto an EventTicketsActionBarView that is created in code. When a
 * previous model of the same class is supplied, bind compares the props and sets only those that
 * changed. equals and hashCode use the same fields. The listener counts only by whether it is
 * null, so swapping one non-null listener for another does not change equality and does not
 * re-bind it. After binding, the view's afterPropsSet runs, and unbind clears the listener.
 */
package com.galrotro.eventtickets.view.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.party.PartyResponse;
import com.galrotro.domain.common.model.rally.Colors;

import java.util.BitSet;
import java.util.List;

public class EventTicketsActionBarViewModel_ extends EpoxyModel<EventTicketsActionBarView>
    implements GeneratedModel<EventTicketsActionBarView>, EventTicketsActionBarViewModelBuilder {
  /**
   * Sized for five attributes, one per prop. No method in this class reads or sets it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  public PartyResponse party_PartyResponse;

  public List ticketGroupActions_List;

  public Colors colors_Colors;

  public Long userId_Long;

  public EventTicketsEpoxyTransformer.Listener listener_Listener;

  /**
   * Full bind: sets all five props without comparing anything.
   */
  @Override
  public void bind(EventTicketsActionBarView object) {
    object.setParty(party_PartyResponse);
    object.setColors(colors_Colors);
    object.setListener(listener_Listener);
    object.setTicketGroupActions(ticketGroupActions_List);
    object.setUserId(userId_Long);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final EventTicketsActionBarView object, final EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof EventTicketsActionBarViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsActionBarViewModel_ that = (EventTicketsActionBarViewModel_) previousModel;
    if (party_PartyResponse != null ? !party_PartyResponse.equals(that.party_PartyResponse) : that.party_PartyResponse != null) {
      object.setParty(party_PartyResponse);
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      object.setColors(colors_Colors);
    }
    // Compares only whether each listener is null. A null listener replacing a non-null one is
    // set, but a new non-null listener replacing an old non-null one is not.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if (ticketGroupActions_List != null ? !ticketGroupActions_List.equals(that.ticketGroupActions_List) : that.ticketGroupActions_List != null) {
      object.setTicketGroupActions(ticketGroupActions_List);
    }
    if (userId_Long != null ? !userId_Long.equals(that.userId_Long) : that.userId_Long != null) {
      object.setUserId(userId_Long);
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    // Builds the view in code, so the layout params are attached here: full parent width and
    // wrapped height inside margin-capable params.
    EventTicketsActionBarView v = new EventTicketsActionBarView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsActionBarViewModel_)) return false;
    // Lets the base model compare its own state, such as the id, before the props are checked.
    if (!super.equals(o)) return false;
    EventTicketsActionBarViewModel_ that = (EventTicketsActionBarViewModel_) o;
    if ((party_PartyResponse != null ? !party_PartyResponse.equals(that.party_PartyResponse) : that.party_PartyResponse != null)) {
      return false;
    }
    if ((ticketGroupActions_List != null ? !ticketGroupActions_List.equals(that.ticketGroupActions_List) : that.ticketGroupActions_List != null)) {
      return false;
    }
    if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
      return false;
    }
    if ((userId_Long != null ? !userId_Long.equals(that.userId_Long) : that.userId_Long != null)) {
      return false;
    }
    // Matches hashCode, which also reduces the listener to present or absent, so equal models keep
    // equal hashes.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int getDefaultLayout() {
    // No layout resource backs this model, so asking for one fails immediately.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(final EventTicketsActionBarView object, final int position) {
    // Runs after the props are bound, so the view sees all the new values at once.
    object.afterPropsSet();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsActionBarView object, final int position) {
  }

  @Override
  public int hashCode() {
    // Base hash folded with the unset listener slots, already multiplied by 31
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    // Each later field multiplies by 31 before adding, in the same order as equals. For example, a
    // non-null listener adds exactly 1 in the last step.
    result = result + (party_PartyResponse != null ? party_PartyResponse.hashCode() : 0);
    result = 31 * result + (ticketGroupActions_List != null ? ticketGroupActions_List.hashCode() : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    result = 31 * result + (userId_Long != null ? userId_Long.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  /**
   * Fixed string id, so this bar keeps a stable identity across rebuilds.
   */
  public void idCollapsedTicketActionBar() {
    super.id("collapsed_ticket_action_bar");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsActionBarView object) {
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsActionBarView object) {
  }

  @Override
  public String toString() {
    return "EventTicketsActionBarViewModel_{"
        + "party_PartyResponse=" + party_PartyResponse
        + ", ticketGroupActions_List=" + ticketGroupActions_List
        + ", colors_Colors=" + colors_Colors
        + ", userId_Long=" + userId_Long
        + ", listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(EventTicketsActionBarView object) {
    // Drops the listener reference when the view is unbound. The other props stay on the view
    // until the next bind.
    object.setListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full span count, so the bar fills a whole row in a grid.
    return totalSpanCount;
  }

  /**
   * The id overloads delegate to the base model and return this typed model so calls can be
   * chained.
   */
  @Override
  public EventTicketsActionBarViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsActionBarViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsActionBarViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }
}
