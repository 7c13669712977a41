/*
 * Defaults the pricing option to AIP for users in Canada when none is stored: invoke subscribes to
 * the country stream and writes the option once.
 */
package com.galrotro.android.location.canadianuserpricingoption

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.domain.common.model.pricing.PricingOption

/**
 * Sets the AIP pricing option for Canadian users who have not chosen a pricing option yet.
 */
class CanadianUserPricingOptionInitializer(
    val preferences: Preferences,
    val countryDeterminer: CountryDeterminer,
) : AppInitializable {
    override fun invoke(application: Application) {
        // Skips the subscription entirely when an option already exists.
        if ((preferences as AppPreferences).pricingOption != null) return
        // takeWhile ends the stream once any option gets stored, and take(1) ends it after the
        // first Canadian country.
        countryDeterminer.country()
            .takeWhile { (preferences as AppPreferences).pricingOption == null }
            .filter { it.isCanada }.take(1)
            .subscribe {
                (preferences as AppPreferences).pricingOptionSerializedName = PricingOption.AIP.serializedName
            }
    }
}
