/*
 * Interface marked with Arch2FragmentDagger; its body declares no members.
 */
package com.galrotro.android.venue.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
interface VenueFragmentDagger {
}
