/*
 * Epoxy model that builds a TicketQuantityCircleView in code and pushes its triple data and click
 * listener onto it. A plain bind sets both values. When Epoxy passes the previously bound model,
 * only changed values are reapplied: the triple is compared with equals, and the listener is
 * reapplied only when it goes from null to non-null or back. equals and hashCode follow the same
 * rules, so two listeners count as equal whenever both are set or both are null. unbind clears the
 * listener so the recycled view keeps no click handler.
 */
package com.galrotro.android.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Triple;

public class TicketQuantityCircleViewModel_ extends EpoxyModel<TicketQuantityCircleView> implements GeneratedModel<TicketQuantityCircleView> {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    public Triple<CharSequence, CharSequence, Boolean> data_Triple;
    public View.OnClickListener listener_OnClickListener = null;

    @Override
    public View buildView(ViewGroup parent) {
        // Width wraps the circle while height fills the parent; the view is built here because no
        // layout resource is used.
        FrameLayout view = new TicketQuantityCircleView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public EpoxyModel<TicketQuantityCircleView> id(long id) {
        // Each id overload delegates to EpoxyModel and returns this so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<TicketQuantityCircleView> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<TicketQuantityCircleView> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TicketQuantityCircleView object, final int position) {
    }

    @Override
    public void handlePostBind(final TicketQuantityCircleView object, final int position) {
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final TicketQuantityCircleView object) {
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final TicketQuantityCircleView object) {
    }

    @Override
    public void unbind(TicketQuantityCircleView object) {
        object.setListener((View.OnClickListener) null);
    }

    @Override
    public void bind(final TicketQuantityCircleView object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to compare against, so both
        // values are applied.
        if (!(previousModel instanceof TicketQuantityCircleViewModel_)) {
            object.setData(data_Triple);
            object.setListener(listener_OnClickListener);
            return;
        }
        final TicketQuantityCircleViewModel_ that = (TicketQuantityCircleViewModel_) previousModel;
        Triple<CharSequence, CharSequence, Boolean> triple = data_Triple;
        // Null-safe inequality: setData runs when exactly one side is null, or when both are set
        // and not equal.
        if (triple != null ? !triple.equals(that.data_Triple) : that.data_Triple != null) {
            object.setData(data_Triple);
        }
        View.OnClickListener onClickListener = listener_OnClickListener;
        // Only a change in nullness rebinds; replacing one non-null listener with another leaves
        // the old one on the view.
        if ((onClickListener == null) != (that.listener_OnClickListener == null)) {
            object.setListener(onClickListener);
        }
    }

    @Override
    public void bind(final TicketQuantityCircleView object) {
        object.setData(data_Triple);
        object.setListener(listener_OnClickListener);
    }

    @Override
    public int getDefaultLayout() {
        // This always throws, since buildView supplies the view instead of a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketQuantityCircleViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TicketQuantityCircleViewModel_ that = (TicketQuantityCircleViewModel_) o;

        if (data_Triple != null ? !data_Triple.equals(that.data_Triple) : that.data_Triple != null) {
            return false;
        }
        // Listeners are compared only by whether each is set, never by identity.
        return (listener_OnClickListener == null) == (that.listener_OnClickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (data_Triple != null ? data_Triple.hashCode() : 0);
        // Only whether a listener is set enters the hash, which keeps hashCode consistent with
        // equals.
        result = 31 * result + (listener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TicketQuantityCircleViewModel_{" +
            "data_Triple=" + data_Triple +
            ", listener_OnClickListener=" + listener_OnClickListener +
            "}" + super.toString();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item take a whole row in a grid.
        return totalSpanCount;
    }
}
