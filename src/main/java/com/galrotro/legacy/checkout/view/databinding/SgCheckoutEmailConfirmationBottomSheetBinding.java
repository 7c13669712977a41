/*
 * Wraps the email confirmation bottom sheet layout in a holder of typed view references. inflate
 * builds the view tree from the layout resource and hands its root to bind. bind finds each child
 * by id in a fixed order and passes them to the constructor, which only stores them. The root
 * doubles as the coordinator field, so rootView and coordinator are the same object. Any missing
 * child makes bind throw, so a returned binding has every field set.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.R;

public final class SgCheckoutEmailConfirmationBottomSheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final GalroTroButton buttonConfirm;

    @NonNull
    public final GalroTroButton buttonConfirmAndPay;

    /**
     * Same object as rootView; bind fills it by casting the root rather than by a lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final GalroTroTextView textExplainer;

    @NonNull
    public final GalroTroTextInputLayout textFieldEmail;

    @NonNull
    public final GalroTroEditText textFieldEmailEdit;

    @NonNull
    public final GalroTroTextView title;

    public SgCheckoutEmailConfirmationBottomSheetBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull GalroTroButton buttonConfirm,
            @NonNull GalroTroButton buttonConfirmAndPay,
            @NonNull CoordinatorLayout coordinator,
            @NonNull GalroTroTextView textExplainer,
            @NonNull GalroTroTextInputLayout textFieldEmail,
            @NonNull GalroTroEditText textFieldEmailEdit,
            @NonNull GalroTroTextView title) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.buttonConfirmAndPay = buttonConfirmAndPay;
        this.coordinator = coordinator;
        this.textExplainer = textExplainer;
        this.textFieldEmail = textFieldEmail;
        this.textFieldEmailEdit = textFieldEmailEdit;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SgCheckoutEmailConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root the parent's layout params
        // without attaching it. Attaching is done below only when asked, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.sg_checkout_email_confirmation_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgCheckoutEmailConfirmationBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id first, so when a check breaks out of this block the message
        // below names exactly the first view that was absent; later views are never searched.
        missingId: {
            id = R.id.button_confirm;
            GalroTroButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = R.id.button_confirm_and_pay;
            GalroTroButton buttonConfirmAndPay = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirmAndPay == null) {
                break missingId;
            }

            // The lookup helper searches only beneath the root, so the root itself is taken by
            // cast; a root of another type throws ClassCastException.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.text_explainer;
            GalroTroTextView textExplainer = ViewBindings.findChildViewById(rootView, id);
            if (textExplainer == null) {
                break missingId;
            }

            id = R.id.text_field_email;
            GalroTroTextInputLayout textFieldEmail = ViewBindings.findChildViewById(rootView, id);
            if (textFieldEmail == null) {
                break missingId;
            }

            id = R.id.text_field_email_edit;
            GalroTroEditText textFieldEmailEdit = ViewBindings.findChildViewById(rootView, id);
            if (textFieldEmailEdit == null) {
                break missingId;
            }

            id = R.id.title;
            GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new SgCheckoutEmailConfirmationBottomSheetBinding((CoordinatorLayout) rootView, buttonConfirm,
                    buttonConfirmAndPay, coordinator, textExplainer, textFieldEmail, textFieldEmailEdit, title);
        }
        // getResourceName yields a name such as package:id/title, which the message appends so the
        // absent view can be traced to the layout by name rather than by a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
