/*
 * Epoxy model that builds a RemediationPresaleHeaderModelView in code and carries one header title
 * string. Binding copies the title into the view. handlePostBind reads it back and writes it to
 * the layout's remediationPresaleHeaderText, so the text appears only after a bind has run.
 * Diffing, equals and hashCode compare the title by value, with null handled safely.
 */
package com.galrotro.android.event.presales;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class RemediationPresaleHeaderModelViewModel_ extends EpoxyModel<RemediationPresaleHeaderModelView> implements GeneratedModel<RemediationPresaleHeaderModelView>, RemediationPresaleHeaderModelViewModelBuilder {
    /**
     * Header title; null is allowed and matches only another null.
     */
    public String headerTitle_String;
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

    /**
     * Rebinds against the previous model: a model of another class always gets the title set,
     * while one of this class gets it only when the title differs.
     */
    @Override
    public final void bind(RemediationPresaleHeaderModelView o, EpoxyModel<?> other) {
        RemediationPresaleHeaderModelView view = (RemediationPresaleHeaderModelView) o;
        if (!(other instanceof RemediationPresaleHeaderModelViewModel_)) {
            view.setHeaderTitle(this.headerTitle_String);
            return;
        }
        RemediationPresaleHeaderModelViewModel_ that = (RemediationPresaleHeaderModelViewModel_) other;
        // Example: "A" followed by "A" skips setHeaderTitle, while "A" followed by null calls it.
        String headerTitle_String = this.headerTitle_String;
        if (headerTitle_String != null ? !headerTitle_String.equals(that.headerTitle_String)
                : that.headerTitle_String != null) {
            view.setHeaderTitle(this.headerTitle_String);
        }
    }

    /**
     * Each id overload hands the key to EpoxyModel and returns this for chaining; the String form
     * returns void.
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
    public final EpoxyModel id(CharSequence key, CharSequence... other) {
        super.id(key, other);
        return this;
    }

    public final void id(String id) {
        super.id(id);
    }

    /**
     * Full bind with no previous model, so the title is always set, null included.
     */
    @Override
    public final void bind(RemediationPresaleHeaderModelView o) {
        ((RemediationPresaleHeaderModelView) o).setHeaderTitle(headerTitle_String);
    }

    /**
     * Creates the view in code with layout params that fill the parent's width and wrap the
     * content height.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        View view = new RemediationPresaleHeaderModelView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The pre-bind, visibility and unbind hooks only cast the view and do no other work.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, RemediationPresaleHeaderModelView o, int position) {
        RemediationPresaleHeaderModelView view = (RemediationPresaleHeaderModelView) o;
    }

    /**
     * Runs after bind, so getHeaderTitle returns the title just set, which is then copied into the
     * header text view.
     */
    @Override
    public final void handlePostBind(RemediationPresaleHeaderModelView o, int position) {
        RemediationPresaleHeaderModelView view = (RemediationPresaleHeaderModelView) o;
        view.getLayout().remediationPresaleHeaderText.setText(view.getHeaderTitle());
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, RemediationPresaleHeaderModelView o) {
        RemediationPresaleHeaderModelView view = (RemediationPresaleHeaderModelView) o;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                          int visibleHeight, int visibleWidth, RemediationPresaleHeaderModelView o) {
        RemediationPresaleHeaderModelView view = (RemediationPresaleHeaderModelView) o;
    }

    @Override
    public final void unbind(RemediationPresaleHeaderModelView o) {
        RemediationPresaleHeaderModelView view = (RemediationPresaleHeaderModelView) o;
    }

    /**
     * Always throws, because buildView creates the view and there is no layout resource id.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Full width: returns totalSpanCount, for example 4 in a four-column grid.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * Equal when the base state matches and the titles are equal or both null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RemediationPresaleHeaderModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RemediationPresaleHeaderModelViewModel_ that = (RemediationPresaleHeaderModelViewModel_) o;
        that.getClass();
        String headerTitle_String = this.headerTitle_String;
        if (headerTitle_String != null ? !headerTitle_String.equals(that.headerTitle_String)
                : that.headerTitle_String != null) {
            return false;
        }
        return true;
    }

    /**
     * Adds the title hash to the scaled base hash; base 1 and title "A" (hash 65) give 28629151 +
     * 65 = 28629216.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (headerTitle_String != null ? headerTitle_String.hashCode() : 0);
        return result;
    }

    /**
     * Prints headerTitle_String, followed by the base model's string.
     */
    @Override
    public final String toString() {
        return "RemediationPresaleHeaderModelViewModel_{"
                + "headerTitle_String=" + headerTitle_String
                + "}"
                + super.toString();
    }
}
