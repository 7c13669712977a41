/*
 * Hands out the factories for the three event screens' components; a caller picks one, then passes
 * that factory's modules to create().
 */
package com.galrotro.android.dagger.subcomponents

interface EventFeatureComponentProvider {

    fun eventHostActivityComponentBuilder(): EventHostActivityComponent.Factory
    fun gaEventActivityBuilder(): GAEventActivityComponent.Factory
    fun eventRoutingActivityComponentBuilder(): EventRoutingActivityComponent.Factory
}
