/*
 * Maps each (listing, code) tuple to an Observable of the listing. AMBIGUOUS_SECTION and ROW_RANGE
 * each take a Boolean observable from the activity, via access$4400 and access$4500 respectively.
 * Any other code emits the listing at once.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.java.util.Tuple2;
import com.galrotro.maps.model.listing.Listing;
import com.galrotro.maps.model.listing.ListingWarningCode;

import rx.Observable;
import rx.functions.Func1;

final class CheckoutActivity$ListingWarningsTransformer$$Lambda$3 implements Func1 {
    private final CheckoutActivity.ListingWarningsTransformer transformer;

    CheckoutActivity$ListingWarningsTransformer$$Lambda$3(CheckoutActivity.ListingWarningsTransformer listingWarningsTransformer) {
        this.transformer = listingWarningsTransformer;
    }

    public final Object call(Object obj) {
        Observable observable;
        Listing listing = (Listing) ((Tuple2) obj).first;
        if (ListingWarningCode.AMBIGUOUS_SECTION.equals(((Tuple2) obj).second)) {
            // AMBIGUOUS_SECTION is checked first, matching the priority Lambda$1 used when
            // choosing the code.
            observable = CheckoutActivity.access$4400(this.transformer.activity);
        } else if (ListingWarningCode.ROW_RANGE.equals(((Tuple2) obj).second)) {
            observable = CheckoutActivity.access$4500(this.transformer.activity);
        } else {
            observable = null;
        }
        if (observable != null) {
            // Order matters: doOnNext sees each false before the filter drops it, so a false value
            // still resets the screen, while each true value is turned back into the listing.
            return observable.doOnNext(new CheckoutActivity$ListingWarningsTransformer$$Lambda$4(this.transformer)).filter(CheckoutActivity$ListingWarningsTransformer$$Lambda$5.lambdaFactory$()).map(new CheckoutActivity$ListingWarningsTransformer$$Lambda$6(listing));
        }
        // NULL and unknown codes continue with the listing immediately.
        return Observable.just(listing);
    }
}
