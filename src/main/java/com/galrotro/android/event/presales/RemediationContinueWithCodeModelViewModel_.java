/*
 * Epoxy model that builds a RemediationContinueWithCodeModelView in code and carries a single
 * click listener. Binding copies the listener into the view. handlePostBind then reads it back
 * from the view and makes it the click handler of the layout's remediationContinueButton, so the
 * button is wired only after a bind. Diffing, equals and hashCode look only at whether a listener
 * is present, not at which one, so replacing one non-null listener with another does not count as
 * a change.
 */
package com.galrotro.android.event.presales;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RemediationContinueWithCodeModelViewModel_ extends EpoxyModel<RemediationContinueWithCodeModelView> implements GeneratedModel<RemediationContinueWithCodeModelView>, RemediationContinueWithCodeModelViewModelBuilder {
    /**
     * Click callback that receives the clicked View; it is public, and nothing in this class
     * assigns it, so it stays null until a caller sets it.
     */
    public Function1 listener_Function1;
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

    /**
     * Rebinds against the model this view showed before: a previous model of another class gets
     * every property set, while one of this class gets only the properties that differ.
     */
    @Override
    public final void bind(RemediationContinueWithCodeModelView o, EpoxyModel<?> other) {
        RemediationContinueWithCodeModelView view = (RemediationContinueWithCodeModelView) o;
        if (!(other instanceof RemediationContinueWithCodeModelViewModel_)) {
            view.setListener(this.listener_Function1);
            return;
        }
        RemediationContinueWithCodeModelViewModel_ that = (RemediationContinueWithCodeModelViewModel_) other;
        // Example: old and new listeners both non-null gives false != false, so setListener is
        // skipped and the view keeps the listener it already holds.
        Function1 listener_Function1 = this.listener_Function1;
        // Listeners are compared by presence only
        if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
            view.setListener(listener_Function1);
        }
    }

    /**
     * Each id overload hands the key to EpoxyModel and returns this, so calls can be chained.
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

    /**
     * Unlike the overrides above, this String form returns void, so it cannot start a chain.
     */
    public final void id(String id) {
        super.id(id);
    }

    /**
     * Full bind with no previous model to compare against, so the listener is always set, null
     * included.
     */
    @Override
    public final void bind(RemediationContinueWithCodeModelView o) {
        ((RemediationContinueWithCodeModelView) o).setListener(listener_Function1);
    }

    /**
     * Creates the view from the parent's context with layout params that fill the parent's width
     * and wrap the content height.
     */
    @Override
    public final View buildView(ViewGroup parent) {
        View view = new RemediationContinueWithCodeModelView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The pre-bind, visibility and unbind hooks below only cast the view and do no other work.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, RemediationContinueWithCodeModelView o, int position) {
        RemediationContinueWithCodeModelView view = (RemediationContinueWithCodeModelView) o;
    }

    @Override
    public final void handlePostBind(RemediationContinueWithCodeModelView o, int position) {
        RemediationContinueWithCodeModelView view = (RemediationContinueWithCodeModelView) o;
        View remediationContinueButton = view.getLayout().remediationContinueButton;
        Function1<View, Unit> listener = view.getListener();
        remediationContinueButton.setOnClickListener(clicked -> listener.invoke(clicked));
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, RemediationContinueWithCodeModelView o) {
        RemediationContinueWithCodeModelView view = (RemediationContinueWithCodeModelView) o;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                          int visibleHeight, int visibleWidth, RemediationContinueWithCodeModelView o) {
        RemediationContinueWithCodeModelView view = (RemediationContinueWithCodeModelView) o;
    }

    @Override
    public final void unbind(RemediationContinueWithCodeModelView o) {
        RemediationContinueWithCodeModelView view = (RemediationContinueWithCodeModelView) o;
    }

    /**
     * Always throws, because buildView creates the view and this model has no layout resource id.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Takes the whole row: with totalSpanCount 3 it returns 3 at every position.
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
     * Equal when the base EpoxyModel state matches and both listeners are null or both non-null,
     * so two different non-null listeners compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RemediationContinueWithCodeModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RemediationContinueWithCodeModelViewModel_ that = (RemediationContinueWithCodeModelViewModel_) o;
        that.getClass();
        return (listener_Function1 == null) == (that.listener_Function1 == null);
    }

    /**
     * Matches equals by adding 1 for a present listener and 0 otherwise; base hash 2 with a
     * listener gives 2 * 28629151 + 1 = 57258303, and int overflow wraps without error.
     */
    @Override
    public final int hashCode() {
        return super.hashCode() * 28629151 + (listener_Function1 != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "RemediationContinueWithCodeModelViewModel_{"
                + "}"
                + super.toString();
    }
}
