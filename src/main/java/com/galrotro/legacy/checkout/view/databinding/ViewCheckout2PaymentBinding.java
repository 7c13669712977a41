package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.CheckoutSectionLayout;

/**
 * Holds the payment section: a header, a list of payment methods, an add-method button, and the
 * name and card text.
 */
public final class ViewCheckout2PaymentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GalroTroButton buttonAddPaymentMethod;

    @NonNull
    public final LinearLayout layoutPayment;

    @NonNull
    public final CheckoutSectionLayout layoutPaymentHeader;

    @NonNull
    public final LinearLayout layoutPaymentMethods;

    /**
     * This ImageView is independent of recyclerPaymentMethods. Nothing here keeps the two in step,
     * so the caller must keep them consistent.
     */
    @NonNull
    public final ImageView paymentMethodsGooglePaySelected;

    /**
     * No adapter is set here, so rows appear only after the caller attaches one.
     */
    @NonNull
    public final RecyclerView recyclerPaymentMethods;

    @NonNull
    public final GalroTroTextView textPaymentCreditCard;

    @NonNull
    public final GalroTroTextView textPaymentName;

    public ViewCheckout2PaymentBinding(
            @NonNull LinearLayout rootView,
            @NonNull GalroTroButton buttonAddPaymentMethod,
            @NonNull LinearLayout layoutPayment,
            @NonNull CheckoutSectionLayout layoutPaymentHeader,
            @NonNull LinearLayout layoutPaymentMethods,
            @NonNull ImageView paymentMethodsGooglePaySelected,
            @NonNull RecyclerView recyclerPaymentMethods,
            @NonNull GalroTroTextView textPaymentCreditCard,
            @NonNull GalroTroTextView textPaymentName) {
        this.rootView = rootView;
        this.buttonAddPaymentMethod = buttonAddPaymentMethod;
        this.layoutPayment = layoutPayment;
        this.layoutPaymentHeader = layoutPaymentHeader;
        this.layoutPaymentMethods = layoutPaymentMethods;
        this.paymentMethodsGooglePaySelected = paymentMethodsGooglePaySelected;
        this.recyclerPaymentMethods = recyclerPaymentMethods;
        this.textPaymentCreditCard = textPaymentCreditCard;
        this.textPaymentName = textPaymentName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
