/*
 * Chooses which listing price to report from the user's pricing option, read on every call: the
 * price plus fees for AIP, and the base price for every other option.
 */
package com.galrotro.android.utilities.aip;

import com.galrotro.android.userpreferences.UserPreferences;
import com.galrotro.maps.model.listing.Listing;

import java.math.BigDecimal;

public final class AipHelperImpl implements AipHelper {

    private final UserPreferences userPreferences;

    public AipHelperImpl(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    @Override
    public BigDecimal getListingPrice(Listing listing) {
        switch (userPreferences.getPricingOption()) {
            case AIP:
                return listing.pricePlusFees;
            default:
                return listing.basePrice;
        }
    }
}
