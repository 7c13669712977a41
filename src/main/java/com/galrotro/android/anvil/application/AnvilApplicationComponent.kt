/*
 * Defines the application-wide Dagger component, which Anvil merges from the modules and
 * interfaces contributed to AppScope, and the path an activity takes to get its own component. The
 * Application subclass must implement the nested Provider. That lets createActivityComponent reach
 * this component and ask it for an activity component builder. The Builder accepts the
 * application-level modules that are constructed with arguments. Each activity component is built
 * with a feature component provider that resolves back to the component itself once it exists.
 */
package com.galrotro.android.anvil.application

import androidx.fragment.app.FragmentActivity
import com.galrotro.android.anvil.activity.AnvilActivityComponent
import com.galrotro.android.anvil.activity.AnvilActivityHostComponentProvider
import com.galrotro.android.auth.di.AuthApplicationModule
import com.galrotro.android.di.application.ExperimentationApplicationModule
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import com.galrotro.android.di.application.ApplicationScope
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.android.anvil.activity.ActivityResultRegistryModule
import com.galrotro.anvil.host.activity.FeatureComponentProviderModule
import com.squareup.anvil.annotations.MergeComponent
import dagger.Component
import dev.zacsweers.metro.AppScope

@ApplicationScope
@Component
@MergeComponent(AppScope::class)
interface AnvilApplicationComponent : AnvilApplicationScopeToLegacyBridge,
    AnvilActivityHostComponentProvider {

    /**
     * The Application subclass implements this; createActivityComponent casts the application with
     * as, so any other application class throws ClassCastException.
     */
    interface Provider {
        val applicationComponent: AnvilApplicationComponent
    }

    @Component.Builder
    interface Builder {
        fun build(): AnvilApplicationComponent

        /**
         * These modules take constructor arguments, so Dagger cannot create them itself and they
         * are handed in through these calls.
         */
        fun withLegacySingletonBridgeModule(module: LegacySingletonToApplicationScopeBridgeModule): Builder
        fun withAnvilApplicationModule(module: AnvilApplicationModule): Builder
        fun withExperimentationModule(module: ExperimentationApplicationModule): Builder
        fun withAuthModule(module: AuthApplicationModule): Builder
    }

    companion object {
        fun FragmentActivity.createActivityComponent(): AnvilActivityComponent {
            val builder = (application as Provider)
                .applicationComponent
                .provideActivityComponentBuilder()
            // An extension lambda on the builder that installs the feature provider module and a
            // new ActivityResultRegistryModule, using the builder each call returns.
            val configure: AnvilActivityComponent.Builder.(
                featureComponentProvider: () -> FeatureComponentProvider
            ) -> AnvilActivityComponent.Builder = { provider ->
                withFeatureComponentProviderModule(
                    featureComponentProviderModule = FeatureComponentProviderModule(provider)
                )
                    .activityResultRegistryModule(
                        activityResultRegistryModule = ActivityResultRegistryModule()
                    )
            }
            // the built activity component is itself the feature component provider, resolved lazily
            lateinit var featureComponentProvider: FeatureComponentProvider
            // The lambda reads the lateinit var only when invoked, and also assigns it only after
            // build() returns, so calling the provider during build would throw
            // UninitializedPropertyAccessException.
            return builder.configure { featureComponentProvider }
                .build()
                .also { featureComponentProvider = it }
        }
    }
}
