/*
 * Describes one ticket group for an Epoxy RecyclerView list and pushes that description onto an
 * EventTicketsSingleTicketGroupView built in code. A caller fills the public fields, and Epoxy
 * then calls buildView once per recycled view, bind to copy the fields onto it, handlePostBind to
 * let the view refresh, and unbind when the view is released. Data fields are compared by value,
 * while the callback fields count only as present or absent. This rule is shared by bind, equals
 * and hashCode, so Epoxy's diffing and the partial rebind agree on what changed.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;
import com.galrotro.domain.common.model.party.PartiesStatus;
import com.galrotro.domain.common.model.rally.Colors;
import com.galrotro.domain.common.model.tickets.EventTicketGroup;
import com.galrotro.domain.common.model.tickets.EventTicketsResponse;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class EventTicketsSingleTicketGroupViewModel_
    extends EpoxyModel<EventTicketsSingleTicketGroupView>
    implements GeneratedModel<EventTicketsSingleTicketGroupView>,
    EventTicketsSingleTicketGroupViewModelBuilder {
  /**
   * Colour set handed to the view, compared with equals both when diffing models and when deciding
   * whether to call setColors again.
   */
  public Colors colors_Colors;

  public EventTicketsResponse eventTicketsResponse_EventTicketsResponse;

  public String ownershipText_String;

  public PartiesStatus partiesStatus_PartiesStatus;

  /**
   * Raw list passed straight to setTicketGroupActions, so two lists with equal elements in the
   * same order count as unchanged.
   */
  public List ticketGroupActions_List;

  public EventTicketGroup ticketGroup_EventTicketGroup;

  public List tickets_List;

  public ViewTheme viewTheme_ViewTheme;

  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(15);

  /**
   * Starts false in the constructor, so a model that never sets it binds the view with banners
   * off.
   */
  public boolean groupHasTicketLevelBanners_Boolean;

  /**
   * Three-argument callback for the send action, null until a caller assigns one, and cleared from
   * the view in unbind.
   */
  public Function3 onClickSend_Function3;

  public Function3 onClickSell_Function3;

  public Function1 onClickManageParty_Function1;

  public Function1 onClickInfo_Function1;

  /**
   * Two-argument callback handed to setOnTicketShown, and treated like the other callbacks: only
   * its presence matters to equals and hashCode.
   */
  public Function2 onTicketShown_Function2;

  /**
   * Gives the flag and all five callbacks explicit defaults, so a fresh model binds with no click
   * handlers and banners off.
   */
  public EventTicketsSingleTicketGroupViewModel_() {
    super();
    this.groupHasTicketLevelBanners_Boolean = false;
    this.onClickSend_Function3 = null;
    this.onClickSell_Function3 = null;
    this.onClickManageParty_Function1 = null;
    this.onClickInfo_Function1 = null;
    this.onTicketShown_Function2 = null;
  }

  /**
   * Rebinds only what differs from the model that last filled this view, which avoids redoing work
   * in the view's setters. A previous model of another type, or null, falls back to the full bind.
   * Callbacks are compared only by null-ness, so replacing one non-null lambda with another does
   * not call its setter here.
   */
  @Override
  public final void bind(final EventTicketsSingleTicketGroupView object, final EpoxyModel<?> previousModel) {
    EventTicketsSingleTicketGroupView view = (EventTicketsSingleTicketGroupView) object;
    if (!(previousModel instanceof EventTicketsSingleTicketGroupViewModel_)) {
      bind(view);
      return;
    }
    EventTicketsSingleTicketGroupViewModel_ that = (EventTicketsSingleTicketGroupViewModel_) previousModel;
    if (ownershipText_String != null ? !ownershipText_String.equals(that.ownershipText_String)
        : that.ownershipText_String != null) {
      view.setOwnershipText(ownershipText_String);
    }
    if (tickets_List != null ? !tickets_List.equals(that.tickets_List) : that.tickets_List != null) {
      view.setTickets(tickets_List);
    }
    if (ticketGroup_EventTicketGroup != null
        ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup)
        : that.ticketGroup_EventTicketGroup != null) {
      view.setTicketGroup(ticketGroup_EventTicketGroup);
    }
    // Only a switch between null and non-null triggers setOnTicketShown.
    if ((onTicketShown_Function2 == null) != (that.onTicketShown_Function2 == null)) {
      view.setOnTicketShown(onTicketShown_Function2);
    }
    if (eventTicketsResponse_EventTicketsResponse != null
        ? !eventTicketsResponse_EventTicketsResponse.equals(that.eventTicketsResponse_EventTicketsResponse)
        : that.eventTicketsResponse_EventTicketsResponse != null) {
      view.setEventTicketsResponse(eventTicketsResponse_EventTicketsResponse);
    }
    if (partiesStatus_PartiesStatus != null
        ? !partiesStatus_PartiesStatus.equals(that.partiesStatus_PartiesStatus)
        : that.partiesStatus_PartiesStatus != null) {
      view.setPartiesStatus(partiesStatus_PartiesStatus);
    }
    if ((onClickSend_Function3 == null) != (that.onClickSend_Function3 == null)) {
      view.setOnClickSend(onClickSend_Function3);
    }
    if (ticketGroupActions_List != null ? !ticketGroupActions_List.equals(that.ticketGroupActions_List)
        : that.ticketGroupActions_List != null) {
      view.setTicketGroupActions(ticketGroupActions_List);
    }
    if ((onClickManageParty_Function1 == null) != (that.onClickManageParty_Function1 == null)) {
      view.setOnClickManageParty(onClickManageParty_Function1);
    }
    if ((onClickInfo_Function1 == null) != (that.onClickInfo_Function1 == null)) {
      view.setOnClickInfo(onClickInfo_Function1);
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      view.setColors(colors_Colors);
    }
    // A primitive, so it is compared directly with no null check.
    if (groupHasTicketLevelBanners_Boolean != that.groupHasTicketLevelBanners_Boolean) {
      view.setGroupHasTicketLevelBanners(groupHasTicketLevelBanners_Boolean);
    }
    if (viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme)
        : that.viewTheme_ViewTheme != null) {
      view.setViewTheme(viewTheme_ViewTheme);
    }
    if ((onClickSell_Function3 == null) != (that.onClickSell_Function3 == null)) {
      view.setOnClickSell(onClickSell_Function3);
    }
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this, so id calls can be chained.
   */
  @Override
  public final EpoxyModel id(long id) {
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

  /**
   * Full bind used for a fresh view or one last bound by another model type, setting every
   * property whether or not it changed.
   */
  @Override
  public final void bind(EventTicketsSingleTicketGroupView view) {
    view.setOwnershipText(ownershipText_String);
    view.setTickets(tickets_List);
    view.setTicketGroup(ticketGroup_EventTicketGroup);
    view.setOnTicketShown(onTicketShown_Function2);
    view.setEventTicketsResponse(eventTicketsResponse_EventTicketsResponse);
    view.setPartiesStatus(partiesStatus_PartiesStatus);
    view.setOnClickSend(onClickSend_Function3);
    // This model has no field for the offline action, so the view's offline handler is always
    // cleared on a full bind.
    view.setOnClickAvailableOffline(null);
    view.setTicketGroupActions(ticketGroupActions_List);
    view.setOnClickManageParty(onClickManageParty_Function1);
    view.setOnClickInfo(onClickInfo_Function1);
    view.setColors(colors_Colors);
    view.setGroupHasTicketLevelBanners(groupHasTicketLevelBanners_Boolean);
    view.setViewTheme(viewTheme_ViewTheme);
    view.setOnClickSell(onClickSell_Function3);
  }

  /**
   * Builds the view in code at full parent width and content height, which is why getDefaultLayout
   * has no layout resource to return.
   */
  @Override
  public final View buildView(ViewGroup parent) {
    EventTicketsSingleTicketGroupView v = new EventTicketsSingleTicketGroupView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Equality drives Epoxy's diffing, so two models equal here are treated as the same item and no
   * rebind happens. super.equals covers the base model state such as the id. Data fields must
   * match by equals, and callbacks only by whether each is set.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsSingleTicketGroupViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsSingleTicketGroupViewModel_ that = (EventTicketsSingleTicketGroupViewModel_) o;
    if (eventTicketsResponse_EventTicketsResponse != null
        ? !eventTicketsResponse_EventTicketsResponse.equals(that.eventTicketsResponse_EventTicketsResponse)
        : that.eventTicketsResponse_EventTicketsResponse != null) {
      return false;
    }
    if (ticketGroup_EventTicketGroup != null
        ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup)
        : that.ticketGroup_EventTicketGroup != null) {
      return false;
    }
    if (ticketGroupActions_List != null ? !ticketGroupActions_List.equals(that.ticketGroupActions_List)
        : that.ticketGroupActions_List != null) {
      return false;
    }
    if (tickets_List != null ? !tickets_List.equals(that.tickets_List) : that.tickets_List != null) {
      return false;
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      return false;
    }
    if (ownershipText_String != null ? !ownershipText_String.equals(that.ownershipText_String)
        : that.ownershipText_String != null) {
      return false;
    }
    if (partiesStatus_PartiesStatus != null
        ? !partiesStatus_PartiesStatus.equals(that.partiesStatus_PartiesStatus)
        : that.partiesStatus_PartiesStatus != null) {
      return false;
    }
    if (viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme)
        : that.viewTheme_ViewTheme != null) {
      return false;
    }
    if (groupHasTicketLevelBanners_Boolean != that.groupHasTicketLevelBanners_Boolean) {
      return false;
    }
    // Two models holding different non-null send lambdas still pass this check and stay equal.
    if ((onClickSend_Function3 == null) != (that.onClickSend_Function3 == null)) {
      return false;
    }
    if ((onClickSell_Function3 == null) != (that.onClickSell_Function3 == null)) {
      return false;
    }
    if ((onClickManageParty_Function1 == null) != (that.onClickManageParty_Function1 == null)) {
      return false;
    }
    if ((onClickInfo_Function1 == null) != (that.onClickInfo_Function1 == null)) {
      return false;
    }
    if ((onTicketShown_Function2 == null) != (that.onTicketShown_Function2 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Throws because the view comes from buildView; any code path that inflates by layout id would
   * fail here.
   */
  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the full span count, so in a grid of 3 columns this item takes all 3 and fills its
   * row.
   */
  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Every instance reports view type 0, so all of them share one pool of recycled views.
   */
  @Override
  public final int getViewType() {
    return 0;
  }

  /**
   * Runs after each bind, full or partial, so the view can react once to the whole batch of setter
   * calls.
   */
  @Override
  public final void handlePostBind(final EventTicketsSingleTicketGroupView object, final int position) {
    ((EventTicketsSingleTicketGroupView) object).onChanged();
  }

  /**
   * Nothing needs to happen before binding.
   */
  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsSingleTicketGroupView object, final int position) {
  }

  /**
   * Mixes fields with the usual multiplier of 31 in a fixed order, consistent with equals.
   * Callbacks add 1 if set and 0 if null, so two models that differ only in which non-null lambda
   * they hold get the same hash. For example, with every data field null and only onClickSend set,
   * that slot adds 1 where it would add 0.
   */
  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // slots of listeners this model never stores always hash to 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (eventTicketsResponse_EventTicketsResponse != null
        ? eventTicketsResponse_EventTicketsResponse.hashCode() : 0);
    result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
    result = 31 * result + (ticketGroupActions_List != null ? ticketGroupActions_List.hashCode() : 0);
    result = 31 * result + (tickets_List != null ? tickets_List.hashCode() : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    result = 31 * result + (ownershipText_String != null ? ownershipText_String.hashCode() : 0);
    result = 31 * result + (partiesStatus_PartiesStatus != null ? partiesStatus_PartiesStatus.hashCode() : 0);
    result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    // A true flag contributes 1, so toggling it changes the hash.
    result = 31 * result + (groupHasTicketLevelBanners_Boolean ? 1 : 0);
    result = 31 * result + (onClickSend_Function3 != null ? 1 : 0);
    result = 31 * result + (onClickSell_Function3 != null ? 1 : 0);
    result = 31 * result + (onClickManageParty_Function1 != null ? 1 : 0);
    result = 31 * result + (onClickInfo_Function1 != null ? 1 : 0);
    // the offline-click callback is always null here
    result = 31 * result + 0;
    result = 31 * result + (onTicketShown_Function2 != null ? 1 : 0);
    return result;
  }

  /**
   * Sets the id from a string like id(CharSequence) but returns void, so it cannot be chained.
   */
  public final void idString(String s) {
    super.id(s);
  }

  /**
   * Visibility changes are ignored, with no per-percent handling.
   */
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, EventTicketsSingleTicketGroupView view) {
  }

  /**
   * Visibility state changes are also ignored.
   */
  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final EventTicketsSingleTicketGroupView view) {
  }

  /**
   * Lists the data fields and then appends the base model's text. Callbacks are left out.
   */
  @Override
  public final String toString() {
    return "EventTicketsSingleTicketGroupViewModel_{"
        + "eventTicketsResponse_EventTicketsResponse=" + eventTicketsResponse_EventTicketsResponse
        + ", ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup
        + ", ticketGroupActions_List=" + ticketGroupActions_List
        + ", tickets_List=" + tickets_List
        + ", colors_Colors=" + colors_Colors
        + ", ownershipText_String=" + ownershipText_String
        + ", partiesStatus_PartiesStatus=" + partiesStatus_PartiesStatus
        + ", viewTheme_ViewTheme=" + viewTheme_ViewTheme
        + ", groupHasTicketLevelBanners_Boolean=" + groupHasTicketLevelBanners_Boolean
        + "}"
        + super.toString();
  }

  /**
   * Clears every click and shown callback, including the offline one that bind never sets from a
   * field. A recycled view therefore cannot call into this model's handlers before the next bind
   * assigns new ones. Data properties are left as they are.
   */
  @Override
  public final void unbind(final EventTicketsSingleTicketGroupView object) {
    EventTicketsSingleTicketGroupView view = (EventTicketsSingleTicketGroupView) object;
    view.setOnClickSend(null);
    view.setOnClickSell(null);
    view.setOnClickManageParty(null);
    view.setOnClickInfo(null);
    view.setOnClickAvailableOffline(null);
    view.setOnTicketShown(null);
  }
}
