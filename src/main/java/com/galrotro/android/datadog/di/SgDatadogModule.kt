package com.galrotro.android.datadog.di

import com.galrotro.android.contract.DecodingErrorReporter
import com.galrotro.android.datadog.DatadogClientToken
import com.galrotro.android.datadog.DatadogDecodingErrorReporter
import com.galrotro.domain.common.constraint.BuildVersion
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Provider

/**
 * Anvil merges this module into the application component.
 */
@Module
@ContributesTo(AppScope::class)
class SgDatadogModule {

    /** The client token takes no inputs, so its factory is a single object. */
    object ProvideDatadogClientTokenMetroFactory : Provider<DatadogClientToken> {
        override fun invoke(): DatadogClientToken = DatadogClientToken()
    }

    /**
     * Decoding errors go to the Datadog reporter. The build version is an input of the binding but
     * does not change which reporter is returned.
     */
    class ProvideDecodingErrorReporterMetroFactory(
        @JvmField val reporter: Provider<DatadogDecodingErrorReporter>,
        @JvmField val buildVersion: Provider<BuildVersion>,
    ) : Provider<DecodingErrorReporter> {
        override fun invoke(): DecodingErrorReporter = reporter()
    }
}
