package com.galrotro.twofactor.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

/**
 * Marks the DI graph of the two-factor feature.
 */
@Arch2FeatureDagger
internal interface TwoFactorDagger
