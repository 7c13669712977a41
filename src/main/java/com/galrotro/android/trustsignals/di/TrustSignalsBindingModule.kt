package com.galrotro.android.trustsignals.di

import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic

import dev.zacsweers.metro.Provides

public class TrustSignalsBindingModule {
    @Provides
    public fun provideIsVerifiedByGalroTroEnabled(
        getExperimentAssignment: GetExperimentAssignmentLogic,
    ): IsVerifiedByGalroTroEnabled {
        // Exposes Impl as the interface type; its experiment flag is fixed when this provider
        // runs.
        return IsVerifiedByGalroTroEnabled.Impl(
            getExperimentAssignment = getExperimentAssignment,
        )
    }
}
