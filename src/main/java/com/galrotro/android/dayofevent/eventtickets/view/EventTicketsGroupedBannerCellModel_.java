/*
 * Binds an EventTicketGroup.GroupedTicketLevelBanner to an EventTicketsGroupedBannerCell in an
 * Epoxy list. buildView creates a full-width cell in code. bind pushes the model's banner into the
 * cell, skipping the call when a previous model of this class held an equal banner. handlePostBind
 * then reads the banner back from the cell to fill the text, count, seats and swatch color of the
 * cell's binding. The banner is the model's only compared state: equals and hashCode combine it
 * with the base model state, which Epoxy uses to tell whether a row changed.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsGroupedBannerCellBinding;
import com.galrotro.domain.common.model.tickets.EventTicketGroup;

import java.util.BitSet;

public class EventTicketsGroupedBannerCellModel_ extends EpoxyModel<EventTicketsGroupedBannerCell> implements GeneratedModel<EventTicketsGroupedBannerCell>, EventTicketsGroupedBannerCellModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Callers assign this directly. bind hands it to the cell, and it is the only field besides
     * the base state that equals, hashCode and toString use.
     */
    public EventTicketGroup.GroupedTicketLevelBanner groupedBanner_GroupedTicketLevelBanner;

    /**
     * Epoxy runs this after bind, so the cell already holds the banner that bind passed in. Every
     * value is read from cell.getGroupedBanner() rather than from the model field, and each getter
     * is called on it directly, so the cell's banner must be non-null here.
     */
    @Override
    public final void handlePostBind(EventTicketsGroupedBannerCell object, int position) {
        Object[] formatArgs = new Object[1];
        EventTicketsGroupedBannerCell cell = (EventTicketsGroupedBannerCell) object;
        SgeTicketsEventTicketsGroupedBannerCellBinding binding = cell.getBinding();
        binding.text.setText(cell.getGroupedBanner().getText());
        Context context = cell.getContext();
        // The count is boxed into formatArgs as the single format argument for the string resource
        // that getString fetches on the next line.
        formatArgs[0] = cell.getGroupedBanner().getCount();
        binding.count.setText(context.getString(2131952220, formatArgs));
        binding.seats.setText(cell.getGroupedBanner().getSeats());
        CardView swatch = binding.swatch;
        // Fall back to the default swatch color when the banner has no color of its own
        if (cell.getGroupedBanner().getBackgroundColor() == null) {
            swatch.setCardBackgroundColor(cell.getContext().getColor(2131100427));
        } else {
            // parseColor reads forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on a string it cannot parse.
            swatch.setCardBackgroundColor(Color.parseColor(cell.getGroupedBanner().getBackgroundColor()));
        }
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, EventTicketsGroupedBannerCell object, int position) {
        EventTicketsGroupedBannerCell cell = (EventTicketsGroupedBannerCell) object;
    }

    @Override
    public final void bind(EventTicketsGroupedBannerCell object, EpoxyModel previousModel) {
        EventTicketsGroupedBannerCell cell = (EventTicketsGroupedBannerCell) object;
        if (!(previousModel instanceof EventTicketsGroupedBannerCellModel_)) {
            cell.setGroupedBanner(groupedBanner_GroupedTicketLevelBanner);
            return;
        }
        EventTicketsGroupedBannerCellModel_ that = (EventTicketsGroupedBannerCellModel_) previousModel;
        if ((groupedBanner_GroupedTicketLevelBanner != null ? !groupedBanner_GroupedTicketLevelBanner.equals(that.groupedBanner_GroupedTicketLevelBanner) : that.groupedBanner_GroupedTicketLevelBanner != null)) {
            cell.setGroupedBanner(groupedBanner_GroupedTicketLevelBanner);
        }
    }

    @Override
    public final void bind(EventTicketsGroupedBannerCell object) {
        ((EventTicketsGroupedBannerCell) object).setGroupedBanner(groupedBanner_GroupedTicketLevelBanner);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        EventTicketsGroupedBannerCell v = new EventTicketsGroupedBannerCell(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void unbind(EventTicketsGroupedBannerCell object) {
        EventTicketsGroupedBannerCell cell = (EventTicketsGroupedBannerCell) object;
    }

    /**
     * @see #getViewType()
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, EventTicketsGroupedBannerCell object) {
        EventTicketsGroupedBannerCell cell = (EventTicketsGroupedBannerCell) object;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EventTicketsGroupedBannerCell object) {
        EventTicketsGroupedBannerCell cell = (EventTicketsGroupedBannerCell) object;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Sets a string key through the CharSequence id, but unlike the id overloads below it returns
     * nothing, so it cannot be chained.
     */
    public final void idString(String id) {
        super.id(id);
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

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventTicketsGroupedBannerCellModel_)) return false;
        if (!super.equals(o)) return false;
        EventTicketsGroupedBannerCellModel_ that = (EventTicketsGroupedBannerCellModel_) o;
        if ((groupedBanner_GroupedTicketLevelBanner != null ? !groupedBanner_GroupedTicketLevelBanner.equals(that.groupedBanner_GroupedTicketLevelBanner) : that.groupedBanner_GroupedTicketLevelBanner != null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The base hash is multiplied by 31 five times with zero terms in between, i.e. by 31^5 =
        // 28629151, wrapping on int overflow. With a base hash of 1 and a null banner, the result
        // is 28629151.
        int result = 31 * (31 * (31 * (31 * (31 * super.hashCode() + 0) + 0) + 0) + 0);
        result = result + (groupedBanner_GroupedTicketLevelBanner != null ? groupedBanner_GroupedTicketLevelBanner.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "EventTicketsGroupedBannerCellModel_{" +
                "groupedBanner_GroupedTicketLevelBanner=" + groupedBanner_GroupedTicketLevelBanner +
                "}" + super.toString();
    }
}
