/*
 * Epoxy model that creates a TransferRecipientItemView in code and gives it a Recipient and a
 * click callback. The recipient(...) and clickListener(...) setters store the values. bind pushes
 * them into the view, and the diffing bind pushes only what changed. handlePostBind then wraps the
 * view's recipient and a SendClick built around the view into
 * ComposeTransferRecipientItemViewProps. unbind clears the callback again. The listener counts
 * only by whether it is null in equals, hashCode and diffing, while the recipient counts by its
 * own equals. Rows are full width, span the whole grid and ask Epoxy to save view state.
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
public class TransferRecipientItemViewModel_ extends EpoxyModel<TransferRecipientItemView> implements GeneratedModel<TransferRecipientItemView>, TransferRecipientItemViewModelBuilder {
    /**
     * Recipient shown by the row; it may be null, and every comparison here handles null on either
     * side.
     */
    public Recipient recipient_Recipient;
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    /**
     * Click callback. Only its presence matters for equality and diffing, so replacing one
     * non-null listener with another counts as no change.
     */
    public Function1 clickListener_Function1 = null;

    @Override
    public final View buildView(ViewGroup parent) {
        TransferRecipientItemView v = new TransferRecipientItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final void handlePreBind(final EpoxyViewHolder holder, final TransferRecipientItemView object,
            final int position) {

    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public final void bind(final TransferRecipientItemView object) {
        // The listener is set before the recipient, so it is already in place when the recipient
        // reaches the view.
        object.setClickListener(clickListener_Function1);
        object.setRecipient(recipient_Recipient);
    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public final void handlePostBind(final TransferRecipientItemView object, int position) {
        // Called after every bind, so the props are rebuilt from whatever recipient the view now
        // holds. Clicks go through SendClick on the view, not straight to this model's listener.
        object.setProps(new ComposeTransferRecipientItemViewProps(object.getRecipient(),
                new TransferRecipientItemView.SendClick(object)));
    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public final void bind(final TransferRecipientItemView object,
            final EpoxyModel previousModel) {
        if (!(previousModel instanceof TransferRecipientItemViewModel_)) {
            object.setClickListener(clickListener_Function1);
            object.setRecipient(recipient_Recipient);
            return;
        }

        TransferRecipientItemViewModel_ that = (TransferRecipientItemViewModel_) previousModel;
        // Compares null-ness only. A previous non-null listener followed by a different non-null
        // one skips this call, and the view keeps the earlier callback.
        if ((clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
            object.setClickListener(clickListener_Function1);
        }
        // Null-safe comparison: if both recipients are null, or they are equal, the view is left
        // as it is; otherwise it receives the new value, which may be null.
        if (recipient_Recipient != null ? !recipient_Recipient.equals(that.recipient_Recipient) : that.recipient_Recipient != null) {
            object.setRecipient(recipient_Recipient);
        }
    }

    @Override
    public final void unbind(TransferRecipientItemView object) {
        // Clears the callback when the row is recycled, so the view no longer holds this model's
        // listener.
        object.setClickListener(null);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState,
            final TransferRecipientItemView object) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, final TransferRecipientItemView object) {
    }

    @Override
    public final boolean shouldSaveViewState() {
        // Tells Epoxy to save this view's state under the model id and restore it when the same id
        // is bound again, so ids should stay stable across rebuilds.
        return true;
    }

    @Override
    public final TransferRecipientItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public final TransferRecipientItemViewModel_ recipient(Recipient recipient) {
        // onMutation must come before the write so the base class can refuse changes after the
        // model has been added.
        onMutation();
        this.recipient_Recipient = recipient;
        return this;
    }

    public final TransferRecipientItemViewModel_ clickListener(Function1 clickListener) {
        onMutation();
        this.clickListener_Function1 = clickListener;
        return this;
    }

    @Override
    public final EpoxyModel<TransferRecipientItemView> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<TransferRecipientItemView> id(CharSequence key,
            CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransferRecipientItemViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransferRecipientItemViewModel_ that = (TransferRecipientItemViewModel_) o;
        if (recipient_Recipient != null ? !recipient_Recipient.equals(that.recipient_Recipient) : that.recipient_Recipient != null) {
            return false;
        }
        // Listener equality matches the diffing rule: null against non-null differs, and any two
        // non-null listeners match.
        return (clickListener_Function1 == null) == (that.clickListener_Function1 == null);
    }

    @Override
    public final String toString() {
        // The listener is left out of the text; only the recipient and the base model's own string
        // appear.
        return "TransferRecipientItemViewModel_{"
                + "recipient_Recipient=" + recipient_Recipient
                + "}"
                + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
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
        // The listener adds 1 or 0, so with a recipient hash of r the last two steps give 31 * (31
        // * prior + r) + 1 when a listener is set.
        result = 31 * result + (clickListener_Function1 != null ? 1 : 0);
        return result;
    }
}
