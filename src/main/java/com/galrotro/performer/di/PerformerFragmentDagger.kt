/*
 * Marker interface tagged with Arch2FragmentDagger; it declares no members of its own.
 */
package com.galrotro.performer.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
public interface PerformerFragmentDagger
