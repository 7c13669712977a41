package com.galrotro.android.anvil.application

import com.galrotro.experimentation.data.constraint.EppoSdkKey
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * The key arrives already wrapped in EppoSdkKey.Impl and is exposed as a property.
 */
@ContributesTo
@Module
class ExperimentationApplicationModule(
    val eppoSdkKey: EppoSdkKey.Impl,
) {
    companion object
}
