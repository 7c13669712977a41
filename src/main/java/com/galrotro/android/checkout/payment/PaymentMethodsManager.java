package com.galrotro.android.checkout.payment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.error.ApiError;

/**
 * Drives the payment method step. API errors also come in through ApiErrorReceiver, via showError
 * and resetError.
 */
public interface PaymentMethodsManager extends ApiErrorReceiver {

  void onCreate();

  void onRestore(PaymentMethod lastPaymentMethod);

  /**
   * May return null; NoopPaymentMethodsManager always does.
   */
  PaymentMethod getPaymentMethod();

  /**
   * newVerificationCode may be null.
   */
  void initializeRevault(@Nullable String newVerificationCode);

  /**
   * Returns whether the press was taken; NoopPaymentMethodsManager always returns false.
   */
  boolean onBackPressed();

  interface PaymentMethodManagerListener {

    void onInitialLoad();

    /**
     * Callback for when the user has clicked on the "add payment" button.
     */
    void onAddPaymentClicked();

    /**
     * Callback for when a payment method has been added.
     */
    void onPaymentMethodAdded(@NonNull PaymentMethod paymentMethod);

    /**
     * Callback for when a payment method has been selected.
     */
    void onPaymentMethodSelected(@Nullable PaymentMethod paymentMethod);

    /**
     * Callback for when a payment method has been edited.
     */
    void onPaymentMethodEdited(@NonNull PaymentMethod paymentMethod);

    /**
     * Callback for when a payment method has been deleted.
     */
    void onPaymentMethodDeleted(@NonNull PaymentMethod paymentMethod);

    /**
     * Callback for when a payment method has been vaulted.
     */
    void onPaymentMethodVaulted(@NonNull PaymentMethod paymentMethod);

    /**
     * Callback for when user is unauthorized and can't proceed with payment.
     */
    void onUserUnauthorized();

    /**
     * Handles a fatal error.
     *
     * @param error See {@link ApiError}.
     */
    void showFatalError(ApiError error, String prettyString);

    /**
     * Handles a non-fatal error that should be shown to the user.
     *
     * @param message Human readable error message to show to the user.
     */
    void showError(String message);
  }
}
