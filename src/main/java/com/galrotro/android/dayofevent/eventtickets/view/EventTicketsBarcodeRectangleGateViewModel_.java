/*
 * Holds the attribute values for one barcode gate ticket row and pushes them onto an
 * EventTicketsBarcodeRectangleGateView when the Epoxy adapter binds it. The view is built in code
 * with full width and wrapped height, because no layout resource exists for it. A full bind copies
 * all nine attributes. A bind against a previous model of this class copies only the attributes
 * that differ. Each bind ends with the view's onChanged. equals and hashCode cover the same
 * attributes so the list can tell unchanged rows from changed ones, with the click listener judged
 * only by whether it is set.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.rally.Colors;
import com.galrotro.domain.common.model.tickets.EventTicket;
import com.galrotro.domain.common.model.tickets.EventTicketGroup;
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Epoxy model that binds its attributes to an {@link EventTicketsBarcodeRectangleGateView}.
 */
public class EventTicketsBarcodeRectangleGateViewModel_ extends EpoxyModel<EventTicketsBarcodeRectangleGateView> implements GeneratedModel<EventTicketsBarcodeRectangleGateView>, EventTicketsBarcodeRectangleGateViewModelBuilder {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);

  /**
   * Two-argument click callback; bind, equals and hashCode compare it only as set or unset, never
   * by identity.
   */
  public Function2 ticketCardClickListener_Function2;

  public boolean brightnessModeEnabled_Boolean;

  public EventTicket ticket_EventTicket;

  public Colors colors_Colors;

  public boolean onlyItem_Boolean;

  public EventTicketGroup ticketGroup_EventTicketGroup;

  public EventTicketGroup.DisplayMode displayMode_DisplayMode;

  public List data_List;

  public PartiesClaimedPropsContainer partiesClaimedPropsContainer_PartiesClaimedPropsContainer;

  /**
   * Both flags start false, so a model that never sets them binds them as off.
   */
  public EventTicketsBarcodeRectangleGateViewModel_() {
    onlyItem_Boolean = false;
    brightnessModeEnabled_Boolean = false;
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeRectangleGateView object, final int position) {
  }

  /**
   * Runs after bind, so onChanged sees every attribute already applied to the view.
   */
  @Override
  public final void handlePostBind(final EventTicketsBarcodeRectangleGateView object, final int position) {
    ((EventTicketsBarcodeRectangleGateView) object).onChanged();
  }

  @Override
  public final void unbind(final EventTicketsBarcodeRectangleGateView object) {
  }

  @Override
  public final int getDefaultLayout() {
    // Thrown because buildView creates the view directly and there is no layout resource id to
    // give.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns every column, so the item always fills a whole row; in a grid of 3 columns it takes
    // all 3.
    return totalSpanCount;
  }

  @Override
  public final void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth,
      final EventTicketsBarcodeRectangleGateView object) {
  }

  @Override
  public final void onVisibilityStateChanged(final int visibilityState, final EventTicketsBarcodeRectangleGateView object) {
  }

  @Override
  public final View buildView(ViewGroup parent) {
    EventTicketsBarcodeRectangleGateView v = new EventTicketsBarcodeRectangleGateView(parent.getContext());
    // MarginLayoutParams lets the parent apply margins. Width fills the parent and height follows
    // the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(final EventTicketsBarcodeRectangleGateView object) {
    // Sets all nine attributes unconditionally. The ticket is set after display mode, data, group
    // and colors.
    object.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
    object.setDisplayMode(displayMode_DisplayMode);
    object.setData(data_List);
    object.setTicketGroup(ticketGroup_EventTicketGroup);
    object.setOnlyItem(onlyItem_Boolean);
    object.setTicketCardClickListener(ticketCardClickListener_Function2);
    object.setColors(colors_Colors);
    object.setTicket(ticket_EventTicket);
    object.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
  }

  @Override
  public final void bind(final EventTicketsBarcodeRectangleGateView view, final EpoxyModel<?> previousModel) {
    EventTicketsBarcodeRectangleGateView object = (EventTicketsBarcodeRectangleGateView) view;
    // A missing or differently typed previous model gives nothing to compare against, so every
    // attribute is set.
    if (!(previousModel instanceof EventTicketsBarcodeRectangleGateViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeRectangleGateViewModel_ that = (EventTicketsBarcodeRectangleGateViewModel_) previousModel;
    if (brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
      object.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
    }
    // Null-safe check: two nulls count as equal, and one null against a value counts as changed.
    if (displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null) {
      object.setDisplayMode(displayMode_DisplayMode);
    }
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) {
      object.setData(data_List);
    }
    if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
      object.setTicketGroup(ticketGroup_EventTicketGroup);
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      object.setOnlyItem(onlyItem_Boolean);
    }
    // Only a switch between set and unset re-sets the listener; replacing one non-null listener
    // with another leaves the earlier one on the view.
    if ((ticketCardClickListener_Function2 == null) != (that.ticketCardClickListener_Function2 == null)) {
      object.setTicketCardClickListener(ticketCardClickListener_Function2);
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      object.setColors(colors_Colors);
    }
    if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
      object.setTicket(ticket_EventTicket);
    }
    if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null) {
      object.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
    }
  }

  @Override
  public final EpoxyModel id(long id) {
    // Returns this instance typed as EpoxyModel so the call can be chained.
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
   * The String overload forwards to the CharSequence id and returns nothing, so it cannot be
   * chained.
   */
  public final void id(String key) {
    super.id(key);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsBarcodeRectangleGateViewModel_)) return false;
    // Compares the base model's own fields first; attribute checks run only if those match.
    if (!super.equals(o)) return false;

    EventTicketsBarcodeRectangleGateViewModel_ that = (EventTicketsBarcodeRectangleGateViewModel_) o;

    if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
      return false;
    }
    if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
      return false;
    }
    if (displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null) {
      return false;
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      return false;
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      return false;
    }
    if (brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
      return false;
    }
    if (data_List != null ? !data_List.equals(that.data_List) : that.data_List != null) {
      return false;
    }
    if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null) {
      return false;
    }
    // Listeners are matched by presence only, as in bind and hashCode. Two models that differ only
    // in which non-null listener they hold are therefore equal.
    if ((ticketCardClickListener_Function2 == null) != (that.ticketCardClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // four slots that always contribute 0 to the hash
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // Each step multiplies by 31 and adds one field's hash. With base hash h and every field null
    // or false, the result is h times 31 to the thirteenth power, wrapping on int overflow.
    result = 31 * result + (ticket_EventTicket != null ? ticket_EventTicket.hashCode() : 0);
    result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
    result = 31 * result + (displayMode_DisplayMode != null ? displayMode_DisplayMode.hashCode() : 0);
    result = 31 * result + (onlyItem_Boolean ? 1 : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    result = 31 * result + (brightnessModeEnabled_Boolean ? 1 : 0);
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    result = 31 * result + (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? partiesClaimedPropsContainer_PartiesClaimedPropsContainer.hashCode() : 0);
    // Adds 1 when a listener is set and 0 otherwise, which keeps the hash consistent with the
    // presence-only check in equals.
    result = 31 * result + (ticketCardClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Leaves out the click listener, listing the other eight attributes followed by the base
    // model's text.
    return "EventTicketsBarcodeRectangleGateViewModel_{" +
        "ticket_EventTicket=" + ticket_EventTicket +
        ", ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
        ", displayMode_DisplayMode=" + displayMode_DisplayMode +
        ", onlyItem_Boolean=" + onlyItem_Boolean +
        ", colors_Colors=" + colors_Colors +
        ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled_Boolean +
        ", data_List=" + data_List +
        ", partiesClaimedPropsContainer_PartiesClaimedPropsContainer=" + partiesClaimedPropsContainer_PartiesClaimedPropsContainer +
        "}" + super.toString();
  }
}
