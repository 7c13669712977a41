package com.galrotro.eventtickets.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Anvil merges this module into the component it contributes to; it declares no bindings itself.
 */
@ContributesTo
@Module
public class TicketsCarouselFragmentArch2Dagger_ProvideRuntimeHelper_RuntimeHelperModule {
}
