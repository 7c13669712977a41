/*
 * Marks EventInfoWindowFragmentDagger with Arch2FragmentDagger; it declares no members.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
interface EventInfoWindowFragmentDagger
