/*
 * Dagger members injector that sets the CreditCardDates field on an existing
 * PaymentMethodItemView, taking one value from its provider per injection.
 */
package com.galrotro.paymentmethodsui;

import com.galrotro.android.utilities.datetime.CreditCardDates;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodItemView_MembersInjector implements MembersInjector<PaymentMethodItemView> {
  private final Provider<CreditCardDates> creditCardDatesProvider;

  public PaymentMethodItemView_MembersInjector(Provider<CreditCardDates> creditCardDatesProvider) {
    this.creditCardDatesProvider = creditCardDatesProvider;
  }

  public static MembersInjector<PaymentMethodItemView> create(Provider<CreditCardDates> creditCardDatesProvider) {
    return new PaymentMethodItemView_MembersInjector(creditCardDatesProvider);
  }

  @Override
  public void injectMembers(PaymentMethodItemView instance) {
    // The provider is asked on every injection, so an unscoped binding gives each view its own
    // CreditCardDates.
    injectCreditCardDates(instance, creditCardDatesProvider.get());
  }

  /**
   * Static so components can set the field without an injector instance; it writes the field
   * directly, so that field cannot be private.
   */
  public static void injectCreditCardDates(PaymentMethodItemView instance, CreditCardDates creditCardDates) {
    instance.creditCardDates = creditCardDates;
  }
}
