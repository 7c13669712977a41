/*
 * Declares an empty marker interface that carries the Arch2FragmentDagger annotation.
 */
package com.galrotro.parties.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
interface PartiesFragmentDagger
