/*
 * PaymentMethodsManager that does nothing: lifecycle, revault and error calls are ignored,
 * getPaymentMethod returns null and onBackPressed returns false.
 */
package com.galrotro.android.checkout.payment;

import android.support.annotation.Nullable;

import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.domain.common.model.error.ApiError;

public final class NoopPaymentMethodsManager implements PaymentMethodsManager {

  @Override
  public final void onCreate() {
    // no-op
  }

  @Override
  public final void onRestore(PaymentMethod lastPaymentMethod) {
    // no-op
  }

  /**
   * Callers must treat null as no payment method selected.
   */
  @Override
  public final PaymentMethod getPaymentMethod() {
    return null;
  }

  @Override
  public final void initializeRevault(@Nullable String newVerificationCode) {
    // no-op
  }

  /**
   * False tells the caller the back press was not consumed here.
   */
  @Override
  public final boolean onBackPressed() {
    return false;
  }

  @Override
  public final void showError(ApiError error) {
    // no-op
  }

  @Override
  public final void resetError() {
    // no-op
  }
}
