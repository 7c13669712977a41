package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the email confirmation bottom sheet's views. Every field is final, so the set of views
 * cannot change after construction.
 */
public final class SgCheckoutEmailConfirmationBottomSheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final GalroTroButton buttonConfirm;

    /**
     * Two confirm buttons are kept. Nothing here decides which one is shown; the caller controls
     * that.
     */
    @NonNull
    public final GalroTroButton buttonConfirmAndPay;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final GalroTroTextView textExplainer;

    @NonNull
    public final GalroTroTextInputLayout textFieldEmail;

    /**
     * textFieldEmailEdit is the edit field itself, separate from its textFieldEmail layout.
     * Entered text lives in this view.
     */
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
}
