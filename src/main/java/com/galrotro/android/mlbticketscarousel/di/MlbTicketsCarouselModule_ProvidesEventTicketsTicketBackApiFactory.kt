/*
 * Dagger Factory for EventTicketsTicketBackApi, with its companion left empty; the annotation
 * suppresses Kotlin-internal, cast, deprecation and nullness-initialization warnings.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.mlbticketscarousel.data.api.EventTicketsTicketBackApi
import dagger.internal.Factory

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class MlbTicketsCarouselModule_ProvidesEventTicketsTicketBackApiFactory : Factory<EventTicketsTicketBackApi> {
  override fun `get`(): EventTicketsTicketBackApi = throw NullPointerException()

  companion object
}
