/*
 * Dagger module that holds the listing-detail arguments a checkout activity starts with.
 */
package com.galrotro.android.legacy.checkout

import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import dagger.Module

@Module
class CheckoutActivityModule(
    val initialData: ListingDetailNavDestination.Args,
)
