/*
 * Binds the checkout screen's views onto the fields of a CheckoutActivity and wires two click
 * handlers that forward to the activity's checkOut and onDismissGeneralError methods. The
 * constructor runs the base binding first and then looks up each view by id. Most lookups go
 * through Utils, so a view that is missing or has the wrong type fails at bind time, and the
 * description string names the field for the error. unbind runs the base unbind, nulls the same
 * fields and detaches both click listeners, using the two views kept in private fields.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.CheckoutCheckOutButton;
import com.galrotro.android.ui.views.CheckoutDetailCard;
import com.galrotro.android.ui.views.ListingBackgroundView;
import com.galrotro.android.ui.views.ListingDetailCardView;

public class CheckoutActivity_ViewBinding<T extends CheckoutActivity> extends BaseFragmentActivity_ViewBinding<T> {
    /**
     * Kept so that unbind can still remove the checkout listener after the activity's own
     * checkOutButton field has been nulled.
     */
    private View checkOutButtonView;
    /**
     * The dismiss view has no field on the activity and is bound only for its click handler, so
     * this is the binding's only reference to it.
     */
    private View dismissGeneralErrorView;

    @UiThread
    public CheckoutActivity_ViewBinding(final T target, View source) {
        // The base binding fills the fields declared for BaseFragmentActivity before this class
        // fills the checkout-specific ones.
        super(target, source);

        // This is a plain findViewById with no required check, so statusBarBackground is simply
        // null if the layout has no R.id.background.
        target.statusBarBackground = source.findViewById(R.id.background);
        target.listingBackground = Utils.findRequiredViewAsType(source, R.id.checkout_listing_background, "field 'listingBackground'", ListingBackgroundView.class);
        target.ticketDetailCard = Utils.findRequiredViewAsType(source, R.id.checkout_ticket_detail_card, "field 'ticketDetailCard'", ListingDetailCardView.class);
        target.checkoutDetailCard = Utils.findRequiredViewAsType(source, R.id.checkout_details_card, "field 'checkoutDetailCard'", CheckoutDetailCard.class);
        // One lookup serves both a field and a click method, so the description names both and a
        // missing view reports either use.
        View view = Utils.findRequiredView(source, R.id.checkout_checkout_button, "field 'checkOutButton' and method 'checkOut'");
        target.checkOutButton = Utils.castView(view, R.id.checkout_checkout_button, "field 'checkOutButton'", CheckoutCheckOutButton.class);
        checkOutButtonView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not call checkOut twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.checkOut();
            }
        });
        target.cardsContainer = Utils.findRequiredViewAsType(source, R.id.checkout_cards_container, "field 'cardsContainer'", ScrollView.class);
        target.overlayContainer = Utils.findRequiredViewAsType(source, R.id.fragment_layout_overlay_fragment_container, "field 'overlayContainer'", ViewGroup.class);
        target.layoutVerification = Utils.findRequiredViewAsType(source, R.id.checkout_verification_layout, "field 'layoutVerification'", ViewGroup.class);
        target.verificationCard = Utils.findRequiredView(source, R.id.checkout_verification_card, "field 'verificationCard'");
        // This id comes from the multistateview library's R class rather than the app's R, because
        // the loading view's id is defined there.
        target.loading = Utils.findRequiredView(source, com.meetme.android.multistateview.R.id.loading, "field 'loading'");
        target.errorContainer = Utils.findRequiredView(source, R.id.checkout_error_layout, "field 'errorContainer'");
        target.errorText = Utils.findRequiredViewAsType(source, R.id.checkout_general_error_title, "field 'errorText'", TextView.class);
        target.androidPayCard = Utils.findRequiredViewAsType(source, R.id.checkout_android_pay_content_card, "field 'androidPayCard'", CardView.class);
        target.checkOutManuallyButton = Utils.findRequiredView(source, R.id.checkout_check_out_manually_button, "field 'checkOutManuallyButton'");
        target.checkOutManuallyText = Utils.findRequiredView(source, R.id.checkout_check_out_manually_text, "field 'checkOutManuallyText'");
        target.androidPayFragmentContainer = Utils.findRequiredViewAsType(source, R.id.checkout_wallet_fragment, "field 'androidPayFragmentContainer'", ViewGroup.class);
        target.layoutAndroidPayCards = Utils.findRequiredViewAsType(source, R.id.checkout_android_pay_cards_layout, "field 'layoutAndroidPayCards'", ViewGroup.class);
        target.layoutAndroidPayPrompt = Utils.findRequiredViewAsType(source, R.id.checkout_android_pay_layout, "field 'layoutAndroidPayPrompt'", ViewGroup.class);
        target.textAndroidPay = Utils.findRequiredViewAsType(source, R.id.checkout_android_pay_content_text, "field 'textAndroidPay'", TextView.class);
        target.textTermsOfService = Utils.findRequiredViewAsType(source, R.id.checkout_terms_of_service, "field 'textTermsOfService'", TextView.class);
        target.layoutBuyerGuarantee = Utils.findRequiredViewAsType(source, R.id.checkout_guarantee_layout, "field 'layoutBuyerGuarantee'", ViewGroup.class);
        // No activity field is set for this view; it is looked up only to attach the dismiss
        // handler.
        view = Utils.findRequiredView(source, R.id.checkout_general_error_dismiss, "method 'onDismissGeneralError'");
        dismissGeneralErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onDismissGeneralError();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind, so this method keeps a reference to the activity
        // whatever the base unbind does with its target.
        T target = (T) this.target;

        super.unbind();

        // Nulling every bound field means the activity does not keep views of a torn-down
        // hierarchy after unbind.
        target.statusBarBackground = null;
        target.listingBackground = null;
        target.ticketDetailCard = null;
        target.checkoutDetailCard = null;
        target.checkOutButton = null;
        target.cardsContainer = null;
        target.overlayContainer = null;
        target.layoutVerification = null;
        target.verificationCard = null;
        target.loading = null;
        target.errorContainer = null;
        target.errorText = null;
        target.androidPayCard = null;
        target.checkOutManuallyButton = null;
        target.checkOutManuallyText = null;
        target.androidPayFragmentContainer = null;
        target.layoutAndroidPayCards = null;
        target.layoutAndroidPayPrompt = null;
        target.textAndroidPay = null;
        target.textTermsOfService = null;
        target.layoutBuyerGuarantee = null;

        // The anonymous listeners capture the final target, so they are removed to stop the views
        // from holding the activity.
        checkOutButtonView.setOnClickListener(null);
        checkOutButtonView = null;
        dismissGeneralErrorView.setOnClickListener(null);
        dismissGeneralErrorView = null;
    }
}
