/*
 * Hands out a fresh builder for the explore-event activity instance component.
 */
package com.galrotro.android.dagger.subcomponents

interface ExploreEventActivityComponent {
    fun newInstanceComponentBuilder(): ExploreEventActivityInstanceComponent.Builder
}
