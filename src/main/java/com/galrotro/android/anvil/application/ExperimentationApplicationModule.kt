/*
 * Contributes to AppScope a module constructed with an EppoSdkKey.Impl, which must be passed in.
 */
package com.galrotro.android.anvil.application

import com.galrotro.experimentation.data.constraint.EppoSdkKey
import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

@ContributesTo(AppScope::class)
@Module
class ExperimentationApplicationModule(
    val eppoSdkKey: EppoSdkKey.Impl,
) {
    companion object
}
