package com.galrotro.android.di.application

import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.di.host.activity.FeatureComponentProviderProvider

import kotlin.jvm.internal.Ref

/**
 * Takes a ref rather than the graph because the graph needs this provider in its constructor
 * before the graph exists.
 */
internal class CreateActivityComponentFeatureComponentProviderProvider(
    // Filled in with the activity graph after the graph has been constructed.
    val activityComponent: Ref.ObjectRef<GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl>,
) : FeatureComponentProviderProvider {
    /**
     * The activity graph itself is the feature component provider; read only after it is built.
     */
    override fun featureComponentProvider(): FeatureComponentProvider = activityComponent.element
}
