/*
 * Binds one item action to a row button view that is built in code, for use in an Epoxy list.
 * Epoxy calls buildView to create the view. It then calls bind, either in full or against the
 * previous model, to push the action, listener and content context into the view. After that,
 * handlePostBind reads the action back from the view and writes its text into the binding's text
 * field. unbind clears the listener when the view is recycled, and equals and hashCode cover the
 * same fields the diffing bind compares, with the listener counted only as present or absent.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

/**
 * Epoxy model that binds a GenericContent.Item.ItemAction to a GenericContentRowButtonView.
 */
public class GenericContentRowButtonViewModel_ extends EpoxyModel<GenericContentRowButtonView>
        implements GeneratedModel<GenericContentRowButtonView>, GenericContentRowButtonViewModelBuilder {
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    /**
     * Action shown by the row, compared with equals, so a new but equal action skips setData on
     * rebind.
     */
    public GenericContent.Item.ItemAction data_ItemAction;
    public GenericContentContext contentContext_GenericContentContext;
    /**
     * Click listener that starts as null; equals, hashCode and the diffing bind check only whether
     * it is present, never which listener it is.
     */
    public GenericContentActionView.Listener listener_Listener = null;

    /**
     * Each id overload defers to EpoxyModel and returns this, so calls can be chained.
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
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final void unbind(GenericContentRowButtonView o) {
        ((GenericContentRowButtonView) o).setListener(null);
    }

    @Override
    public final void bind(GenericContentRowButtonView o) {
        GenericContentRowButtonView object = (GenericContentRowButtonView) o;
        object.setData(data_ItemAction);
        object.setListener(listener_Listener);
        object.setContentContext(contentContext_GenericContentContext);
    }

    @Override
    public final void bind(GenericContentRowButtonView o, EpoxyModel<?> previousModel) {
        GenericContentRowButtonView object = (GenericContentRowButtonView) o;
        // A previous model of another class has no comparable fields, so everything is bound
        // again.
        if (!(previousModel instanceof GenericContentRowButtonViewModel_)) {
            bind(object);
            return;
        }
        GenericContentRowButtonViewModel_ that = (GenericContentRowButtonViewModel_) previousModel;
        // Null-safe inequality: if both values are null nothing changes, and if one is null or the
        // values differ, setData runs.
        if ((data_ItemAction != null ? !data_ItemAction.equals(that.data_ItemAction) : that.data_ItemAction != null)) {
            object.setData(data_ItemAction);
        }

        // Only a switch between null and non-null calls setListener, so swapping one non-null
        // listener for another leaves the earlier one on the view.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            object.setListener(listener_Listener);
        }

        if ((contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null)) {
            object.setContentContext(contentContext_GenericContentContext);
        }

    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GenericContentRowButtonViewModel_)) return false;
        if (!super.equals(o)) return false;
        GenericContentRowButtonViewModel_ that = (GenericContentRowButtonViewModel_) o;
        if ((data_ItemAction != null ? !data_ItemAction.equals(that.data_ItemAction) : that.data_ItemAction != null))
            return false;
        if ((contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null))
            return false;
        if ((listener_Listener == null) != (that.listener_Listener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The four constant zero terms add nothing, so a super hash of 1 gives 31^5 = 28629151
        // before the field hashes are added; int arithmetic wraps on overflow.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        result = result + (data_ItemAction != null ? data_ItemAction.hashCode() : 0);
        result = 31 * result + (contentContext_GenericContentContext != null ? contentContext_GenericContentContext.hashCode() : 0);
        // The listener adds 1 or 0, which matches equals comparing only its presence.
        result = 31 * result + (listener_Listener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "GenericContentRowButtonViewModel_{"
                + "data_ItemAction=" + data_ItemAction
                + ", contentContext_GenericContentContext=" + contentContext_GenericContentContext
                + ", listener_Listener=" + listener_Listener
                + "}"
                + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenericContentRowButtonView o) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, GenericContentRowButtonView o) {
    }

    @Override
    public final View buildView(ViewGroup parent) {
        // Width fills the parent and height wraps the content; MarginLayoutParams let the parent
        // apply margins.
        View v = new GenericContentRowButtonView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final GenericContentRowButtonView o, final int position) {
    }

    @Override
    public final void handlePostBind(GenericContentRowButtonView o, int position) {
        GenericContentRowButtonView object = (GenericContentRowButtonView) o;
        TextView text = object.getBinding().text;
        GenericContent.Item.ItemAction data = object.getData();
        GenericContent.Item.ItemAction.Action action;
        String actionText;
        // A null data or a null action gives null text, which leaves the text view empty.
        if (data != null && (action = data.getAction()) != null) {
            actionText = action.getText();
        } else {
            actionText = null;
        }
        text.setText(actionText);
    }
}
