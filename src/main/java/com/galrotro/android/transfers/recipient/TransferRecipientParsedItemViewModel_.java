/*
 * Epoxy model that creates a TransferRecipientParsedItemView in code and feeds it a Recipient and
 * a click callback. The recipient(...) and clickListener(...) setters fill the fields. A full bind
 * applies both, and the diffing bind applies each one only when it changed against a previous
 * model of this class. After binding, handlePostBind builds
 * ComposeTransferRecipientParsedItemProps from the view's recipient and a ClickListenerForwarder
 * around the view. unbind drops the callback. Equality, hashing and diffing compare the recipient
 * by value and the listener only by whether it is null. Rows fill the full width and every grid
 * span.
 */
package com.galrotro.android.transfers.recipient;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;


/**
 * Generated file. Do not modify!
 */
public class TransferRecipientParsedItemViewModel_ extends EpoxyModel<TransferRecipientParsedItemView> implements GeneratedModel<TransferRecipientParsedItemView>, TransferRecipientParsedItemViewModelBuilder {
    /**
     * Recipient for this row; null is allowed and is compared and hashed as a distinct value.
     */
    public Recipient recipient_Recipient;
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    /**
     * Callback handed to the view; whether it is null is the only property of it that equals,
     * hashCode and the diffing bind look at.
     */
    public Function1 clickListener_Function1 = null;

    @Override
    public final View buildView(ViewGroup parent) {
        TransferRecipientParsedItemView v = new TransferRecipientParsedItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final void handlePreBind(final EpoxyViewHolder holder, final TransferRecipientParsedItemView object,
            final int position) {

    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public final void bind(final TransferRecipientParsedItemView object) {
        // The listener goes in before the recipient, matching the order in the diffing path.
        object.setClickListener(clickListener_Function1);
        object.setRecipient(recipient_Recipient);
    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public final void handlePostBind(final TransferRecipientParsedItemView object, int position) {
        // The props use the recipient read back from the view, so they reflect what bind just
        // stored. Clicks are routed through a ClickListenerForwarder wrapping the view.
        object.setProps(new ComposeTransferRecipientParsedItemProps(object.getRecipient(),
                new ClickListenerForwarder(object)));
    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public final void bind(final TransferRecipientParsedItemView object,
            final EpoxyModel previousModel) {
        // Without a previous model of this exact class there is nothing to diff, so both fields
        // are applied.
        if (!(previousModel instanceof TransferRecipientParsedItemViewModel_)) {
            object.setClickListener(clickListener_Function1);
            object.setRecipient(recipient_Recipient);
            return;
        }

        TransferRecipientParsedItemViewModel_ that = (TransferRecipientParsedItemViewModel_) previousModel;
        // Only a change between null and non-null triggers a set. Swapping one non-null listener
        // for another leaves the view's existing callback in place.
        if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            object.setClickListener(clickListener_Function1);
        }
        // Example: a previous recipient A and a new recipient equal to A cause no call, while A
        // then null calls setRecipient(null).
        if (recipient_Recipient != null ? !recipient_Recipient.equals(that.recipient_Recipient) : that.recipient_Recipient != null) {
            object.setRecipient(recipient_Recipient);
        }
    }

    @Override
    public final void unbind(TransferRecipientParsedItemView object) {
        // Removes the callback on recycle, so the view stops referring to the listener this model
        // supplied.
        object.setClickListener(null);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState,
            final TransferRecipientParsedItemView object) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final TransferRecipientParsedItemView object) {
    }

    @Override
    public final TransferRecipientParsedItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public final TransferRecipientParsedItemViewModel_ recipient(Recipient recipient) {
        // onMutation precedes the assignment so Epoxy can catch edits to a model that is already
        // part of a built list.
        onMutation();
        this.recipient_Recipient = recipient;
        return this;
    }

    public final TransferRecipientParsedItemViewModel_ clickListener(Function1 clickListener) {
        // Any Function1 is accepted, including null, which later clears the view's listener when
        // bound.
        onMutation();
        this.clickListener_Function1 = clickListener;
        return this;
    }

    @Override
    public final EpoxyModel<TransferRecipientParsedItemView> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<TransferRecipientParsedItemView> id(CharSequence key,
            CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransferRecipientParsedItemViewModel_)) {
            return false;
        }
        // The base check compares shared model state such as the id, so equal recipients under
        // different ids still differ.
        if (!super.equals(o)) {
            return false;
        }
        TransferRecipientParsedItemViewModel_ that = (TransferRecipientParsedItemViewModel_) o;
        if (recipient_Recipient != null ? !recipient_Recipient.equals(that.recipient_Recipient) : that.recipient_Recipient != null) {
            return false;
        }
        // Consistent with diffing and hashing: both null or both non-null counts as equal.
        return (clickListener_Function1 == null) == (that.clickListener_Function1 == null);
    }

    @Override
    public final String toString() {
        return "TransferRecipientParsedItemViewModel_{"
                + "recipient_Recipient=" + recipient_Recipient
                + "}"
                + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        // This row is built by buildView, so requesting a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the full span count; a 4-column grid gives 4.
        return totalSpanCount;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Four empty 31-multiplier slots precede the attribute hashes.
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (recipient_Recipient != null ? recipient_Recipient.hashCode() : 0);
        // A non-null listener adds 1 and a null one adds 0, so models that differ only by listener
        // identity hash the same, consistent with equals.
        result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
        return result;
    }
}
