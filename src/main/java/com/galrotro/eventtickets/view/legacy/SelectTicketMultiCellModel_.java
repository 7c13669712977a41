/*
 * Epoxy model for a SelectTicketMultiCell that it builds in code, holding a URL and a click
 * callback of a type defined in the event-tickets fragment. bind copies both onto the cell, and
 * handlePostBind then sets the button label from a string resource. The callback matters only as
 * set or unset for equals, hashCode and the diff bind, and unbind clears it.
 */
package com.galrotro.eventtickets.view.legacy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.eventtickets.view.EventTicketsFragment$$ExternalSyntheticLambda39;

import java.util.BitSet;

public class SelectTicketMultiCellModel_ extends EpoxyModel<SelectTicketMultiCell> implements GeneratedModel<SelectTicketMultiCell>, SelectTicketMultiCellModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    public String multiUrl_String;
    public EventTicketsFragment$$ExternalSyntheticLambda39 onClick_Function1 = null;

    /**
     * The fixed key "multi_url" as id lets the differ match this cell to its earlier instance
     * across rebuilds.
     */
    public final void idMultiUrl() {
        super.id("multi_url");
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
    public final void handlePreBind(final int position, final Object object) {
        // no op
    }

    @Override
    public final void handlePostBind(final int position, final Object object) {
        SelectTicketMultiCell cell = (SelectTicketMultiCell) object;
        // Runs after bind, so the label is read from the cell's context and set each time the cell
        // is bound.
        cell.binding.button.setText(cell.getContext().getString(2132018803));
    }

    @Override
    public final void bind(Object o) {
        SelectTicketMultiCell object = (SelectTicketMultiCell) o;
        // Full bind pushes the URL and the callback, including null.
        object.setMultiUrl(multiUrl_String);
        object.setOnClick(onClick_Function1);
    }

    @Override
    public final void bind(EpoxyModel previousModel, Object o) {
        SelectTicketMultiCell object = (SelectTicketMultiCell) o;
        // A previous model of another class gives nothing to diff against, so the code falls back
        // to the full bind.
        if (!(previousModel instanceof SelectTicketMultiCellModel_)) {
            bind(object);
            return;
        }
        SelectTicketMultiCellModel_ that = (SelectTicketMultiCellModel_) previousModel;
        // Null-safe compare: the URL is pushed only when it differs from the previous model's URL,
        // including a change to or from null.
        if ((multiUrl_String != null ? !multiUrl_String.equals(that.multiUrl_String) : that.multiUrl_String != null)) {
            object.setMultiUrl(multiUrl_String);
        }
        // Only a switch between null and non-null replaces the callback; a different non-null
        // callback over a non-null one is not pushed.
        if (((onClick_Function1 == null) != (that.onClick_Function1 == null))) {
            object.setOnClick(onClick_Function1);
        }
    }

    @Override
    public final void unbind(Object object) {
        ((SelectTicketMultiCell) object).setOnClick(null);
    }

    @Override
    public final int getDefaultLayout() {
        // The cell comes only from buildView, so this throws on every call.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount) {
        // Returns the given total span count, giving the cell a full row in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        SelectTicketMultiCell v = new SelectTicketMultiCell(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object object) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof SelectTicketMultiCellModel_)) return false;
        if(!super.equals(o)) return false;
        SelectTicketMultiCellModel_ that = (SelectTicketMultiCellModel_) o;
        if ((multiUrl_String != null ? !multiUrl_String.equals(that.multiUrl_String) : that.multiUrl_String != null)) return false;
        // Callbacks compare only by being set, so models with the same URL and different non-null
        // callbacks are equal.
        if(((onClick_Function1 == null) != (that.onClick_Function1 == null))) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The base hash times a fixed multiplier, plus the URL hash, is multiplied by 31, and 1 is
        // added if a callback is set. With a base hash of 0, URL "a" (hash 97) and a callback set,
        // the result is 31*97+1 = 3008.
        int result = super.hashCode() * 28629151;
        result = 31 * (result + (multiUrl_String != null ? multiUrl_String.hashCode() : 0));
        result = result + (onClick_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Only the URL and the base model's string are printed; the callback is left out.
        return "SelectTicketMultiCellModel_{" +
                    "multiUrl_String=" + multiUrl_String +
                "}" + super.toString();
    }
}
