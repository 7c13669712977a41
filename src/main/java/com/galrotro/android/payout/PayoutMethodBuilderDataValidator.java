/*
 * Checks whether a PayoutMethodRequestBuilder holds enough for a bank payout or a Venmo payout,
 * using the API utility's emptiness test on its string fields.
 */
package com.galrotro.android.payout;

import com.galrotro.api.util.GalroTroApiUtils;

public final class PayoutMethodBuilderDataValidator {
    @SuppressWarnings({"RedundantIfStatement", "BooleanMethodIsAlwaysInverted"})
    public static boolean hasBankDataEntry(PayoutMethodRequestBuilder builder) {
        // Bank data needs both the account number and the routing number; either one empty gives
        // false.
        if (GalroTroApiUtils.isEmpty(builder.bankAccountNumber)) {
            return false;
        } else {
            if (GalroTroApiUtils.isEmpty(builder.bankRoutingNumber)) {
                return false;
            }

            return true;
        }
    }

    @SuppressWarnings({"RedundantIfStatement", "BooleanMethodIsAlwaysInverted"})
    public static boolean hasVenmoDataEntry(PayoutMethodRequestBuilder builder) {
        // Venmo needs only one of email or phone.
        if (GalroTroApiUtils.isEmpty(builder.venmoEmailAddress) && GalroTroApiUtils.isEmpty(builder.venmoPhoneNumber)) {
            return false;
        } else {
            return true;
        }
    }
}
