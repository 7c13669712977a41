/*
 * Epoxy model that holds the nine props of an EventTicketsBarcodeRectangleView and pushes them
 * into that view. Epoxy builds the view in code with buildView, then calls either the full bind or
 * the diffing bind against the previous model, then handlePostBind, which lets the view react once
 * to the whole new prop set. unbind detaches the two callbacks. equals and hashCode decide whether
 * Epoxy sees two models as having the same content, so they cover the same props that the diffing
 * bind checks.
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class EventTicketsBarcodeRectangleViewModel_ extends EpoxyModel<EventTicketsBarcodeRectangleView> implements GeneratedModel<EventTicketsBarcodeRectangleView>, EventTicketsBarcodeRectangleViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);
    /**
     * Both booleans default to false and both listeners to null; the object props start null and
     * reach the view as null if never set.
     */
    public boolean brightnessModeEnabled_Boolean = false;
    public EventTicketGroup.DisplayMode displayMode_DisplayMode;
    /**
     * These are raw Kotlin function types, and only their null-ness takes part in diffing,
     * equality and hashing.
     */
    public Function1 onClickInfo_Function1 = null;
    public EventTicketGroup ticketGroup_EventTicketGroup;
    public boolean onlyItem_Boolean = false;
    public Function2 ticketCardClickListener_Function2 = null;
    public Colors colors_Colors;
    public EventTicket ticket_EventTicket;
    public PartiesClaimedPropsContainer partiesClaimedPropsContainer_PartiesClaimedPropsContainer;

    @Override
    public final void bind(final EventTicketsBarcodeRectangleView object, final EpoxyModel<?> previousModel) {
        EventTicketsBarcodeRectangleView view = (EventTicketsBarcodeRectangleView) object;
        // Without a previous model of this type there is nothing to diff against, so every setter
        // runs.
        if (!(previousModel instanceof EventTicketsBarcodeRectangleViewModel_)) {
            bind(view);
            return;
        }
        EventTicketsBarcodeRectangleViewModel_ that = (EventTicketsBarcodeRectangleViewModel_) previousModel;
        // Each prop is pushed only when it differs from the previous model, which avoids redundant
        // view work. For example, if only onlyItem goes from true to false, only
        // setOnlyItem(false) is called.
        if (this.brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) {
            view.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
        }
        // This comparison is null-safe: null to null skips the setter, while null to a value, or a
        // value to null, calls it.
        if (displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null) {
            view.setDisplayMode(displayMode_DisplayMode);
        }
        // Listeners are compared by null-ness alone, so replacing one non-null lambda with another
        // does not call setOnClickInfo here.
        if ((onClickInfo_Function1 == null) != (that.onClickInfo_Function1 == null)) {
            view.setOnClickInfo(onClickInfo_Function1);
        }
        if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
            view.setTicketGroup(ticketGroup_EventTicketGroup);
        }
        if (this.onlyItem_Boolean != that.onlyItem_Boolean) {
            view.setOnlyItem(onlyItem_Boolean);
        }
        if ((ticketCardClickListener_Function2 == null) != (that.ticketCardClickListener_Function2 == null)) {
            view.setTicketCardClickListener(ticketCardClickListener_Function2);
        }
        if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
            view.setColors(colors_Colors);
        }
        if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) {
            view.setTicket(ticket_EventTicket);
        }
        if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null) {
            view.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
        }
    }

    /**
     * The id overloads return this so that calls can chain.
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
    public final EpoxyModel id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public final void bind(EventTicketsBarcodeRectangleView view) {
        view.setBrightnessModeEnabled(brightnessModeEnabled_Boolean);
        view.setDisplayMode(displayMode_DisplayMode);
        view.setOnClickInfo(onClickInfo_Function1);
        view.setTicketGroup(ticketGroup_EventTicketGroup);
        view.setOnlyItem(onlyItem_Boolean);
        view.setTicketCardClickListener(ticketCardClickListener_Function2);
        view.setColors(colors_Colors);
        view.setTicket(ticket_EventTicket);
        view.setPartiesClaimedPropsContainer(partiesClaimedPropsContainer_PartiesClaimedPropsContainer);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // The view is created in code, fills the parent's width and takes its height from its
        // content; this is why getDefaultLayout throws.
        View v = new EventTicketsBarcodeRectangleView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeRectangleView object, final int position) {
    }

    /**
     * This runs after the setters, so the view's onChanged sees the complete prop set at once
     * instead of reacting to each setter.
     */
    @Override
    public final void handlePostBind(final EventTicketsBarcodeRectangleView object, final int position) {
        ((EventTicketsBarcodeRectangleView) object).onChanged();
    }

    /**
     * Unlike the other id overloads, this one returns void, so it cannot be chained.
     */
    public final void id(String id) {
        super.id(id);
    }

    /**
     * Clearing both listeners stops a recycled view from invoking callbacks of a model that is no
     * longer bound. Value props stay until the next bind overwrites them.
     */
    @Override
    public final void unbind(final EventTicketsBarcodeRectangleView object) {
        EventTicketsBarcodeRectangleView view = (EventTicketsBarcodeRectangleView) object;
        view.setOnClickInfo(null);
        view.setTicketCardClickListener(null);
    }

    /**
     * There is no visibility tracking, because both visibility callbacks do nothing.
     */
    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final EventTicketsBarcodeRectangleView object) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EventTicketsBarcodeRectangleView object) {
    }

    /**
     * Taking every span makes the item fill a whole row in a grid layout.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final String toString() {
        // Lists the seven value props and leaves out the two listeners.
        return "EventTicketsBarcodeRectangleViewModel_{" +
                "displayMode_DisplayMode=" + displayMode_DisplayMode +
                ", ticket_EventTicket=" + ticket_EventTicket +
                ", ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
                ", onlyItem_Boolean=" + onlyItem_Boolean +
                ", colors_Colors=" + colors_Colors +
                ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled_Boolean +
                ", partiesClaimedPropsContainer_PartiesClaimedPropsContainer=" + partiesClaimedPropsContainer_PartiesClaimedPropsContainer +
                "}" + super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        // Equality mirrors what bind compares: value props by equals, listeners by null-ness, plus
        // whatever the base model compares.
        if (this == o) return true;
        if (!(o instanceof EventTicketsBarcodeRectangleViewModel_)) return false;
        if (!super.equals(o)) return false;

        EventTicketsBarcodeRectangleViewModel_ that = (EventTicketsBarcodeRectangleViewModel_) o;
        if (displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null) return false;
        if (ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null) return false;
        if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) return false;
        if (onlyItem_Boolean != that.onlyItem_Boolean) return false;
        if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) return false;
        if (brightnessModeEnabled_Boolean != that.brightnessModeEnabled_Boolean) return false;
        if (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? !partiesClaimedPropsContainer_PartiesClaimedPropsContainer.equals(that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer) : that.partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null) return false;
        if ((onClickInfo_Function1 == null) != (that.onClickInfo_Function1 == null)) return false;
        if ((ticketCardClickListener_Function2 == null) != (that.ticketCardClickListener_Function2 == null)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // four empty 31-multiplier slots precede the attribute hashes
        int result = super.hashCode() * 31 * 31 * 31 * 31;
        // Each prop folds in with multiplier 31, and int overflow wraps. With every prop null or
        // false and a base hash h, the result is h times 31 to the thirteenth power, from four
        // plus nine factors.
        result = 31 * result + (displayMode_DisplayMode != null ? displayMode_DisplayMode.hashCode() : 0);
        result = 31 * result + (ticket_EventTicket != null ? ticket_EventTicket.hashCode() : 0);
        result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
        result = 31 * result + (onlyItem_Boolean ? 1 : 0);
        result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
        result = 31 * result + (brightnessModeEnabled_Boolean ? 1 : 0);
        result = 31 * result + (partiesClaimedPropsContainer_PartiesClaimedPropsContainer != null ? partiesClaimedPropsContainer_PartiesClaimedPropsContainer.hashCode() : 0);
        // Listeners contribute 1 or 0, which matches equals, so equal models hash equally.
        result = 31 * result + (onClickInfo_Function1 != null ? 1 : 0);
        result = 31 * result + (ticketCardClickListener_Function2 != null ? 1 : 0);
        return result;
    }
}
