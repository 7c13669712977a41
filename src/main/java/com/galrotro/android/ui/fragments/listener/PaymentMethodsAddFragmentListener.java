package com.galrotro.android.ui.fragments.listener;

import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.error.ApiError;

import rx.Single;

/**
 * Receives the outcomes of the add or edit payment method flow: successes by kind, cancel,
 * authorization failure and errors.
 */
public interface PaymentMethodsAddFragmentListener {

    /**
     * This gets called once a payment method has been successfully added by the
     * user.
     *
     * @param newPaymentMethod
     * The newly added payment method
     */
    void onPaymentMethodAdded(PaymentMethod newPaymentMethod);

    /**
     * This gets called once a payment method has been successfully edited by the
     * user.
     *
     * @param editedPaymentMethod
     * The edited payment method
     */
    void onPaymentMethodEdited(PaymentMethod editedPaymentMethod);

    /**
     * This gets called once a payment method has been successfully revaulted by the
     * client.
     *
     * @param previousToken
     * The token that has been revaulted
     * @param newPaymentMethod
     * The new payment method
     */
    void onPaymentMethodRevaulted(String previousToken, PaymentMethod newPaymentMethod);

    /**
     * This gets called once a payment method is ready.
     *
     * @param paymentMethod paymentMethod
     */
    void onPaymentMethodReady(PaymentMethod paymentMethod);

    void onCancelClicked();

    /**
     * This gets called if the user tries to edit a payment method without the correct permissions.
     */
    void onUserUnauthorized();

    /**
     * This gets called if we cannot continue processing the API responses for
     * some reason.
     *
     * @param error the returned {@link ApiError} that caused this error, if any.
     */
    void onFatalError(ApiError error);

    /**
     * non fatal errors are errors that don't imply the whole flow should be cancelled.
     *
     * @param error
     * The returned {@link ApiError} that caused this error, if any.
     */
    void onNonFatalError(ApiError error);

    /**
     * The click id arrives as an rx Single, so callers must subscribe to get it.
     */
    Single<Long> getClickId();
}
