/*
 * Wraps a call of VenueComposables.Screen for fixed args as a Function2 over a Composer and an
 * Int, the shape Compose uses for composable content blocks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.contract.navigation.destination.VenueNavDestination

class VenueComposablesLambda2(
    val composables: VenueComposables,
    val args: VenueNavDestination.VenueArgs,
    changed: Int,
    val delegatedFunctionId: Byte,
) : Function2<Composer, Int, Unit> {

    /**
     * Every id makes the same call, handing Screen the result of updateChangedFlags(49) as its
     * changed flags rather than the incoming changed value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (delegatedFunctionId.toInt()) {
            0 -> composables.Screen(args, composer, updateChangedFlags(49))
            else -> composables.Screen(args, composer, updateChangedFlags(49))
        }
    }
}
