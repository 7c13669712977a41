/*
 * Declares an empty interface marked with the Arch2FragmentDagger annotation.
 */
package com.galrotro.listingdetail.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
interface ListingDetailFragmentDagger {

}
