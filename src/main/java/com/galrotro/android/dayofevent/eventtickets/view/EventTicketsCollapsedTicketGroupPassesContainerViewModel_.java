/*
 * Represents one full-width container view for an Epoxy list, built in code. It holds two nested
 * lists (pass models and banner models), a theme and a single banner. Binding only stores these
 * four values on the view: a full bind stores all of them, and a diff bind stores only those that
 * differ by equals. handlePostBind then reads them back from the view, hands each model list to
 * its own inner controller, hides the banner list when it is empty and feeds the single banner to
 * its banner view. unbind does nothing, and equals and hashCode cover the same four values.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsCollapsedTicketGroupPassesContainerViewBinding;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;
import com.galrotro.domain.common.model.tickets.EventTicket;

import java.util.BitSet;
import java.util.List;

public class EventTicketsCollapsedTicketGroupPassesContainerViewModel_ extends EpoxyModel<EventTicketsCollapsedTicketGroupPassesContainerView> implements GeneratedModel<EventTicketsCollapsedTicketGroupPassesContainerView>, EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    public List models_List;
    public ViewTheme viewTheme_ViewTheme;
    /**
     * Stays null when never set. Bind passes that null to setBanner, and after bind it reaches the
     * banner view's setData.
     */
    public EventTicket.Banner banner_Banner = null;
    public List groupedTicketLevelBannerModels_List;

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCollapsedTicketGroupPassesContainerView object, final int position) {
    }

    /**
     * Runs after either bind overload, so the getters return the values bind just stored. Both
     * nested lists are handed to their controllers on every bind, even when the diff bind set
     * nothing.
     */
    @Override
    public final void handlePostBind(final EventTicketsCollapsedTicketGroupPassesContainerView boundView, final int position) {
        EventTicketsCollapsedTicketGroupPassesContainerView object = (EventTicketsCollapsedTicketGroupPassesContainerView) boundView;
        // Gives the stored pass models to the view's inner controller, which rebuilds that nested
        // list.
        object.getEpoxyController().setModels(object.getModels());
        object.getGroupedTicketBannersEpoxyController().setModels(object.getGroupedTicketLevelBannerModels());
        SgeTicketsEventTicketsCollapsedTicketGroupPassesContainerViewBinding binding = object.getBinding();
        // 8 and 0 are View.GONE and View.VISIBLE: an empty banner-model list removes the banner
        // recycler from layout, and any entries show it. The list must be non-null here, since
        // isEmpty is called on it.
        binding.groupedBannersRecyclerView.setVisibility(object.getGroupedTicketLevelBannerModels().isEmpty() ? 8 : 0);
        binding.collapsedGroupBanner.setData(object.getBanner());
    }

    /**
     * Each id overload defers to EpoxyModel and returns this for chaining.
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
    public final EpoxyModel id(CharSequence key1,
            CharSequence[] key2) {
        super.id(key1, key2);
        return this;
    }

    /**
     * Returns nothing, so unlike the other id overloads it cannot be chained.
     */
    public final void id(String key) {
        super.id(key);
    }

    /**
     * Nothing is cleared on unbind. The next bind and post-bind step overwrite the models, theme
     * and banner.
     */
    @Override
    public final void unbind(EventTicketsCollapsedTicketGroupPassesContainerView object) {
    }

    /**
     * If the earlier model is of another class, all four setters run, just as in the full bind.
     * Otherwise each value is set only when it differs by equals, with two nulls counted equal.
     */
    @Override
    public final void bind(final EventTicketsCollapsedTicketGroupPassesContainerView boundView, final EpoxyModel<?> previousModel) {
        EventTicketsCollapsedTicketGroupPassesContainerView object = (EventTicketsCollapsedTicketGroupPassesContainerView) boundView;
        if (!(previousModel instanceof EventTicketsCollapsedTicketGroupPassesContainerViewModel_)) {
            object.setModels(models_List);
            object.setViewTheme(viewTheme_ViewTheme);
            object.setBanner(banner_Banner);
            object.setGroupedTicketLevelBannerModels(groupedTicketLevelBannerModels_List);
            return;
        }
        EventTicketsCollapsedTicketGroupPassesContainerViewModel_ that = (EventTicketsCollapsedTicketGroupPassesContainerViewModel_) previousModel;
        // For example, a new models list holding the same elements in the same order is equal by
        // List.equals, so setModels is skipped. The post-bind step still pushes the stored list to
        // the controller.
        if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
            object.setModels(models_List);
        }
        if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
            object.setViewTheme(viewTheme_ViewTheme);
        }
        if ((banner_Banner != null ? !banner_Banner.equals(that.banner_Banner) : that.banner_Banner != null)) {
            object.setBanner(banner_Banner);
        }
        if ((groupedTicketLevelBannerModels_List != null ? !groupedTicketLevelBannerModels_List.equals(that.groupedTicketLevelBannerModels_List) : that.groupedTicketLevelBannerModels_List != null)) {
            object.setGroupedTicketLevelBannerModels(groupedTicketLevelBannerModels_List);
        }
    }

    /**
     * Full bind: stores all four values, nulls included, for handlePostBind to apply.
     */
    @Override
    public final void bind(EventTicketsCollapsedTicketGroupPassesContainerView boundView) {
        EventTicketsCollapsedTicketGroupPassesContainerView object = (EventTicketsCollapsedTicketGroupPassesContainerView) boundView;
        object.setModels(models_List);
        object.setViewTheme(viewTheme_ViewTheme);
        object.setBanner(banner_Banner);
        object.setGroupedTicketLevelBannerModels(groupedTicketLevelBannerModels_List);
    }

    /**
     * Returns the whole span count, so the container always takes a full grid row.
     */
    @Override
    public final int getSpanSize(final int spanCount, final int position, final int itemCount) {
        return spanCount;
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, with height sized to
     * content.
     */
    @Override
    public final View buildView(final ViewGroup parent) {
        EventTicketsCollapsedTicketGroupPassesContainerView view = new EventTicketsCollapsedTicketGroupPassesContainerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    /**
     * The view is built in code by buildView, so a layout resource is never available and this
     * throws.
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
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth,
            EventTicketsCollapsedTicketGroupPassesContainerView object) {
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final EventTicketsCollapsedTicketGroupPassesContainerView object) {
    }

    /**
     * Prints all four values, then the superclass string.
     */
    @Override
    public final String toString() {
        return "EventTicketsCollapsedTicketGroupPassesContainerViewModel_{"
                + "models_List=" + models_List
                + ", viewTheme_ViewTheme=" + viewTheme_ViewTheme
                + ", banner_Banner=" + banner_Banner
                + ", groupedTicketLevelBannerModels_List=" + groupedTicketLevelBannerModels_List
                + "}" + super.toString();
    }

    /**
     * Checks identity, then class, then EpoxyModel's own equality, then each of the four values by
     * equals with two nulls counted equal.
     */
    @Override
    public final boolean equals(final Object _other) {
        if (_other == this) {
            return true;
        }
        if (!(_other instanceof EventTicketsCollapsedTicketGroupPassesContainerViewModel_)) {
            return false;
        }
        if (!super.equals(_other)) {
            return false;
        }
        EventTicketsCollapsedTicketGroupPassesContainerViewModel_ that = (EventTicketsCollapsedTicketGroupPassesContainerViewModel_) _other;
        if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
            return false;
        }
        if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
            return false;
        }
        if ((banner_Banner != null ? !banner_Banner.equals(that.banner_Banner) : that.banner_Banner != null)) {
            return false;
        }
        if ((groupedTicketLevelBannerModels_List != null ? !groupedTicketLevelBannerModels_List.equals(that.groupedTicketLevelBannerModels_List) : that.groupedTicketLevelBannerModels_List != null)) {
            return false;
        }
        return true;
    }

    /**
     * Folds values in with multiplier 31, and int overflow wraps. For example, with all four null
     * and a super hash h the result is h·31^8, and a non-null banner with hash b alone gives
     * h·31^8 + 31·b.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // four always-unset listener slots, each contributing 0
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
        result = 31 * result + (banner_Banner != null ? banner_Banner.hashCode() : 0);
        result = 31 * result + (groupedTicketLevelBannerModels_List != null ? groupedTicketLevelBannerModels_List.hashCode() : 0);
        return result;
    }
}
