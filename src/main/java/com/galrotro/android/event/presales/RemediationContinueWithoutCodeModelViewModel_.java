/*
 * Epoxy model that builds a RemediationContinueWithoutCodeModelView in code and carries a skip
 * text and a click listener. Binding copies both values into the view. handlePostBind reads them
 * back from the view, puts the text on the layout's remediationContinueText and makes that same
 * text view clickable with the listener. Diffing, equals and hashCode compare the text by value
 * but the listener only by presence.
 */
package com.galrotro.android.event.presales;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.databinding.ViewListingRemediationContinueBinding;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RemediationContinueWithoutCodeModelViewModel_ extends EpoxyModel<RemediationContinueWithoutCodeModelView> implements GeneratedModel<RemediationContinueWithoutCodeModelView>, RemediationContinueWithoutCodeModelViewModelBuilder {
    /**
     * Click callback that receives the clicked View; only whether it is null counts in diffing and
     * equality.
     */
    public Function1 listener_Function1;
    /**
     * Label for the continue text; it may be null, and two nulls count as the same value.
     */
    public String skipRemediationText_String;
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

    /**
     * Diff-based rebind: a previous model of another class makes both setters run, otherwise each
     * property is set only when it changed.
     */
    @Override
    public final void bind(RemediationContinueWithoutCodeModelView o, EpoxyModel<?> other) {
        RemediationContinueWithoutCodeModelView view = (RemediationContinueWithoutCodeModelView) o;
        if (!(other instanceof RemediationContinueWithoutCodeModelViewModel_)) {
            view.setSkipRemediationText(this.skipRemediationText_String);
            view.setListener(this.listener_Function1);
            return;
        }
        RemediationContinueWithoutCodeModelViewModel_ that = (RemediationContinueWithoutCodeModelViewModel_) other;
        // Null-safe compare: null against null is no change, but null against "Skip" or "Skip"
        // against null triggers setSkipRemediationText.
        String skipRemediationText_String = this.skipRemediationText_String;
        if (skipRemediationText_String != null ? !skipRemediationText_String.equals(that.skipRemediationText_String)
                : that.skipRemediationText_String != null) {
            view.setSkipRemediationText(this.skipRemediationText_String);
        }
        // Two non-null listeners compare as unchanged here, so the view keeps its old one.
        Function1 listener_Function1 = this.listener_Function1;
        // Listeners are compared by presence only
        if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
            view.setListener(listener_Function1);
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
     * Full bind with no previous model; the text is set before the listener, and each is set even
     * when null.
     */
    @Override
    public final void bind(RemediationContinueWithoutCodeModelView o) {
        RemediationContinueWithoutCodeModelView view = (RemediationContinueWithoutCodeModelView) o;
        view.setSkipRemediationText(skipRemediationText_String);
        view.setListener(listener_Function1);
    }

    /**
     * Creates the view in code with layout params that fill the parent's width and wrap the
     * content height.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        View view = new RemediationContinueWithoutCodeModelView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The pre-bind, visibility and unbind hooks only cast the view and do no other work.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, RemediationContinueWithoutCodeModelView o, int position) {
        RemediationContinueWithoutCodeModelView view = (RemediationContinueWithoutCodeModelView) o;
    }

    /**
     * Runs after bind, so the getters return the values just set; the text goes on
     * remediationContinueText first, then the captured listener becomes its click handler.
     */
    @Override
    public final void handlePostBind(RemediationContinueWithoutCodeModelView o, int position) {
        RemediationContinueWithoutCodeModelView view = (RemediationContinueWithoutCodeModelView) o;
        ViewListingRemediationContinueBinding layout = view.getLayout();
        layout.remediationContinueText.setText(view.getSkipRemediationText());
        Function1<View, Unit> listener = view.getListener();
        layout.remediationContinueText.setOnClickListener(clicked -> listener.invoke(clicked));
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, RemediationContinueWithoutCodeModelView o) {
        RemediationContinueWithoutCodeModelView view = (RemediationContinueWithoutCodeModelView) o;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                          int visibleHeight, int visibleWidth, RemediationContinueWithoutCodeModelView o) {
        RemediationContinueWithoutCodeModelView view = (RemediationContinueWithoutCodeModelView) o;
    }

    @Override
    public final void unbind(RemediationContinueWithoutCodeModelView o) {
        RemediationContinueWithoutCodeModelView view = (RemediationContinueWithoutCodeModelView) o;
    }

    /**
     * Always throws, since buildView supplies the view and no layout resource id exists.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Full width: returns totalSpanCount, for example 2 in a two-column grid.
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
     * Equal only when the base state matches, the texts are equal or both null, and the listeners
     * are both present or both absent.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RemediationContinueWithoutCodeModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RemediationContinueWithoutCodeModelViewModel_ that = (RemediationContinueWithoutCodeModelViewModel_) o;
        that.getClass();
        String skipRemediationText_String = this.skipRemediationText_String;
        if (skipRemediationText_String != null ? !skipRemediationText_String.equals(that.skipRemediationText_String)
                : that.skipRemediationText_String != null) {
            return false;
        }
        return (listener_Function1 == null) == (that.listener_Function1 == null);
    }

    /**
     * Folds in the text hash, then listener presence; base 1, a null text and a listener gives
     * (28629151 + 0) * 31 + 1 = 887503682.
     */
    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = (result + (skipRemediationText_String != null ? skipRemediationText_String.hashCode() : 0)) * 31;
        result = result + (listener_Function1 != null ? 1 : 0);
        return result;
    }

    /**
     * Prints only skipRemediationText_String, followed by the base model's string.
     */
    @Override
    public final String toString() {
        return "RemediationContinueWithoutCodeModelViewModel_{"
                + "skipRemediationText_String=" + skipRemediationText_String
                + "}"
                + super.toString();
    }
}
