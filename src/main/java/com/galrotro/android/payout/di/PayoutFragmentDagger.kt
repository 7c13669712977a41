/*
 * Interface with no members, tagged with Arch2FragmentDagger for the payout fragment's dependency
 * wiring.
 */
package com.galrotro.android.payout.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
public interface PayoutFragmentDagger
