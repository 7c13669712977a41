package com.galrotro.event.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

/**
 * Marker interface annotated with Arch2FragmentDagger; it declares no members of its own.
 */
@Arch2FragmentDagger
interface MapboxUiFragmentDagger
