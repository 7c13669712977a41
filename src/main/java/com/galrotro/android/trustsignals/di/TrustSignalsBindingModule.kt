/*
 * Supplies IsVerifiedByGalroTroEnabled to the Metro graph by wrapping the experiment-assignment
 * logic in Impl. The nested factory holds the module and a provider for that logic, and forwards
 * each invoke to the module's provide method.
 */
package com.galrotro.android.trustsignals.di

import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic

import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.Provider

public class TrustSignalsBindingModule {
    @Provides
    public fun provideIsVerifiedByGalroTroEnabled(
        getExperimentAssignment: GetExperimentAssignmentLogic,
    ): IsVerifiedByGalroTroEnabled {
        return IsVerifiedByGalroTroEnabled.Impl(
            getExperimentAssignment = getExperimentAssignment,
        )
    }

    public class ProvideIsVerifiedByGalroTroEnabledMetroFactory(
        @JvmField public val instance: TrustSignalsBindingModule,
        @JvmField public val getExperimentAssignment: Provider<GetExperimentAssignmentLogic>,
    ) : Provider<IsVerifiedByGalroTroEnabled> {
        /**
         * Each invoke resolves the provider and builds a new Impl, which reads the experiment
         * assignment again in its constructor.
         */
        override fun invoke(): IsVerifiedByGalroTroEnabled = instance.provideIsVerifiedByGalroTroEnabled(getExperimentAssignment())
    }
}
