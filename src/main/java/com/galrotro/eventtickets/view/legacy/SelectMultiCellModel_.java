/*
 * Epoxy model for a SelectMultiCell that it builds in code, holding a URL and a click callback.
 * bind copies both onto the cell, and handlePostBind then sets the cell's button label from a
 * string resource. The callback matters only as set or unset for equals, hashCode and the diff
 * bind, and unbind removes it from the cell.
 */
package com.galrotro.eventtickets.view.legacy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function1;

public class SelectMultiCellModel_ extends EpoxyModel<SelectMultiCell> implements GeneratedModel<SelectMultiCell>, SelectMultiCellModelBuilder {
    public String multiUrl_String;
    public Function1 onMultiClick_Function1 = null;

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
    public final void handlePostBind(final Object object, final int position) {
        SelectMultiCell cell = (SelectMultiCell) object;
        // Runs after bind, so the label is read from the cell's context and set each time the cell
        // is bound.
        cell.binding.button.setText(cell.getContext().getString(2132018803));
    }

    @Override
    public final void bind(Object o) {
        SelectMultiCell object = (SelectMultiCell) o;
        // Full bind pushes the URL and the callback, including null.
        object.setMultiUrl(multiUrl_String);
        object.setOnMultiClick(onMultiClick_Function1);
    }

    /**
     * A same-class rebind sets only the URL and a callback that went from set to unset or back.
     */
    @Override
    public final void bind(EpoxyModel previousModel, Object object) {
        if (!(previousModel instanceof SelectMultiCellModel_)) {
            bind(object);
            return;
        }
        SelectMultiCellModel_ that = (SelectMultiCellModel_) previousModel;
        // Null-safe compare: the same URL string on both models skips the setter, while null
        // against a URL pushes the URL.
        if ((multiUrl_String != null ? !multiUrl_String.equals(that.multiUrl_String) : that.multiUrl_String != null)) {
            ((SelectMultiCell) object).setMultiUrl(multiUrl_String);
        }
        if (((onMultiClick_Function1 == null) != (that.onMultiClick_Function1 == null))) {
            ((SelectMultiCell) object).setOnMultiClick(onMultiClick_Function1);
        }
    }

    @Override
    public final void unbind(Object object) {
        ((SelectMultiCell) object).setOnMultiClick(null);
    }

    @Override
    public final int getDefaultLayout() {
        // The cell comes only from buildView, so this throws on every call.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The whole span count gives the cell a full row in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        SelectMultiCell v = new SelectMultiCell(parent.getContext());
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
        if(!(o instanceof SelectMultiCellModel_)) return false;
        if(!super.equals(o)) return false;
        SelectMultiCellModel_ that = (SelectMultiCellModel_) o;
        if ((multiUrl_String != null ? !multiUrl_String.equals(that.multiUrl_String) : that.multiUrl_String != null)) return false;
        // Callbacks compare only by being set, so models with the same URL and different non-null
        // callbacks are equal.
        if(((onMultiClick_Function1 == null) != (that.onMultiClick_Function1 == null))) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds 31 times the URL hash, plus 1 if a callback is set, to the base hash times a fixed
        // multiplier. With a base hash of 0, URL "a" (hash 97) and a callback set, the result is
        // 31*97+1 = 3008.
        int result = super.hashCode() * 887503681;
        result += 31 * (multiUrl_String != null ? multiUrl_String.hashCode() : 0) + (onMultiClick_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The callback is left out of the printed form.
        return "SelectMultiCellModel_{" +
                    "multiUrl_String=" + multiUrl_String +
                    "}" + super.toString();
    }
}
