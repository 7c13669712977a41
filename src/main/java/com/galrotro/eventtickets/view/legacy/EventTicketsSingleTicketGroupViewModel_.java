/*
 * Describes one ticket group row in an Epoxy list and pushes its data into an
 * EventTicketsSingleTicketGroupView. The builder sets the data fields, and bind then copies them
 * into the view through setters. When a previous model for the same view is passed, bind calls
 * only the setters whose values differ. After either bind, handlePostBind calls onChanged so the
 * view can react once to the full set of values, and unbind clears the callbacks when the view is
 * recycled. equals and hashCode compare data fields by value but callbacks only by whether they
 * are set, and the list uses this to decide whether the row changed.
 */
package com.galrotro.eventtickets.view.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.party.PartiesStatus;
import com.galrotro.domain.common.model.rally.Colors;
import com.galrotro.domain.common.model.tickets.EventTicketGroup;
import com.galrotro.domain.common.model.tickets.EventTicketsResponse;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;


public class EventTicketsSingleTicketGroupViewModel_ extends EpoxyModel<EventTicketsSingleTicketGroupView> implements GeneratedModel<EventTicketsSingleTicketGroupView>, EventTicketsSingleTicketGroupViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(14);
    public EventTicketsResponse eventTicketsResponse_EventTicketsResponse;
    public EventTicketGroup ticketGroup_EventTicketGroup;
    public List ticketGroupActions_List;
    public List tickets_List;
    public Colors colors_Colors;
    public String ownershipText_String = null;
    public PartiesStatus partiesStatus_PartiesStatus;
    public boolean groupHasTicketLevelBanners_Boolean = false;
    /**
     * Callback fields default to null, and bind passes null through to the view. Equality, hashing
     * and the diffing bind look only at whether each callback is null, never at which function it
     * holds.
     */
    public Function3 onClickSend_Function3 = null;
    public Function3 onClickSell_Function3 = null;
    public Function1 onClickManageParty_Function1 = null;
    public Function1 onClickInfo_Function1 = null;
    public Function2 onTicketShown_Function2 = null;

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsSingleTicketGroupView object, final int position) {
    }

    @Override
    public final void handlePostBind(final EventTicketsSingleTicketGroupView object, final int position) {
        // Epoxy calls this after bind has run, so onChanged sees every setter's value at once
        // rather than a half-updated view.
        EventTicketsSingleTicketGroupView view = (EventTicketsSingleTicketGroupView) object;
        view.onChanged();
    }

    @Override
    public final void bind(EventTicketsSingleTicketGroupView object) {
        // Full bind calls every setter, nulls included, so a recycled view cannot keep values from
        // the row it showed before.
        object.setOwnershipText(ownershipText_String);
        object.setTickets(tickets_List);
        object.setTicketGroup(ticketGroup_EventTicketGroup);
        object.setOnTicketShown(onTicketShown_Function2);
        object.setEventTicketsResponse(eventTicketsResponse_EventTicketsResponse);
        object.setPartiesStatus(partiesStatus_PartiesStatus);
        object.setOnClickSend(onClickSend_Function3);
        // The available-offline callback has no field on this model and is always cleared here.
        object.setOnClickAvailableOffline(null);
        object.setTicketGroupActions(ticketGroupActions_List);
        object.setOnClickManageParty(onClickManageParty_Function1);
        object.setOnClickInfo(onClickInfo_Function1);
        object.setColors(colors_Colors);
        object.setGroupHasTicketLevelBanners(groupHasTicketLevelBanners_Boolean);
        object.setOnClickSell(onClickSell_Function3);
    }

    @Override
    public final void bind(final EventTicketsSingleTicketGroupView view, final EpoxyModel<?> other) {
        EventTicketsSingleTicketGroupView object = (EventTicketsSingleTicketGroupView) view;
        // A previous model of another type gives no baseline for comparison, so every property is
        // set.
        if (!(other instanceof EventTicketsSingleTicketGroupViewModel_)) {
            bind(object);
            return;
        }
        EventTicketsSingleTicketGroupViewModel_ that = (EventTicketsSingleTicketGroupViewModel_) other;
        // Each data field is compared null-safely with equals, and its setter runs only on a
        // change, for example when the ownership text moves from null to a string or between two
        // unequal strings.
        if (ownershipText_String != null ? !ownershipText_String.equals(that.ownershipText_String) : that.ownershipText_String != null) {
            object.setOwnershipText(ownershipText_String);
        }
        if (tickets_List != null ? !tickets_List.equals(that.tickets_List) : that.tickets_List != null) {
            object.setTickets(tickets_List);
        }
        if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
            object.setTicketGroup(ticketGroup_EventTicketGroup);
        }
        // Callbacks are compared by nullness only. Going from null to set, or back, calls the
        // setter, while replacing one non-null function with another leaves the view's existing
        // callback in place.
        if ((onTicketShown_Function2 == null) != (that.onTicketShown_Function2 == null)) {
            object.setOnTicketShown(onTicketShown_Function2);
        }
        if (eventTicketsResponse_EventTicketsResponse != null ? !eventTicketsResponse_EventTicketsResponse.equals(that.eventTicketsResponse_EventTicketsResponse) : that.eventTicketsResponse_EventTicketsResponse != null) {
            object.setEventTicketsResponse(eventTicketsResponse_EventTicketsResponse);
        }
        if (partiesStatus_PartiesStatus != null ? !partiesStatus_PartiesStatus.equals(that.partiesStatus_PartiesStatus) : that.partiesStatus_PartiesStatus != null) {
            object.setPartiesStatus(partiesStatus_PartiesStatus);
        }
        if ((onClickSend_Function3 == null) != (that.onClickSend_Function3 == null)) {
            object.setOnClickSend(onClickSend_Function3);
        }
        if (ticketGroupActions_List != null ? !ticketGroupActions_List.equals(that.ticketGroupActions_List) : that.ticketGroupActions_List != null) {
            object.setTicketGroupActions(ticketGroupActions_List);
        }
        if ((onClickManageParty_Function1 == null) != (that.onClickManageParty_Function1 == null)) {
            object.setOnClickManageParty(onClickManageParty_Function1);
        }
        if ((onClickInfo_Function1 == null) != (that.onClickInfo_Function1 == null)) {
            object.setOnClickInfo(onClickInfo_Function1);
        }
        if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
            object.setColors(colors_Colors);
        }
        if (groupHasTicketLevelBanners_Boolean != that.groupHasTicketLevelBanners_Boolean) {
            object.setGroupHasTicketLevelBanners(groupHasTicketLevelBanners_Boolean);
        }
        if ((onClickSell_Function3 == null) != (that.onClickSell_Function3 == null)) {
            object.setOnClickSell(onClickSell_Function3);
        }
    }

    @Override
    public final void unbind(EventTicketsSingleTicketGroupView object) {
        // Only callbacks are cleared here. Data setters are left as they are, since the next bind
        // overwrites them.
        object.setOnClickSend(null);
        object.setOnClickSell(null);
        object.setOnClickManageParty(null);
        object.setOnClickInfo(null);
        object.setOnClickAvailableOffline(null);
        object.setOnTicketShown(null);
    }

    @SuppressWarnings({
            "unchecked",
            "UnnecessaryLocalVariable"
    })
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, and super.equals then compares the base model state
        // before any field here.
        if (!(o instanceof EventTicketsSingleTicketGroupViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EventTicketsSingleTicketGroupViewModel_ that = (EventTicketsSingleTicketGroupViewModel_) o;
        if (eventTicketsResponse_EventTicketsResponse != null ? !eventTicketsResponse_EventTicketsResponse.equals(that.eventTicketsResponse_EventTicketsResponse) : that.eventTicketsResponse_EventTicketsResponse != null) {
            return false;
        }
        if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
            return false;
        }
        if (ticketGroupActions_List != null ? !ticketGroupActions_List.equals(that.ticketGroupActions_List) : that.ticketGroupActions_List != null) {
            return false;
        }
        if (tickets_List != null ? !tickets_List.equals(that.tickets_List) : that.tickets_List != null) {
            return false;
        }
        if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
            return false;
        }
        if (ownershipText_String != null ? !ownershipText_String.equals(that.ownershipText_String) : that.ownershipText_String != null) {
            return false;
        }
        if (partiesStatus_PartiesStatus != null ? !partiesStatus_PartiesStatus.equals(that.partiesStatus_PartiesStatus) : that.partiesStatus_PartiesStatus != null) {
            return false;
        }
        if (groupHasTicketLevelBanners_Boolean != that.groupHasTicketLevelBanners_Boolean) {
            return false;
        }
        // Callbacks count only by presence, matching hashCode, so two models holding different
        // non-null lambdas are equal and the row is not rebound.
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

    @Override
    public final void onVisibilityStateChanged(int visibilityState,
                                               EventTicketsSingleTicketGroupView view) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight,
                                          float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                          EventTicketsSingleTicketGroupView object) {
    }

    @Override
    public final int hashCode() {
        // Starts from the base hash multiplied by 31 five times, and the zero terms add nothing.
        // With every field null or false and no callbacks, each later step only multiplies by 31,
        // giving super.hashCode() times 31 to the 18th power, wrapped by int overflow.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = (result + ((eventTicketsResponse_EventTicketsResponse != null) ? eventTicketsResponse_EventTicketsResponse.hashCode() : 0)) * 31;
        result = (result + ((ticketGroup_EventTicketGroup != null) ? ticketGroup_EventTicketGroup.hashCode() : 0)) * 31;
        result = (result + ((ticketGroupActions_List != null) ? ticketGroupActions_List.hashCode() : 0)) * 31;
        result = (result + ((tickets_List != null) ? tickets_List.hashCode() : 0)) * 31;
        result = (result + ((colors_Colors != null) ? colors_Colors.hashCode() : 0)) * 31;
        result = (result + ((ownershipText_String != null) ? ownershipText_String.hashCode() : 0)) * 31;
        // Unlike the lines above, this step does not multiply afterwards, because the next step's
        // 31 * result supplies that factor.
        result = result + ((partiesStatus_PartiesStatus != null) ? partiesStatus_PartiesStatus.hashCode() : 0);
        result = 31 * result + (groupHasTicketLevelBanners_Boolean ? 1 : 0);
        // Each callback adds 1 if set and 0 if not, so hashing agrees with equals, which also
        // compares callbacks by presence.
        result = 31 * result + ((onClickSend_Function3 != null) ? 1 : 0);
        result = 31 * result + ((onClickSell_Function3 != null) ? 1 : 0);
        result = 31 * result + ((onClickManageParty_Function1 != null) ? 1 : 0);
        result = 31 * result + ((onClickInfo_Function1 != null) ? 1 : 0);
        // A fixed zero term in the callback sequence, so it changes the hash only through the
        // multiplication by 31.
        result = 31 * result + (0);
        result = 31 * result + ((onTicketShown_Function2 != null) ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Lists the data fields and the banner flag but none of the callbacks.
        return "EventTicketsSingleTicketGroupViewModel_{" +
                "eventTicketsResponse_EventTicketsResponse=" + eventTicketsResponse_EventTicketsResponse +
                ", ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
                ", ticketGroupActions_List=" + ticketGroupActions_List +
                ", tickets_List=" + tickets_List +
                ", colors_Colors=" + colors_Colors +
                ", ownershipText_String=" + ownershipText_String +
                ", partiesStatus_PartiesStatus=" + partiesStatus_PartiesStatus +
                ", groupHasTicketLevelBanners_Boolean=" + groupHasTicketLevelBanners_Boolean +
                "}" + super.toString();
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // Creates the view in code from the parent's context, with a width that fills the parent
        // and a height that wraps the content.
        EventTicketsSingleTicketGroupView v = new EventTicketsSingleTicketGroupView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final EpoxyModel id(long id) {
        // The id overloads return this model so calls can be chained from the builder.
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key,
                               CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Sets a string id without returning the model, so it cannot start a chain.
     */
    public final void id$39(String key) {
        super.id(key);
    }

    @Override
    public final int getDefaultLayout() {
        // No layout resource backs this model, so any path that asks for one fails at once.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full span, so in a grid the group occupies a whole row.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        // Returns a constant so the view type is not taken from getDefaultLayout, which throws.
        return 0;
    }
}
