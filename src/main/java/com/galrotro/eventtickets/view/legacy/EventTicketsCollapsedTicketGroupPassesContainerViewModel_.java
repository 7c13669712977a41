/*
 * Epoxy model for a collapsed ticket-group row. It holds a ticket cell props container, an event
 * banner, a list of grouped ticket-level banners and an optional click callback, and pushes them
 * onto an EventTicketsCollapsedTicketGroupPassesContainerView that buildView creates in code. bind
 * copies the fields onto the view, or, given a previous model, copies only the fields that differ.
 * handlePostBind then reads those values back from the view, turns the grouped banners into banner
 * cell props and hands one combined props object to the view. equals and hashCode decide when
 * Epoxy rebinds, and they count the click callback only as present or absent.
 */
package com.galrotro.eventtickets.view.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.graphics.ColorKt;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.domain.common.model.tickets.EventTicket;
import com.galrotro.domain.common.model.tickets.EventTicketGroup;
import com.galrotro.eventtickets.view.compose.EventTicketsBannerCellProps;
import com.galrotro.eventtickets.view.compose.EventTicketsCollapsedTicketGroupPassesContainerViewProps;
import com.galrotro.eventtickets.view.compose.EventTicketsCollapsedTicketGroupProps;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;


public class EventTicketsCollapsedTicketGroupPassesContainerViewModel_ extends EpoxyModel<EventTicketsCollapsedTicketGroupPassesContainerView> implements GeneratedModel<EventTicketsCollapsedTicketGroupPassesContainerView>, EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    public EventTicket.Banner banner_Banner = null;
    public List groupedTicketLevelBanners_List;
    /**
     * Click callback, where null means no handler. equals, hashCode and the diffing bind check
     * only whether it is null, so swapping one non-null callback for another is not treated as a
     * change.
     */
    public Function0 onClick_Function0 = null;
    /**
     * Wraps the collapsed group props. handlePostBind reads its props field back from the view, so
     * it must be set before the row is bound.
     */
    public EventTicketsCollapsedTicketGroupPropsContainer ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer;

    @Override
    public final void bind(EventTicketsCollapsedTicketGroupPassesContainerView eventTicketsCollapsedTicketGroupPassesContainerView) {
        // Full bind, used when there is no earlier model to compare against. All four fields are
        // written every time, and handlePostBind later builds the view props from them.
        eventTicketsCollapsedTicketGroupPassesContainerView.setTicketCellProps(this.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer);
        eventTicketsCollapsedTicketGroupPassesContainerView.setGroupedTicketLevelBanners(this.groupedTicketLevelBanners_List);
        eventTicketsCollapsedTicketGroupPassesContainerView.setOnClick(this.onClick_Function0);
        eventTicketsCollapsedTicketGroupPassesContainerView.setBanner(this.banner_Banner);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        EventTicketsCollapsedTicketGroupPassesContainerView eventTicketsCollapsedTicketGroupPassesContainerView = new EventTicketsCollapsedTicketGroupPassesContainerView(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row fills the list width and its
        // height follows its content.
        eventTicketsCollapsedTicketGroupPassesContainerView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return eventTicketsCollapsedTicketGroupPassesContainerView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals compares the base Epoxy model state, such as the id, before the fields here
        // are checked.
        if (!(obj instanceof EventTicketsCollapsedTicketGroupPassesContainerViewModel_) || !super.equals(obj)) {
            return false;
        }
        EventTicketsCollapsedTicketGroupPassesContainerViewModel_ eventTicketsCollapsedTicketGroupPassesContainerViewModel_ = (EventTicketsCollapsedTicketGroupPassesContainerViewModel_) obj;
        eventTicketsCollapsedTicketGroupPassesContainerViewModel_.getClass();
        EventTicketsCollapsedTicketGroupPropsContainer eventTicketsCollapsedTicketGroupPropsContainer = this.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer;
        if (eventTicketsCollapsedTicketGroupPropsContainer == null ? eventTicketsCollapsedTicketGroupPassesContainerViewModel_.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer != null : !eventTicketsCollapsedTicketGroupPropsContainer.equals(eventTicketsCollapsedTicketGroupPassesContainerViewModel_.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer)) {
            return false;
        }
        EventTicket.Banner banner = this.banner_Banner;
        if (banner == null ? eventTicketsCollapsedTicketGroupPassesContainerViewModel_.banner_Banner != null : !banner.equals(eventTicketsCollapsedTicketGroupPassesContainerViewModel_.banner_Banner)) {
            return false;
        }
        List list = this.groupedTicketLevelBanners_List;
        if (list == null ? eventTicketsCollapsedTicketGroupPassesContainerViewModel_.groupedTicketLevelBanners_List != null : !list.equals(eventTicketsCollapsedTicketGroupPassesContainerViewModel_.groupedTicketLevelBanners_List)) {
            return false;
        }
        // Only the presence of the callback is compared, matching the 1-or-0 term in hashCode.
        if ((this.onClick_Function0 == null) != (eventTicketsCollapsedTicketGroupPassesContainerViewModel_.onClick_Function0 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return, and callers must
        // not ask for one.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // i is the total span count, so in a grid the row always takes a full line.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // The four constant zero terms only advance the 31-multiplier chain. With every field null
        // and no callback, the final result is super.hashCode() times 31 to the eighth power.
        int hashCode4 = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        EventTicketsCollapsedTicketGroupPropsContainer eventTicketsCollapsedTicketGroupPropsContainer = this.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer;
        int hashCode5 = eventTicketsCollapsedTicketGroupPropsContainer != null ? eventTicketsCollapsedTicketGroupPropsContainer.hashCode() : 0;
        EventTicket.Banner banner = this.banner_Banner;
        int hashCode6 = (((hashCode4 + hashCode5) * 31) + (banner != null ? banner.hashCode() : 0)) * 31;
        List list = this.groupedTicketLevelBanners_List;
        // The callback adds only 1 or 0, so two models whose callbacks are both non-null hash the
        // same.
        return ((hashCode6 + (list != null ? list.hashCode() : 0)) * 31) + (this.onClick_Function0 != null ? 1 : 0);
    }

    @Override
    public final void handlePostBind(final EventTicketsCollapsedTicketGroupPassesContainerView obj, final int i) {
        EventTicketsCollapsedTicketGroupPassesContainerView eventTicketsCollapsedTicketGroupPassesContainerView = (EventTicketsCollapsedTicketGroupPassesContainerView) obj;
        // handlePostBind runs after bind, so the view already holds this model's values and these
        // reads pull them back. getTicketCellProps() and the grouped list must be non-null here,
        // because both are dereferenced.
        EventTicketsCollapsedTicketGroupProps eventTicketsCollapsedTicketGroupProps = eventTicketsCollapsedTicketGroupPassesContainerView.getTicketCellProps().props;
        EventTicket.Banner banner = eventTicketsCollapsedTicketGroupPassesContainerView.banner;
        Iterable groupedTicketLevelBanners = (Iterable) eventTicketsCollapsedTicketGroupPassesContainerView.groupedTicketLevelBanners;
        ArrayList bannerCellProps = new ArrayList<>();
        // Banners without text, count or seats are skipped
        for (EventTicketGroup.GroupedTicketLevelBanner groupedBanner : (Iterable<EventTicketGroup.GroupedTicketLevelBanner>) groupedTicketLevelBanners) {
            String text = groupedBanner.getText();
            Integer count = groupedBanner.getCount();
            String seats = groupedBanner.getSeats();
            EventTicketsBannerCellProps cellProps;
            // For example, three grouped banners where one has null seats yield two cell props,
            // kept in their original order.
            if (text != null && count != null && seats != null) {
                // count was null-checked just above, so unboxing it here cannot throw.
                int countValue = count;
                String backgroundColor = groupedBanner.getBackgroundColor();
                // A present color string goes through Color.parseColor, which throws
                // IllegalArgumentException for an unrecognized value. Only a null string falls
                // back to the default color resource.
                long color = ColorKt.Color(backgroundColor != null ? Color.parseColor(backgroundColor) : eventTicketsCollapsedTicketGroupPassesContainerView.getResources().getColor(2131100386));
                cellProps = new EventTicketsBannerCellProps(text, color, seats, countValue);
            } else {
                cellProps = null;
            }
            if (cellProps != null) {
                bannerCellProps.add(cellProps);
            }
        }
        // The filtered cells are copied into an ImmutableList, which is the type the props
        // constructor takes.
        ImmutableList immutableBannerCellProps = ExtensionsKt.toImmutableList(bannerCellProps);
        // The group props, the event banner and the filtered banner cells travel together. The
        // last argument is an object built around this same view.
        EventTicketsCollapsedTicketGroupPassesContainerViewProps eventTicketsCollapsedTicketGroupPassesContainerViewProps = new EventTicketsCollapsedTicketGroupPassesContainerViewProps(eventTicketsCollapsedTicketGroupProps, banner, immutableBannerCellProps, new EventTicketsCollapsedTicketGroupPassesContainerView$onChanged$2(eventTicketsCollapsedTicketGroupPassesContainerView));
        eventTicketsCollapsedTicketGroupPassesContainerView.setProps(eventTicketsCollapsedTicketGroupPassesContainerViewProps);
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCollapsedTicketGroupPassesContainerView obj, final int i) {
        EventTicketsCollapsedTicketGroupPassesContainerView eventTicketsCollapsedTicketGroupPassesContainerView = (EventTicketsCollapsedTicketGroupPassesContainerView) obj;
    }

    public final void idFromString(String str) {
        // Sets the Epoxy id from a string. Ids must be distinct among the models of one list.
        super.id(str);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, EventTicketsCollapsedTicketGroupPassesContainerView obj) {
        EventTicketsCollapsedTicketGroupPassesContainerView eventTicketsCollapsedTicketGroupPassesContainerView = (EventTicketsCollapsedTicketGroupPassesContainerView) obj;
    }

    @Override
    public final void onVisibilityStateChanged(final int i, final EventTicketsCollapsedTicketGroupPassesContainerView obj) {
        EventTicketsCollapsedTicketGroupPassesContainerView eventTicketsCollapsedTicketGroupPassesContainerView = (EventTicketsCollapsedTicketGroupPassesContainerView) obj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventTicketsCollapsedTicketGroupPassesContainerViewModel_{ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer=");
        sb.append(this.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer);
        sb.append(", banner_Banner=");
        sb.append(this.banner_Banner);
        sb.append(", groupedTicketLevelBanners_List=");
        sb.append(this.groupedTicketLevelBanners_List);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Drops the click callback when the view is unbound, so the view no longer holds this model's
     * lambda. The other fields stay on the view until the next bind overwrites them.
     */
    @Override
    public final void unbind(final EventTicketsCollapsedTicketGroupPassesContainerView obj) {
        ((EventTicketsCollapsedTicketGroupPassesContainerView) obj).setOnClick(null);
    }

    /**
     * Diffing bind. When the previous model is of another class, all four setters run, the same as
     * the one-argument bind. Otherwise only fields that differ from the previous model are
     * written.
     */
    @Override
    public final void bind(EventTicketsCollapsedTicketGroupPassesContainerView eventTicketsCollapsedTicketGroupPassesContainerView, EpoxyModel epoxyModel) {
        EventTicketsCollapsedTicketGroupPassesContainerView eventTicketsCollapsedTicketGroupPassesContainerView2 = eventTicketsCollapsedTicketGroupPassesContainerView;
        if (!(epoxyModel instanceof EventTicketsCollapsedTicketGroupPassesContainerViewModel_)) {
            eventTicketsCollapsedTicketGroupPassesContainerView2.setTicketCellProps(this.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer);
            eventTicketsCollapsedTicketGroupPassesContainerView2.setGroupedTicketLevelBanners(this.groupedTicketLevelBanners_List);
            eventTicketsCollapsedTicketGroupPassesContainerView2.setOnClick(this.onClick_Function0);
            eventTicketsCollapsedTicketGroupPassesContainerView2.setBanner(this.banner_Banner);
            return;
        }
        EventTicketsCollapsedTicketGroupPassesContainerViewModel_ eventTicketsCollapsedTicketGroupPassesContainerViewModel_ = (EventTicketsCollapsedTicketGroupPassesContainerViewModel_) epoxyModel;
        EventTicketsCollapsedTicketGroupPropsContainer eventTicketsCollapsedTicketGroupPropsContainer = this.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer;
        if (eventTicketsCollapsedTicketGroupPropsContainer == null ? eventTicketsCollapsedTicketGroupPassesContainerViewModel_.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer != null : !eventTicketsCollapsedTicketGroupPropsContainer.equals(eventTicketsCollapsedTicketGroupPassesContainerViewModel_.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer)) {
            eventTicketsCollapsedTicketGroupPassesContainerView2.setTicketCellProps(this.ticketCellProps_EventTicketsCollapsedTicketGroupPropsContainer);
        }
        List list = this.groupedTicketLevelBanners_List;
        if (list == null ? eventTicketsCollapsedTicketGroupPassesContainerViewModel_.groupedTicketLevelBanners_List != null : !list.equals(eventTicketsCollapsedTicketGroupPassesContainerViewModel_.groupedTicketLevelBanners_List)) {
            eventTicketsCollapsedTicketGroupPassesContainerView2.setGroupedTicketLevelBanners(this.groupedTicketLevelBanners_List);
        }
        // When both the old and the new callback are non-null, setOnClick is skipped here, so the
        // view keeps the earlier callback object.
        if ((this.onClick_Function0 == null) != (eventTicketsCollapsedTicketGroupPassesContainerViewModel_.onClick_Function0 == null)) {
            eventTicketsCollapsedTicketGroupPassesContainerView2.setOnClick(this.onClick_Function0);
        }
        EventTicket.Banner banner = this.banner_Banner;
        EventTicket.Banner banner2 = eventTicketsCollapsedTicketGroupPassesContainerViewModel_.banner_Banner;
        // The banner is checked last. The early returns skip setBanner when the old and new
        // banners are equal or both null.
        if (banner != null) {
            if (banner.equals(banner2)) {
                return;
            }
        } else if (banner2 == null) {
            return;
        }
        eventTicketsCollapsedTicketGroupPassesContainerView2.setBanner(this.banner_Banner);
    }

    @Override
    public final EpoxyModel id(long j) {
        // Each id overload delegates to the base model and returns this, so builder calls can be
        // chained.
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }
}
