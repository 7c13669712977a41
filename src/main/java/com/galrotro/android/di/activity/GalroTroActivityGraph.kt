/*
 * Combines six provider and binder interfaces into one graph type and adds three more properties:
 * the deep-link listener, feature scope provisioning and overlay presence. An implementation must
 * supply every inherited member as well as these three.
 */
package com.galrotro.android.di.activity

import com.galrotro.android.analytics.AppDeepLinkListener
import com.galrotro.android.dayofevent.ui.OverlayPresence
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.di.host.activity.FeatureHostFragmentFactoryProvider
import com.galrotro.di.host.activity.GalroTroFeatureHostComponentBinder
import com.galrotro.event.di.EventHostLegacyAdapterProvider
import com.galrotro.navigation.di.LegacyActivityQueueProvider
import com.galrotro.navigation.di.NavigationComponentsQueueProvider

interface GalroTroActivityGraph :
    FeatureComponentProvider,
    FeatureHostFragmentFactoryProvider,
    LegacyActivityQueueProvider,
    NavigationComponentsQueueProvider,
    GalroTroFeatureHostComponentBinder,
    EventHostLegacyAdapterProvider {

    val deepLinkListener: AppDeepLinkListener
    val featureScopeProvisioning: FeatureScopeProvisioning
    val overlayPresence: OverlayPresence
}
