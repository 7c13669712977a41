/*
 * Empty interface that only carries the Arch2FragmentDagger annotation and declares no members.
 */
package com.galrotro.android.payoutverify.feature

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
public interface PayoutVerifyDagger
