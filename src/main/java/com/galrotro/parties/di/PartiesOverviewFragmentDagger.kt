/*
 * Marks the parties overview fragment's dagger holder, with every related class found by
 * convention.
 */
package com.galrotro.parties.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
public interface PartiesOverviewFragmentDagger
