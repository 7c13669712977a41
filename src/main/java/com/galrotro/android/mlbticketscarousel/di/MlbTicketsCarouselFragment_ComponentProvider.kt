/*
 * Contributed to the Any scope, so that component can create the fragment subcomponent.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(Any::class)
interface MlbTicketsCarouselFragment_ComponentProvider {
    
    fun provideMlbTicketsCarouselFragment_Component(): MlbTicketsCarouselFragment_Component
}
