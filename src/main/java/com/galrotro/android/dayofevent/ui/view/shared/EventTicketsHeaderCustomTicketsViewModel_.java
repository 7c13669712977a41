/*
 * Supplies an Epoxy model for a view that carries no bound properties. It builds the view in code
 * with full width and wrapping height, and leaves every bind and visibility hook empty. With no
 * fields, equality and hashing reduce to the base model's state, so two instances with the same id
 * compare equal and Epoxy finds nothing to rebind. The id overloads return this model so calls can
 * chain, and applyDummyId assigns a fixed string id.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public class EventTicketsHeaderCustomTicketsViewModel_ extends EpoxyModel<EventTicketsHeaderCustomTicketsView>
        implements GeneratedModel<EventTicketsHeaderCustomTicketsView>,
        EventTicketsHeaderCustomTicketsViewModelBuilder {
    /**
     * Delegates to the base id setter and returns this so builder calls can chain. The two
     * overloads below follow the same pattern.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    /**
     * Uses one constant string id, so any two models given this id share it.
     */
    public final void applyDummyId() {
        super.id("dummy_event_tickets_header");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // The first argument is the total span count, so the item fills a whole grid row; for
        // example, with 4 spans it takes all 4.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        EventTicketsHeaderCustomTicketsView customTicketsView = new EventTicketsHeaderCustomTicketsView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view spans the parent's width and its
        // height fits its content.
        customTicketsView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return customTicketsView;
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHeaderCustomTicketsView obj, final int i) {
        EventTicketsHeaderCustomTicketsView view = (EventTicketsHeaderCustomTicketsView) obj;
    }

    @Override
    public final void handlePostBind(final EventTicketsHeaderCustomTicketsView obj, final int i) {
        EventTicketsHeaderCustomTicketsView view = (EventTicketsHeaderCustomTicketsView) obj;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(EventTicketsHeaderCustomTicketsView obj) {
        EventTicketsHeaderCustomTicketsView view = (EventTicketsHeaderCustomTicketsView) obj;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(EventTicketsHeaderCustomTicketsView obj) {
        EventTicketsHeaderCustomTicketsView view = (EventTicketsHeaderCustomTicketsView) obj;
    }

    @Override
    public final void onVisibilityStateChanged(int i, EventTicketsHeaderCustomTicketsView obj) {
        EventTicketsHeaderCustomTicketsView view = (EventTicketsHeaderCustomTicketsView) obj;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EventTicketsHeaderCustomTicketsView obj) {
        EventTicketsHeaderCustomTicketsView view = (EventTicketsHeaderCustomTicketsView) obj;
    }

    @Override
    public final void bind(EventTicketsHeaderCustomTicketsView obj, EpoxyModel<?> epoxyModel) {
        // The cast and the type check change nothing on the view, because the model has no
        // properties to compare against the previous model.
        EventTicketsHeaderCustomTicketsView view = (EventTicketsHeaderCustomTicketsView) obj;
        if (epoxyModel instanceof EventTicketsHeaderCustomTicketsViewModel_) {
            EventTicketsHeaderCustomTicketsViewModel_ that = (EventTicketsHeaderCustomTicketsViewModel_) epoxyModel;
        }
    }

    @Override
    public final int getDefaultLayout() {
        // No layout resource exists because buildView creates the view in code, so any caller
        // asking for a layout gets this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventTicketsHeaderCustomTicketsViewModel_)) {
            return false;
        }
        // With no fields of its own, only the type check and the base model's state decide
        // equality.
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // The four zero terms only multiply by 31 each; for a base hash h the result is h*31^4,
        // with int overflow wrapping, so only the base state affects it.
        return ((((((super.hashCode() * 31) + 0) * 31) + 0) * 31 + 0) * 31) + 0;
    }

    @Override
    public final String toString() {
        // Prints empty braces because there are no properties, followed by the base model's
        // description.
        return "EventTicketsHeaderCustomTicketsViewModel_{}" + super.toString();
    }
}
