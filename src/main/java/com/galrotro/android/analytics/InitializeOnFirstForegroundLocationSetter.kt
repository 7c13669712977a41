/*
 * Hands each mapped location to mParticle, unwrapping the Option so that an empty city and a city
 * without coordinates both arrive as null.
 */
package com.galrotro.android.analytics

import arrow.core.Option
import com.galrotro.domain.common.model.LatLonLocation

internal class InitializeOnFirstForegroundLocationSetter(
    private val analytics: Analytics,
) : (Option<LatLonLocation?>) -> Unit {
    override fun invoke(latLonLocationOption: Option<LatLonLocation?>) {
        analytics.mParticleTracker.setLocation(latLonLocationOption.orNull())
    }
}
