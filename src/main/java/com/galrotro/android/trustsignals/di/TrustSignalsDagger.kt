/*
 * Serves as the Anvil scope that the trust-signals modules and component provider contribute to.
 */
package com.galrotro.android.trustsignals.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
public interface TrustSignalsDagger
