/*
 * Supplies the web view helper and the integration binding to the DI graph. Each nested factory
 * keeps one module instance and calls the matching provider method on every invoke. A new helper
 * is therefore built on each call, while the integration is whatever Impl the injected provider
 * returns.
 */
package com.galrotro.android.aldabex.di

import com.galrotro.android.aldabex.AldabexIntegration
import com.galrotro.android.aldabex.view.AldabexWebViewHelper
import dev.zacsweers.metro.Provides

public class AldabexModule {
    @Provides
    public fun ProvidesAldabexWebViewHelper(): AldabexWebViewHelper = AldabexWebViewHelper.Impl()

    /**
     * AldabexAppInitializer casts to Impl, so this binding must stay on Impl.
     */
    @Provides
    public fun ProvidesAldabexIntegration(
        defaultImpl: AldabexIntegration.Impl,
    ): AldabexIntegration = defaultImpl


    /**
     * Builds the same helper as the member method but is static, so callers need no module
     * instance.
     */
    public companion object {
        /** The helper the Dagger factory hands out, built like [ProvidesAldabexWebViewHelper]. */
        @JvmStatic
        public fun providesAldabexWebViewHelper(): AldabexWebViewHelper = AldabexWebViewHelper.Impl()
    }

    /**
     * Each invoke returns a new AldabexWebViewHelper.Impl, so consumers never share one helper.
     */
    public class ProvidesAldabexWebViewHelperMetroFactory(
        @JvmField public val instance: AldabexModule,
    ) : dev.zacsweers.metro.Provider<AldabexWebViewHelper> {
        override fun invoke(): AldabexWebViewHelper = instance.ProvidesAldabexWebViewHelper()
    }

    public class ProvidesAldabexIntegrationMetroFactory(
        @JvmField public val instance: AldabexModule,
        @JvmField public val defaultImpl: dev.zacsweers.metro.Provider<AldabexIntegration.Impl>,
    ) : dev.zacsweers.metro.Provider<AldabexIntegration> {
        /**
         * Resolves the Impl provider first and then passes it through the module, so the returned
         * AldabexIntegration is that same Impl object.
         */
        override fun invoke(): AldabexIntegration = instance.ProvidesAldabexIntegration(defaultImpl())
    }
}
