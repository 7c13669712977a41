package com.galrotro.android.checkout;

import android.content.Context;
import android.support.annotation.Nullable;

import com.galrotro.api.model.checkout.PurchaseDelivery;

/**
 * Evaluates a {@link PurchaseDelivery} for its display name
 */
public final class DeliveryMethodNameEvaluator {

    /**
     * @param deliveryMethod The delivery method to inspect
     * @param context        Used for getting resources
     * @return The name of the delivery method (where applicable)
     */
    @Nullable
    public static String evaluate(PurchaseDelivery deliveryMethod, Context context) {
        // A null delivery method yields null, so callers must handle a missing name.
        if (deliveryMethod != null) {
            // Electronic delivery shows the ticketless string. Any other type, including a null
            // type, falls through to deliveryMethod.name, which may itself be null.
            if ("electronic".equals(deliveryMethod.getType())) {
                return context.getString(R.string.delivery_method_ticketless);
            }

            return deliveryMethod.getName();
        }
        return null;
    }

    private DeliveryMethodNameEvaluator() {
        // The class has only static members, so even reflective construction is refused.
        throw new AssertionError("No Instances.");
    }
}
