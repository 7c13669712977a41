/*
 * Interface with no members, holding a nested Composite implementation that adds none.
 */
package com.galrotro.android.payment.logic

public interface ValidatePaymentMethodForUseLogic {

    public class Composite : ValidatePaymentMethodForUseLogic
}
