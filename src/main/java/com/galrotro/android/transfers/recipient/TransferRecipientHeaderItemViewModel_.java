/*
 * Epoxy model that creates a TransferRecipientHeaderItemView in code and carries one value into
 * it, an int title resource id. The titleResId(...) setter stores the id. A full bind copies it to
 * the view, and the diffing bind copies it only when it differs from the previous model's id.
 * handlePostBind then feeds the view's current title id into setProps. equals and hashCode mix the
 * base model's identity with that int, so Epoxy's diffing treats a new title as a changed row.
 * Each row is full width, sizes to its content and fills every span of a grid.
 */
package com.galrotro.android.transfers.recipient;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated file. Do not modify!
 */
public class TransferRecipientHeaderItemViewModel_ extends EpoxyModel<TransferRecipientHeaderItemView> implements GeneratedModel<TransferRecipientHeaderItemView>, TransferRecipientHeaderItemViewModelBuilder {
    /**
     * Title resource id read by bind; it stays 0 until titleResId(...) is called, and 0 is passed
     * to the view unchanged.
     */
    public int titleResId_Int = 0;

    @Override
    public final View buildView(ViewGroup parent) {
        TransferRecipientHeaderItemView v = new TransferRecipientHeaderItemView(parent.getContext());
        // There is no layout XML, so the view gets its row params here: it matches the parent's
        // width and wraps its own height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final void handlePreBind(final EpoxyViewHolder holder, final TransferRecipientHeaderItemView object,
            final int position) {

    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public final void bind(final TransferRecipientHeaderItemView object) {
        // Full bind used when there is no previous model to diff against.
        object.setTitleResId(titleResId_Int);
    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public final void handlePostBind(final TransferRecipientHeaderItemView object, int position) {
        // Runs after bind, so the id read back from the view is the one bind just set; setProps
        // always receives the view's current title.
        object.setProps(object.getTitleResId());
    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
    public final void bind(final TransferRecipientHeaderItemView object,
            final EpoxyModel previousModel) {
        // A previous model of another class has no comparable field, so the title is set
        // unconditionally.
        if (!(previousModel instanceof TransferRecipientHeaderItemViewModel_)) {
            object.setTitleResId(titleResId_Int);
            return;
        }

        TransferRecipientHeaderItemViewModel_ that = (TransferRecipientHeaderItemViewModel_) previousModel;
        // Skips redundant work: a previous id of 5 and a new id of 5 leave the view untouched,
        // while 5 then 6 calls setTitleResId(6).
        if (titleResId_Int != that.titleResId_Int) {
            object.setTitleResId(titleResId_Int);
        }
    }

    @Override
    public final void unbind(TransferRecipientHeaderItemView object) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState,
            final TransferRecipientHeaderItemView object) {
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth,
            final TransferRecipientHeaderItemView object) {
    }

    @Override
    public final EpoxyModel<TransferRecipientHeaderItemView> id(long id) {
        super.id(id);
        // Returns this so the id call can be chained with the attribute setters.
        return this;
    }

    @Override
    public final TransferRecipientHeaderItemViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public final TransferRecipientHeaderItemViewModel_ titleResId(int titleResId) {
        // onMutation runs before the write, which lets the Epoxy base class reject changes to a
        // model that has already been added to a controller.
        onMutation();
        this.titleResId_Int = titleResId;
        return this;
    }

    @Override
    public final EpoxyModel<TransferRecipientHeaderItemView> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<TransferRecipientHeaderItemView> id(CharSequence key,
            CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransferRecipientHeaderItemViewModel_)) {
            return false;
        }
        // The base comparison covers shared model state such as the id, so two headers with equal
        // titles but different ids are not equal.
        if (!super.equals(o)) {
            return false;
        }
        TransferRecipientHeaderItemViewModel_ that = (TransferRecipientHeaderItemViewModel_) o;
        return titleResId_Int == that.titleResId_Int;
    }

    @Override
    public final String toString() {
        return "TransferRecipientHeaderItemViewModel_{"
                + "titleResId_Int=" + titleResId_Int
                + "}"
                + super.toString();
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so asking for a layout resource is an error by design.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans the whole row; in a 3-column grid this returns 3.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Four empty 31-multiplier slots precede the attribute hashes.
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // With a base hash of 1 and a title id of 7, the result is 1 * 31^5 + 7 = 28629158; larger
        // values wrap around in int arithmetic.
        result = 31 * result + titleResId_Int;
        return result;
    }
}
