/*
 * Epoxy model for an EventTicketsGhostTicketView that carries a PartyResponse and a listener typed
 * by EventTicketsEpoxyTransformer. bind pushes both values. The diffing bind calls setParty only
 * when the party is unequal and setListener only when the listener's nullness changes.
 * handlePostBind calls afterPropsSet on the view after every bind, so afterPropsSet always runs
 * with both values already set. unbind clears only the listener, and the party stays on the view
 * until the next bind.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer;
import com.galrotro.domain.common.model.party.PartyResponse;

import java.util.BitSet;

public class EventTicketsGhostTicketViewModel_ extends EpoxyModel<EventTicketsGhostTicketView>
    implements
        GeneratedModel<EventTicketsGhostTicketView>,
        EventTicketsGhostTicketViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Has no default; the full bind passes it to the view even when it is null.
   */
  public PartyResponse party_PartyResponse;
  public EventTicketsEpoxyTransformer.Listener listener_Listener = null;

  /**
   * Gives the model the fixed string id "parties_ghost_ticket", shared by every model set up this
   * way.
   */
  public final void useDefaultId() {
    super.id("parties_ghost_ticket");
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsGhostTicketView object, final int position) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EventTicketsGhostTicketView object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, EventTicketsGhostTicketView object) {
  }

  /**
   * Always spans the whole row of a grid.
   */
  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Called after either bind form, so afterPropsSet runs even when the diffing bind changed
   * nothing.
   */
  @Override
  public final void handlePostBind(final EventTicketsGhostTicketView object, final int position) {
    object.afterPropsSet();
  }

  @Override
  public final void bind(EventTicketsGhostTicketView object) {
    object.setParty(party_PartyResponse);
    object.setListener(listener_Listener);
  }

  /**
   * For example, a model with an equal party and a different non-null listener skips both setters,
   * because only party equality and listener nullness are checked.
   */
  @Override
  public final void bind(final EventTicketsGhostTicketView object, final EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof EventTicketsGhostTicketViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsGhostTicketViewModel_ that = (EventTicketsGhostTicketViewModel_) previousModel;
    if ((party_PartyResponse != null ? !party_PartyResponse.equals(that.party_PartyResponse) : that.party_PartyResponse != null)) {
      object.setParty(party_PartyResponse);
    }

    if (((this.listener_Listener == null) != (that.listener_Listener == null))) {
      object.setListener(listener_Listener);
    }

  }

  /**
   * The party stays on the view; only the listener reference is released.
   */
  @Override
  public final void unbind(EventTicketsGhostTicketView object) {
    object.setListener(null);
  }

  /**
   * The view is built in code by buildView, so this always throws.
   */
  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  /**
   * Returns this model so id calls can be chained.
   */
  @Override
  public final EpoxyModel<EventTicketsGhostTicketView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<EventTicketsGhostTicketView> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<EventTicketsGhostTicketView> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Builds the view from the parent's context: full parent width, height wrapping its content.
   */
  @Override
  public final View buildView(ViewGroup parent) {
    EventTicketsGhostTicketView v = new EventTicketsGhostTicketView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Equal when the base model's check passes, the parties are equal or both null, and both
   * listeners are set or both are absent.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsGhostTicketViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsGhostTicketViewModel_ that = (EventTicketsGhostTicketViewModel_) o;
    if (party_PartyResponse != null ? !party_PartyResponse.equals(that.party_PartyResponse) : that.party_PartyResponse != null) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // four empty slots, each hashed as 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // The party contributes its hash or 0, and the listener contributes 1 or 0, matching the
    // presence-only check in equals.
    result = 31 * result + (party_PartyResponse != null ? party_PartyResponse.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints both fields, with the listener shown through its own toString, then appends the base
    // model's text.
    return "EventTicketsGhostTicketViewModel_{"
        + "party_PartyResponse=" + party_PartyResponse
        + ", listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }
}
