/*
 * Supplies the ProvidedEffectsHelper that is typed by NotificationHubProvidedEffects. It does this
 * by building a DefaultProvidedEffectsHelper from the crash reporter and logger in the graph.
 */
package com.galrotro.android.notificationhub.di

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.notificationhub.presentation.NotificationHubProvidedEffects
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
public class NotificationHubDagger_NotificationHubProvidedEffectsHelperModule {
    @Provides
    public fun provideNotificationHubProvidedEffects(
        crashReporter: CrashReporter,
        logger: Logger,
    ): ProvidedEffectsHelper<NotificationHubProvidedEffects> {
        // The effects interface is passed as a Java Class object, so the helper receives that type
        // at runtime as well as through its generic argument.
        return DefaultProvidedEffectsHelper(
            effectsInterface = NotificationHubProvidedEffects::class.java,
            crashReporter = crashReporter,
            logger = logger,
        )
    }
}
