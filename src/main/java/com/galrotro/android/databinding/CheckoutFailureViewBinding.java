/*
 * Binds a checkout-failure card layout: a description text view and two buttons, with a message
 * string and two click listeners as its bound state. The constructor maps the four views from the
 * layout's tagged tree, clears their tags, marks everything dirty and schedules a rebind.
 * executeBindings then reads the dirty bits and pushes only the changed values into the views.
 * From the masks, bit 0x1 tracks the message, 0x2 the email listener, 0x4 the close listener and
 * 0x8 a full refresh. setVariable accepts no variable and returns false for every id.
 */
package com.galrotro.android.databinding;

import android.text.Html;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class CheckoutFailureViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final GalroTroTextView description;
    private final android.support.v7.widget.CardView mboundView0;
    private final GalroTroButton mboundView2;
    private final GalroTroButton mboundView3;
    private android.view.View.OnClickListener mCloseClickListener;
    private android.view.View.OnClickListener mEmailClickListener;
    private String mMessage;
    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the constructor
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    private CheckoutFailureViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
        // Four slots are expected, the card root and three children, and no included layouts or
        // id-only views are registered.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.description = (GalroTroTextView) bindings[1];
        this.description.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (GalroTroButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (GalroTroButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x8 is the full-refresh bit, and every mask in executeBindings includes it, so the
            // first pass sets every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change marked after this point
            // is not wiped by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String message = mMessage;
        android.view.View.OnClickListener emailAddressClickListener = mEmailClickListener;
        android.view.View.OnClickListener positiveBtnClickListener = mCloseClickListener;
        // 0x9 is the message bit 0x1 plus the full-refresh bit 0x8. For example, dirtyFlags 0x8
        // passes this test and 0x2 does not.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, message);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setOnClickListener(emailAddressClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The email label is read from resources and parsed as HTML only on a full refresh,
            // because it depends on no bound field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, Html.fromHtml(this.mboundView2.getResources().getString(R.string.label_if_this_continues_please_email)));

        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setOnClickListener(positiveBtnClickListener);
        }
    }

    public static CheckoutFailureViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with no
        // tag, fails with the actual tag in the message.
        if (!"layout/checkout_failure_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.galrotro.android.databinding.CheckoutFailureViewBinding(bindingComponent, view);
    }
}
