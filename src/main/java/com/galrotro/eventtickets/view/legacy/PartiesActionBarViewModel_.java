/*
 * Describes the parties action bar in an Epoxy list and feeds a PartyResponse, ticket group
 * actions, colors, a user id and a listener into a PartiesActionBarView. bind sets all five
 * values, or, when a previous model of this type is given, only those that differ. handlePostBind
 * then calls afterPropsSet so the view can work from the complete set. unbind clears only the
 * listener, and equals and hashCode compare data by value and the listener by presence.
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


public class PartiesActionBarViewModel_ extends EpoxyModel<PartiesActionBarView> implements GeneratedModel<PartiesActionBarView>, PartiesActionBarViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
    public PartyResponse party_PartyResponse;
    public List ticketGroupActions_List;
    public Colors colors_Colors;
    public String userId_String = null;
    public EventTicketsEpoxyTransformer.Listener listener_Listener = null;

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final PartiesActionBarView object, final int position) {
    }

    @Override
    public final void handlePostBind(final PartiesActionBarView object, final int position) {
        PartiesActionBarView view = (PartiesActionBarView) object;
        // Epoxy calls this after bind, so afterPropsSet runs once with every property already in
        // place, whichever bind ran.
        view.afterPropsSet();
    }

    @Override
    public final void bind(PartiesActionBarView object) {
        // Sets every property, null included, so a recycled view keeps nothing from its earlier
        // row.
        object.setParty(party_PartyResponse);
        object.setColors(colors_Colors);
        object.setListener(listener_Listener);
        object.setTicketGroupActions(ticketGroupActions_List);
        object.setUserId(userId_String);
    }

    @Override
    public final void bind(final PartiesActionBarView view, final EpoxyModel<?> other) {
        PartiesActionBarView object = (PartiesActionBarView) view;
        // With no model of this type to compare against, this falls back to setting everything.
        if (!(other instanceof PartiesActionBarViewModel_)) {
            bind(object);
            return;
        }
        PartiesActionBarViewModel_ that = (PartiesActionBarViewModel_) other;
        if (party_PartyResponse != null ? !party_PartyResponse.equals(that.party_PartyResponse) : that.party_PartyResponse != null) {
            object.setParty(party_PartyResponse);
        }
        if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
            object.setColors(colors_Colors);
        }
        // The listener counts only by whether it is null, so swapping one listener for another
        // non-null one does not call setListener.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            object.setListener(listener_Listener);
        }
        if (ticketGroupActions_List != null ? !ticketGroupActions_List.equals(that.ticketGroupActions_List) : that.ticketGroupActions_List != null) {
            object.setTicketGroupActions(ticketGroupActions_List);
        }
        if (userId_String != null ? !userId_String.equals(that.userId_String) : that.userId_String != null) {
            object.setUserId(userId_String);
        }
    }

    @Override
    public final void unbind(PartiesActionBarView object) {
        // Dropping the listener on recycle keeps the view from calling into whatever supplied it.
        // Data is overwritten by the next bind.
        object.setListener(null);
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
        if (!(o instanceof PartiesActionBarViewModel_)) {
            return false;
        }
        // Base model state is compared first, then the four data fields by value and the listener
        // by presence.
        if (!super.equals(o)) {
            return false;
        }
        PartiesActionBarViewModel_ that = (PartiesActionBarViewModel_) o;
        if (party_PartyResponse != null ? !party_PartyResponse.equals(that.party_PartyResponse) : that.party_PartyResponse != null) {
            return false;
        }
        if (ticketGroupActions_List != null ? !ticketGroupActions_List.equals(that.ticketGroupActions_List) : that.ticketGroupActions_List != null) {
            return false;
        }
        if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
            return false;
        }
        if (userId_String != null ? !userId_String.equals(that.userId_String) : that.userId_String != null) {
            return false;
        }
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, PartiesActionBarView view) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight,
                                          float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                          PartiesActionBarView object) {
    }

    @Override
    public final int hashCode() {
        // Begins at super.hashCode() times 31 to the fifth power. Three more fields each multiply
        // by 31, userId is added without a factor, and the last step multiplies once more and adds
        // 1 for a set listener, so an all-null model hashes to super.hashCode() times 31 to the
        // ninth power.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = (result + ((party_PartyResponse != null) ? party_PartyResponse.hashCode() : 0)) * 31;
        result = (result + ((ticketGroupActions_List != null) ? ticketGroupActions_List.hashCode() : 0)) * 31;
        result = (result + ((colors_Colors != null) ? colors_Colors.hashCode() : 0)) * 31;
        result = result + ((userId_String != null) ? userId_String.hashCode() : 0);
        result = 31 * result + ((listener_Listener != null) ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Unlike the ticket group model, this includes the listener, printed through its own
        // toString.
        return "PartiesActionBarViewModel_{" +
                "party_PartyResponse=" + party_PartyResponse +
                ", ticketGroupActions_List=" + ticketGroupActions_List +
                ", colors_Colors=" + colors_Colors +
                ", userId_String=" + userId_String +
                ", listener_Listener=" + listener_Listener +
                "}" + super.toString();
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // Built in code with full parent width and content height, with no layout resource
        // involved.
        PartiesActionBarView v = new PartiesActionBarView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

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
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Uses a fixed key, so every model given its id this way shares one id.
     */
    public final void id$26() {
        super.id("collapsed_ticket_action_bar");
    }

    @Override
    public final int getDefaultLayout() {
        // Must not be reached, because the view comes from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans the full width of a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        // Constant, which keeps the view type from being looked up through getDefaultLayout.
        return 0;
    }
}
