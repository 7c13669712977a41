/*
 * Implements Dagger's Factory for EventTicketsTicketBackRepository, so it can stand wherever
 * Dagger expects a provider of that repository; the annotation turns off Kotlin-internal, cast,
 * deprecation and nullness-initialization warnings for the class.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.mlbticketscarousel.core.repository.EventTicketsTicketBackRepository
import dagger.internal.Factory

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class MlbTicketsCarouselBindingModule_ProvideEventTicketsTicketBackRepositoryFactory : Factory<EventTicketsTicketBackRepository> {
  override fun `get`(): EventTicketsTicketBackRepository = throw NullPointerException()

  companion object
}
