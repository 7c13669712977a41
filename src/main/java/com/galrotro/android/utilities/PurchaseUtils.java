/*
 * Maps a payment card type to a drawable resource ID, in a small size and a square size. Both
 * methods have cases for MASTERCARD, VISA, AMERICAN_EXPRESS and DISCOVER, and return one fallback
 * for null or any other type. The small variant uses literal resource numbers, while the square
 * variant uses named R.drawable constants.
 */
package com.galrotro.android.utilities;

import android.support.annotation.DrawableRes;

import com.galrotro.android.R;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

public final class PurchaseUtils {
    private PurchaseUtils() {
        throw new AssertionError("No Instances.");
    }

    @DrawableRes
    public static int getCardDrawableResourceSmall(final PaymentMethodCardType cardType) {
        // The null check must come before the switch, because switching on a null enum throws
        // NullPointerException. Null and unlisted types get the same value.
        int resource = 0;
        if (cardType == null) {
            resource = 2130837787;
        } else {
            switch (cardType) {
                case MASTERCARD:
                    resource = 2130837879;
                    break;
                case VISA:
                    resource = 2130837976;
                    break;
                case AMERICAN_EXPRESS:
                    resource = 2130837768;
                    break;
                case DISCOVER:
                    resource = 2130837804;
                    break;
                default:
                    resource = 2130837787;
                    break;
            }
        }
        return resource;
    }

    /**
     * Square card icons; a null card type and any type without its own icon get the generic card.
     */
    @DrawableRes
    public static int getCardDrawableResourceSquare(final PaymentMethodCardType cardType) {
        if (cardType == null) {
            return R.drawable.ic_cc_generic;
        }
        switch (cardType) {
            case MASTERCARD:
                return R.drawable.ic_cc_mc;
            case VISA:
                return R.drawable.ic_cc_visa;
            case AMERICAN_EXPRESS:
                return R.drawable.ic_cc_amex;
            case DISCOVER:
                return R.drawable.ic_cc_discover;
            default:
                return R.drawable.ic_cc_generic;
        }
    }
}
