/*
 * Epoxy model for an EventTicketsPickupDetailsView that holds a list of items to show and a
 * callback that receives an item action. Epoxy builds the view in code and binds the list and the
 * callback to it, then calls handlePostBind, which calls onChanged on the view. For equals,
 * hashCode and the diff bind, the callback counts only as set or unset, not as a particular
 * function. unbind clears it from the view.
 */
package com.galrotro.eventtickets.view.legacy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.galrotro.domain.common.model.content.GenericContent;
import java.util.BitSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

public class EventTicketsPickupDetailsViewModel_ extends EpoxyModel<EventTicketsPickupDetailsView> implements GeneratedModel<EventTicketsPickupDetailsView>, EventTicketsPickupDetailsViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    public ImmutableList itemsToShow_List;
    public Function1<GenericContent.Item.ItemAction.Action, Unit> listener_Function1 = null;

    /**
     * The fixed key "pick_up_details" as id lets the differ match this section to its earlier
     * instance across rebuilds.
     */
    public final void idPickUpDetails() {
        super.id("pick_up_details");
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
    public final EpoxyModel id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsPickupDetailsView object, final int position) {
        // no op
    }

    @Override
    public final void handlePostBind(final EventTicketsPickupDetailsView object, final int position) {
        ((EventTicketsPickupDetailsView) object).onChanged();
    }

    @Override
    public final void bind(EventTicketsPickupDetailsView o) {
        EventTicketsPickupDetailsView object = (EventTicketsPickupDetailsView) o;
        // Full bind pushes both values, including null.
        object.setItemsToShow(itemsToShow_List);
        object.setListener(listener_Function1);
    }

    @Override
    public final void bind(EventTicketsPickupDetailsView o, EpoxyModel<?> previousModel) {
        EventTicketsPickupDetailsView object = (EventTicketsPickupDetailsView) o;
        if (!(previousModel instanceof EventTicketsPickupDetailsViewModel_)) {
            bind(object);
            return;
        }
        EventTicketsPickupDetailsViewModel_ that = (EventTicketsPickupDetailsViewModel_) previousModel;
        // The list is compared with a null-safe equals and pushed again only when it differs from
        // the previous model's list.
        if ((itemsToShow_List != null ? !itemsToShow_List.equals(that.itemsToShow_List) : that.itemsToShow_List != null)) {
            object.setItemsToShow(itemsToShow_List);
        }
        // Only a switch between null and non-null replaces the callback. A different non-null
        // function over a non-null one is not pushed, and the view keeps the earlier function.
        if (((listener_Function1 == null) != (that.listener_Function1 == null))) {
            object.setListener(listener_Function1);
        }
    }

    @Override
    public final void unbind(EventTicketsPickupDetailsView object) {
        ((EventTicketsPickupDetailsView) object).setListener(null);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so this throws on every call.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The whole span count gives the section a full row in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        EventTicketsPickupDetailsView v = new EventTicketsPickupDetailsView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EventTicketsPickupDetailsView object) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EventTicketsPickupDetailsView object) {
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof EventTicketsPickupDetailsViewModel_)) return false;
        if(!super.equals(o)) return false;
        EventTicketsPickupDetailsViewModel_ that = (EventTicketsPickupDetailsViewModel_) o;
        if ((itemsToShow_List != null ? !itemsToShow_List.equals(that.itemsToShow_List) : that.itemsToShow_List != null)) return false;
        // Listeners compare only by being set, so two models with equal lists and different
        // non-null listeners are equal.
        if(((listener_Function1 == null) != (that.listener_Function1 == null))) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The base hash times a fixed multiplier, plus the list hash, is multiplied by 31; then 1
        // is added if a listener is set. With a base hash of 0, a list hash of 5 and a listener
        // set, the result is 31*5+1 = 156.
        int result = super.hashCode() * 28629151;
        result = 31 * (result + (itemsToShow_List != null ? itemsToShow_List.hashCode() : 0));
        result = result + (listener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The listener is left out; only the list and the base model's string are printed.
        return "EventTicketsPickupDetailsViewModel_{" +
                "itemsToShow_List=" + itemsToShow_List +
                "}" + super.toString();
    }
}
