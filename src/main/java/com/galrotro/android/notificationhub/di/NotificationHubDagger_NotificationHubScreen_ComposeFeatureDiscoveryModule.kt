/*
 * Contributes one ComposeFeatureProvider for the notification hub screen to a multibound set of
 * providers. The provider's key is the fully qualified name of NotificationHubPresentation. When
 * given the screen's FeatureComponent factory, it calls that factory to build the component, which
 * exposes the presentation dependencies.
 */
package com.galrotro.android.notificationhub.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.notificationhub.presentation.Message
import com.galrotro.android.notificationhub.presentation.Model
import com.galrotro.android.notificationhub.presentation.NotificationHubPresentation
import com.galrotro.android.notificationhub.presentation.NotificationHubProvidedEffects
import com.galrotro.android.notificationhub.presentation.Props
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.IntoSet
import dev.zacsweers.metro.Provides

@BindingContainer
public class NotificationHubDagger_NotificationHubScreen_ComposeFeatureDiscoveryModule {
    @Provides
    @IntoSet
    public fun provideNotificationHubScreenFeatureProvider(): ComposeFeatureProvider<*, *, *> {
        // The return type uses star projections, so providers with different type arguments can
        // share the same set.
        return object : ComposeFeatureProvider<
                PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, NotificationHubProvidedEffects>,
                NotificationHubDagger_NotificationHubScreen_FeatureComponent,
                NotificationHubDagger_NotificationHubScreen_FeatureComponent.Factory,
                > {
            /**
             * A named class always has a qualified name, so the !! cannot throw here, but renaming
             * or moving the presentation class changes this key.
             */
            override val name: String = NotificationHubPresentation::class.qualifiedName!!
            /**
             * Callers must pass an object that implements the Factory interface, and each call
             * builds a component through it.
             */
            override val provideComponent = { component: NotificationHubDagger_NotificationHubScreen_FeatureComponent.Factory ->
                component.provideNotificationHubDagger_NotificationHubScreen_FeatureComponent()
            }
        }
    }
}
