/*
 * Stateless function that pairs a listing with the single warning code the checkout flow acts on.
 * It scans the listing's warnings and remembers the last ambiguous-section code, the last
 * row-range code and the last code of any other kind not equal to NULL. It then picks one of them
 * by priority, falling back to NULL. The result is a Tuple2 of the unchanged listing and that
 * code.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.java.util.Tuple2;
import com.galrotro.maps.model.listing.Listing;
import com.galrotro.maps.model.listing.ListingWarning;
import com.galrotro.maps.model.listing.ListingWarningCode;

import rx.functions.Func1;

final class CheckoutActivity$ListingWarningsTransformer$$Lambda$1 implements Func1 {
    /**
     * It holds no state, so one shared instance is returned by lambdaFactory$.
     */
    private static final CheckoutActivity$ListingWarningsTransformer$$Lambda$1 instance = new CheckoutActivity$ListingWarningsTransformer$$Lambda$1();

    private CheckoutActivity$ListingWarningsTransformer$$Lambda$1() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public final Object call(Object obj) {
        Listing listing = (Listing) obj;
        ListingWarningCode ambiguousSectionCode = null;
        ListingWarningCode rowRangeCode = null;
        ListingWarningCode otherCode = null;
        // A listing with a null warnings list gets NULL.
        if (listing.getWarnings() != null) {
            for (ListingWarning listingWarning : listing.getWarnings()) {
                if (ListingWarningCode.AMBIGUOUS_SECTION.equals(listingWarning.getCode())) {
                    ambiguousSectionCode = listingWarning.getCode();
                } else if (ListingWarningCode.ROW_RANGE.equals(listingWarning.getCode())) {
                    rowRangeCode = listingWarning.getCode();
                } else if (!ListingWarningCode.NULL.equals(listingWarning.getCode())) {
                    otherCode = listingWarning.getCode();
                }
            }
        }
        // Ambiguous section wins over row range, which wins over any other code
        ListingWarningCode listingWarningCode;
        if (ambiguousSectionCode != null) {
            listingWarningCode = ambiguousSectionCode;
        } else if (rowRangeCode != null) {
            listingWarningCode = rowRangeCode;
        } else if (otherCode != null) {
            listingWarningCode = otherCode;
        } else {
            // Example: warnings [ROW_RANGE, AMBIGUOUS_SECTION] give AMBIGUOUS_SECTION, and an
            // empty list gives NULL.
            listingWarningCode = ListingWarningCode.NULL;
        }
        return new Tuple2(listing, listingWarningCode);
    }
}
