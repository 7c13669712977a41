/*
 * Binds the payment section layout, a LinearLayout root with eight views found beneath it: an add
 * button, two LinearLayout containers, a section header, a selection image, a RecyclerView of
 * payment methods and two text views. inflate builds the tree and calls bind. bind finds every
 * view by id in a fixed order and only then constructs the binding, whose fields are final. The
 * first absent view stops binding with an exception naming its id, so callers never see a partly
 * filled binding.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.CheckoutSectionLayout;

public final class ViewCheckout2PaymentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GalroTroButton buttonAddPaymentMethod;

    /**
     * Looked up by id beneath the root, so unlike rootView it is a nested LinearLayout, not the
     * root.
     */
    @NonNull
    public final LinearLayout layoutPayment;

    @NonNull
    public final CheckoutSectionLayout layoutPaymentHeader;

    /**
     * A separate nested LinearLayout found by its own id; bind does not require it to contain
     * recyclerPaymentMethods.
     */
    @NonNull
    public final LinearLayout layoutPaymentMethods;

    @NonNull
    public final ImageView paymentMethodsGooglePaySelected;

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

    @NonNull
    public static ViewCheckout2PaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent only for layout params; the addView below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.view_checkout_2_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2PaymentBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups follow in the constructor's parameter order, and each sets id before
        // searching so a break carries the right id to the throw.
        missingId: {
            id = R.id.button_add_payment_method;
            GalroTroButton buttonAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddPaymentMethod == null) {
                break missingId;
            }

            id = R.id.layout_payment;
            LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayment == null) {
                break missingId;
            }

            id = R.id.layout_payment_header;
            // Cast to CheckoutSectionLayout on assignment; a view of another type under this id
            // throws ClassCastException rather than yielding null.
            CheckoutSectionLayout layoutPaymentHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentHeader == null) {
                break missingId;
            }

            id = R.id.layout_payment_methods;
            LinearLayout layoutPaymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaymentMethods == null) {
                break missingId;
            }

            id = R.id.payment_methods_google_pay_selected;
            // Each id is searched beneath the root independently, so nesting between these views
            // does not change the result.
            ImageView paymentMethodsGooglePaySelected = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodsGooglePaySelected == null) {
                break missingId;
            }

            id = R.id.recycler_payment_methods;
            RecyclerView recyclerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPaymentMethods == null) {
                break missingId;
            }

            id = R.id.text_payment_credit_card;
            GalroTroTextView textPaymentCreditCard = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentCreditCard == null) {
                break missingId;
            }

            id = R.id.text_payment_name;
            GalroTroTextView textPaymentName = ViewBindings.findChildViewById(rootView, id);
            if (textPaymentName == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the root must be a
            // LinearLayout or this cast throws.
            return new ViewCheckout2PaymentBinding((LinearLayout) rootView, buttonAddPaymentMethod, layoutPayment, layoutPaymentHeader, layoutPaymentMethods, paymentMethodsGooglePaySelected, recyclerPaymentMethods, textPaymentCreditCard, textPaymentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without the recycler ends here with
        // package:id/recycler_payment_methods in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
