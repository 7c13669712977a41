/*
 * Declares the notification hub screen's feature component, whose dependencies pair the Oolong
 * runtime helper with NotificationHubProvidedEffects. Its Factory interface has a single method
 * that creates the component, and the discovery module's provider calls that method.
 */
package com.galrotro.android.notificationhub.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.notificationhub.presentation.Message
import com.galrotro.android.notificationhub.presentation.Model
import com.galrotro.android.notificationhub.presentation.NotificationHubProvidedEffects
import com.galrotro.android.notificationhub.presentation.Props
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

internal interface NotificationHubDagger_NotificationHubScreen_FeatureComponent :
    FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, NotificationHubProvidedEffects>> {
    public interface Factory {
        public fun provideNotificationHubDagger_NotificationHubScreen_FeatureComponent():
                NotificationHubDagger_NotificationHubScreen_FeatureComponent
    }
}
