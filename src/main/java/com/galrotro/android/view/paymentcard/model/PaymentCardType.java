/*
 * Classifies card numbers into four brands. Each brand carries a full-number regex, a prefix regex
 * used while typing, its accepted lengths, the space positions used for formatting, and the length
 * and label resource of its security code. getBasicCardType chooses a brand from the prefix alone.
 */
package com.galrotro.android.view.paymentcard.model;

import androidx.annotation.StringRes;
import android.text.TextUtils;

import com.galrotro.android.R;

import java.util.regex.Pattern;

public enum PaymentCardType {
    VISA(Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$"), Pattern.compile("^4[0-9]"), new int[]{13, 16}, PaymentCard.SPACE_INDICES_OTHER, 3, R.string.pcv__verification_name_cvv),
    MASTERCARD(Pattern.compile("^5[1-5][0-9]{14}$"), Pattern.compile("^5[1-5]"), new int[]{16}, PaymentCard.SPACE_INDICES_OTHER, 3, R.string.pcv__verification_name_cvc),
    AMERICAN_EXPRESS(Pattern.compile("^3[47][0-9]{13}$"), Pattern.compile("^3[47]"), new int[]{15}, PaymentCard.SPACE_INDICES_AMERICAN_EXPRESS, 4, R.string.pcv__verification_name_cid),
    DISCOVER(Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{12}$"), Pattern.compile("^6(?:011|5[0-9]{2})"), new int[]{16}, PaymentCard.SPACE_INDICES_OTHER, 3, R.string.pcv__verification_name_cid);

    /**
     * Anchored at both ends, so it matches only a whole number of an accepted length; VISA accepts
     * 13 or 16 digits that start with 4.
     */
    public final Pattern strongPattern;
    /**
     * Checked only against the start of the input; VISA's needs a 4 plus one more digit, so "4"
     * matches no brand while "41" matches VISA.
     */
    public final Pattern weakPattern;
    public final int[] acceptableLengths;
    public final int[] orderedSpaceIndices;
    public final int verificationLength;
    @StringRes
    public final int verificationNameResource;
    /**
     * The longest accepted number length, the length at which a number counts as complete.
     */
    public final int maxAcceptableLength;

    PaymentCardType(Pattern strongPattern,
                    Pattern weakPattern,
                    int[] acceptableLengths,
                    int[] orderedSpaceIndices,
                    int verificationLength,
                    @StringRes int verificationNameResource) {
        this.strongPattern = strongPattern;
        this.weakPattern = weakPattern;
        this.acceptableLengths = acceptableLengths;
        this.orderedSpaceIndices = orderedSpaceIndices;
        this.verificationLength = verificationLength;
        this.verificationNameResource = verificationNameResource;
        // For VISA's {13, 16} this gives 16; an empty length array would leave 0.
        int max = 0;
        for (int length : acceptableLengths) {
            max = Math.max(max, length);
        }
        this.maxAcceptableLength = max;
    }

    public static PaymentCardType getBasicCardType(String inputCardNumber) {
        if (TextUtils.isEmpty(inputCardNumber)) {
            return null;
        }

        PaymentCardType foundType = null;
        int numTypesFound = 0;
        for (PaymentCardType type : PaymentCardType.values()) {
            // lookingAt anchors at the start but ignores what follows, so "6011 1234" still
            // matches DISCOVER's prefix.
            if (type.weakPattern.matcher(inputCardNumber).lookingAt()) {
                foundType = type;
                numTypesFound++;
            }
        }

        // Ignore ambiguous results
        return numTypesFound != 1 ? null : foundType;
    }
}
