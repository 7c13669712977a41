/*
 * Represents one full-width ticket barcode view for an Epoxy list, built in code, and binds ten
 * properties onto it. A full bind pushes every value. A diff bind against an earlier model of this
 * class pushes only the values that differ: data by equals, and the three click callbacks only by
 * whether each is null. After either bind, handlePostBind calls onChanged so the view can react
 * once all setters have run, and unbind clears the callbacks. equals and hashCode follow the same
 * comparison rules, so a different lambda alone does not make two models differ.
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class EventTicketsBarcodeSquareViewModel_ extends EpoxyModel<EventTicketsBarcodeSquareView> implements GeneratedModel<EventTicketsBarcodeSquareView>, EventTicketsBarcodeSquareViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);
    public EventTicket ticket_EventTicket;
    public EventTicketGroup ticketGroup_EventTicketGroup;
    public EventTicketGroup.DisplayMode displayMode_DisplayMode;
    public boolean onlyItem_Boolean = false;
    public Colors colors_Colors;
    public List data_List;
    public PartiesClaimedPropsContainer partiesClaimedPropsContainer_PartiesClaimedPropsContainer;
    /**
     * The three callbacks start null. Bind, equals and hashCode only check whether each is null,
     * never which function it holds.
     */
    public Function1 onClickInfo_Function1 = null;
    public Function2 ticketIconClickListener_Function2 = null;
    public Function2 ticketCardClickListener_Function2 = null;

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeSquareView object, final int position) {
    }

    /**
     * Runs after either bind overload, so onChanged sees every property already set. It runs on
     * every bind, even when the diff bind changed nothing.
     */
    @Override
    public final void handlePostBind(final EventTicketsBarcodeSquareView object, final int position) {
        ((EventTicketsBarcodeSquareView) object).onChanged();
    }

    /**
     * Each id overload defers to EpoxyModel and returns this so calls can be chained.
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
    public final EpoxyModel id(CharSequence key1, CharSequence[] key2) {
        super.id(key1, key2);
        return this;
    }

    /**
     * Unlike the other id overloads this one returns nothing, so it ends a chain.
     */
    public final void id(String key) {
        super.id(key);
    }

    /**
     * Clears the three listeners so a recycled view does not keep callbacks from the model it last
     * showed. Data properties stay in place until the next bind overwrites them.
     */
    @Override
    public final void unbind(final EventTicketsBarcodeSquareView boundView) {
        EventTicketsBarcodeSquareView object = (EventTicketsBarcodeSquareView) boundView;
        object.setOnClickInfo(null);
        object.setTicketIconClickListener(null);
        object.setTicketCardClickListener(null);
    }

    /**
     * Diff bind, used when the view last showed previousModel. A model of another class cannot be
     * compared field by field, so the full bind runs instead.
     */
    @Override
    public final void bind(final EventTicketsBarcodeSquareView boundView, final EpoxyModel<?> previousModel) {
        EventTicketsBarcodeSquareView object = (EventTicketsBarcodeSquareView) boundView;
        if (!(previousModel instanceof EventTicketsBarcodeSquareViewModel_)) {
            bind(object);
            return;
        }
        EventTicketsBarcodeSquareViewModel_ that = (EventTicketsBarcodeSquareViewModel_) previousModel;
        // Each data property is pushed only when it differs by equals, with two nulls counted
        // equal. For example, the same display mode on both models skips setDisplayMode.
        if ((displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null)) {
            object.setDisplayMode(displayMode_DisplayMode);
        }
        if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
            object.setData(data_List);
        }
        // Listeners are compared only by nullness. Going from null to a function, or back, calls
        // the setter; replacing one non-null function with another does not call it, so the view
        // keeps the earlier one.
        if (((onClickInfo_Function1 == null) != (that.onClickInfo_Function1 == null))) {
            object.setOnClickInfo(onClickInfo_Function1);
        }
        if ((ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null)) {
            object.setTicketGroup(ticketGroup_EventTicketGroup);
        }
        if (onlyItem_Boolean != that.onlyItem_Boolean) {
            object.setOnlyItem(onlyItem_Boolean);
        }
        if (((ticketCardClickListener_Function2 == null) != (that.ticketCardClickListener_Function2 == null))) {
            object.setTicketCardClickListener(ticketCardClickListener_Function2);
        }
        if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
            object.setColors(colors_Colors);
        }
        if (((ticketIconClickListener_Function2 == null) != (that.ticketIconClickListener_Function2 == null))) {
            object.setTicketIconClickListener(ticketIconClickListener_Function2);
        }
        if ((ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null)) {
            object.setTicket(ticket_EventTicket);
        }
        if ((partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null)) {
            object.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
        }
    }

    /**
     * Full bind: pushes all ten properties, null listeners included. onChanged follows afterwards
     * from handlePostBind.
     */
    @Override
    public final void bind(EventTicketsBarcodeSquareView object) {
        object.setDisplayMode(displayMode_DisplayMode);
        object.setData(data_List);
        object.setOnClickInfo(onClickInfo_Function1);
        object.setTicketGroup(ticketGroup_EventTicketGroup);
        object.setOnlyItem(onlyItem_Boolean);
        object.setTicketCardClickListener(ticketCardClickListener_Function2);
        object.setColors(colors_Colors);
        object.setTicketIconClickListener(ticketIconClickListener_Function2);
        object.setTicket(ticket_EventTicket);
        object.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
    }

    /**
     * Returns the whole span count, so in a grid of, say, 3 columns the item spans all 3 and fills
     * its row.
     */
    @Override
    public final int getSpanSize(final int spanCount, final int position, final int itemCount) {
        return spanCount;
    }

    /**
     * Builds the view in code from the parent's context. -1 and -2 are MATCH_PARENT and
     * WRAP_CONTENT, so the view fills the parent's width and sizes its height to its content.
     */
    @Override
    public final View buildView(final ViewGroup parent) {
        EventTicketsBarcodeSquareView view = new EventTicketsBarcodeSquareView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    /**
     * No layout resource backs this view because buildView creates it, so any layout-based
     * inflation path fails here.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EventTicketsBarcodeSquareView object) {
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final EventTicketsBarcodeSquareView object) {
    }

    /**
     * Lists the seven data properties, leaves out the three callbacks, then appends the superclass
     * string.
     */
    @Override
    public final String toString() {
        return "EventTicketsBarcodeSquareViewModel_{" +
            "ticket_EventTicket=" + ticket_EventTicket +
            ", ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
            ", displayMode_DisplayMode=" + displayMode_DisplayMode +
            ", onlyItem_Boolean=" + onlyItem_Boolean +
            ", colors_Colors=" + colors_Colors +
            ", data_List=" + data_List +
            ", partiesClaimedPropsContainer_PartiesClaimedPropsContainer=" + partiesClaimedPropsContainer_PartiesClaimedPropsContainer +
            "}" + super.toString();
    }

    /**
     * Checks identity, then class, then EpoxyModel's own equality, then the seven data properties
     * by equals with nulls equal, and the callbacks only by nullness. Two models that differ only
     * in which lambdas they hold compare equal.
     */
    @Override
    public final boolean equals(final Object _other) {
        if (_other == this) {
            return true;
        }
        if (!(_other instanceof EventTicketsBarcodeSquareViewModel_)) {
            return false;
        }
        if (!super.equals(_other)) {
            return false;
        }
        EventTicketsBarcodeSquareViewModel_ that = (EventTicketsBarcodeSquareViewModel_) _other;
        if ((ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null)) {
            return false;
        }
        if ((ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null)) {
            return false;
        }
        if ((displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null)) {
            return false;
        }
        if (onlyItem_Boolean != that.onlyItem_Boolean) {
            return false;
        }
        if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
            return false;
        }
        if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
            return false;
        }
        if ((partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null)) {
            return false;
        }
        if (((onClickInfo_Function1 == null) != (that.onClickInfo_Function1 == null))) {
            return false;
        }
        if (((ticketIconClickListener_Function2 == null) != (that.ticketIconClickListener_Function2 == null))) {
            return false;
        }
        if (((ticketCardClickListener_Function2 == null) != (that.ticketCardClickListener_Function2 == null))) {
            return false;
        }
        return true;
    }

    /**
     * Folds values in with multiplier 31, and int overflow wraps. For example, with every field
     * null or false and a super hash h the result is h·31^14, and setting only onClickInfo adds
     * 31^2 = 961.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // four always-unset listener slots, each contributing 0
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (ticket_EventTicket != null ? ticket_EventTicket.hashCode() : 0);
        result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
        result = 31 * result + (displayMode_DisplayMode != null ? displayMode_DisplayMode.hashCode() : 0);
        result = 31 * result + (onlyItem_Boolean ? 1 : 0);
        result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
        result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
        result = 31 * result + (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? partiesClaimedPropsContainer_PartiesClaimedPropsContainer.hashCode() : 0);
        // Only the presence of each callback counts, matching equals so that equal models give
        // equal hashes.
        result = 31 * result + (onClickInfo_Function1 != null ? 1 : 0);
        result = 31 * result + (ticketIconClickListener_Function2 != null ? 1 : 0);
        result = 31 * result + (ticketCardClickListener_Function2 != null ? 1 : 0);
        return result;
    }
}
