/*
 * Interface with no members, tagged with Arch2FeatureDagger;
 * PayoutDagger_PayoutScreen_RuntimeHelperModule uses it as its contribution target.
 */
package com.galrotro.android.payout.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
public interface PayoutDagger
