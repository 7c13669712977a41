/*
 * Supplies the feature-scope provisioning as a read-only property delegate, fetched through
 * arch2Scope from the Dependencies side of HybridDI on each read.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty


/**
 * Specialized implementation of [ReadOnlyProperty] that can retrieve a [Provisioning] instance from [HybridDI]
 *
 * @see [HybridDI]
 */
internal class ProvisioningDelegate : ReadOnlyProperty<HybridDI<*, *>, FeatureScopeProvisioning> {
    override fun getValue(thisRef: HybridDI<*, *>, property: KProperty<*>): FeatureScopeProvisioning {
        // The cast is unchecked at runtime because of erasure, so a mismatch surfaces only when
        // provisioning is read.
        return (thisRef as HybridDI<TicketsCarouselFragment.Dependencies, *>).arch2Scope { provisioning }.getValue(thisRef, property)
    }
}
