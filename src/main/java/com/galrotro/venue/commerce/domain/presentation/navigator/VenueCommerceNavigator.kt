package com.galrotro.venue.commerce.domain.presentation.navigator

import arrow.core.Option
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffect
import io.reactivex.Single

/**
 * Runs venue commerce navigation. The Single always succeeds: None when the navigation happened,
 * Some with the failure otherwise.
 */
interface VenueCommerceNavigator {
    fun navigate(effect: VenueCommerceEffect.Navigate): Single<Option<UnknownDomain.Failure>>
}
