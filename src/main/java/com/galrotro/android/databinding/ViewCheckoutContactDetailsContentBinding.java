/*
 * Gives typed access to the contact-details form of a checkout layout: email and phone inputs,
 * their wrapping input layouts and a done button. The children are found by resource id through
 * sViewsWithIds rather than by binding tags. The layout binds no data, so executeBindings only
 * clears the dirty flag. Callers get an instance from inflate, which inflates the layout with no
 * parent, or from bind on a root that is already inflated.
 */
package com.galrotro.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TextInputLayout;
import android.widget.LinearLayout;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;

public final class ViewCheckoutContactDetailsContentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot in the array that mapBindings returns. Slot 0 is the root
     * and is not listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_address_wrap, 1);
        sViewsWithIds.put(R.id.email_address, 2);
        sViewsWithIds.put(R.id.phone_number_wrap, 3);
        sViewsWithIds.put(R.id.phone_number, 4);
        sViewsWithIds.put(R.id.done, 5);
    }

    public final GalroTroButton done;
    public final GalroTroAutoCompleteTextView emailAddress;
    public final TextInputLayout emailAddressWrap;
    public final GalroTroEditText phoneNumber;
    public final TextInputLayout phoneNumberWrap;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    private ViewCheckoutContactDetailsContentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
        // Six slots: the root plus the five id-mapped views. Each cast below must match the view
        // type in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.done = (GalroTroButton) bindings[5];
        this.emailAddress = (GalroTroAutoCompleteTextView) bindings[2];
        this.emailAddressWrap = (TextInputLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the five children are located by id.
        this.mboundView0.setTag(null);
        this.phoneNumber = (GalroTroEditText) bindings[4];
        this.phoneNumberWrap = (TextInputLayout) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // A single bit is enough because nothing is bound. It keeps hasPendingBindings true
            // until the first pass runs.
            mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            // Clearing the flag is the whole pass, since there are no bound values to push.
            mDirtyFlags = 0;
        }
    }

    public static ViewCheckoutContactDetailsContentBinding inflate(android.view.LayoutInflater inflater) {
        android.databinding.DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflating with a null parent and attach set to false returns a detached root, which the
        // caller must add to a view hierarchy.
        return bind(inflater.inflate(R.layout.view_checkout_contact_details_content, null, false), bindingComponent);
    }

    public static ViewCheckoutContactDetailsContentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout is rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/view_checkout_contact_details_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCheckoutContactDetailsContentBinding(bindingComponent, view);
    }
}
