/*
 * Starts a two-step chain: create() builds this component, and its instanceComponentBuilder()
 * yields the factory that takes the live DiscoveryActivity.
 */
package com.galrotro.android.dagger.subcomponents

interface DiscoveryActivityComponent {
    fun instanceComponentBuilder(): DiscoveryActivityInstanceComponent.Factory

    interface Factory {
        fun create(): DiscoveryActivityComponent
    }
}
