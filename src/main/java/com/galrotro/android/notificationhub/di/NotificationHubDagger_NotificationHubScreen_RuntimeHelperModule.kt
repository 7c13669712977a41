/*
 * Builds the OolongRuntimeHelper for the notification hub screen from NotificationHubPresentation
 * and three injected dispatchers.
 */
package com.galrotro.android.notificationhub.di

import android.os.Parcelable
import com.galrotro.android.notificationhub.presentation.Message
import com.galrotro.android.notificationhub.presentation.Model
import com.galrotro.android.notificationhub.presentation.NotificationHubPresentation
import com.galrotro.android.notificationhub.presentation.Props
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
public class NotificationHubDagger_NotificationHubScreen_RuntimeHelperModule {
    @Provides
    internal fun provideOolongRuntimeHelper(
        presentation: NotificationHubPresentation,
        ioDispatcher: IoDispatcher,
        mainDispatcher: MainDispatcher,
        noParallelismComputationDispatcher: NoParallelismComputationDispatcher,
    ): OolongRuntimeHelper<Message, Model, Props, Parcelable> {
        // runtimeContext gets the NoParallelismComputationDispatcher, renderContext gets the main
        // dispatcher and effectContext gets the IO dispatcher. Swapping any two of these would
        // change the thread that stage runs on, for example moving rendering off the main thread.
        return OolongRuntimeHelper<Message, Model, Props, Parcelable>(
            presentation = presentation,
            runtimeContext = noParallelismComputationDispatcher,
            renderContext = mainDispatcher,
            effectContext = ioDispatcher,
        )
    }
}
