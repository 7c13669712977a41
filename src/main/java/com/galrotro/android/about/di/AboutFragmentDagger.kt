/*
 * Marker interface annotated Arch2FragmentDagger that serves as the Anvil scope for About fragment
 * bindings.
 */
package com.galrotro.android.about.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
interface AboutFragmentDagger
