/*
 * Declares PaymentMethodsAnalytics as an interface with no methods.
 */
package com.galrotro.android.payment;

public interface PaymentMethodsAnalytics {}
