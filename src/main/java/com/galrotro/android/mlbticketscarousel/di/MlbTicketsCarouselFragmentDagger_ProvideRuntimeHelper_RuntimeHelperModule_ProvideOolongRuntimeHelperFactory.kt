/*
 * Dagger Factory for an OolongRuntimeHelper typed over the carousel's Message, Model and Props,
 * plus a Parcelable type. Dagger can use it wherever that exact helper type is requested. The
 * annotation suppresses Kotlin-internal, cast, deprecation and nullness-initialization warnings.
 */
package com.galrotro.android.mlbticketscarousel.di

import android.os.Parcelable
import com.galrotro.android.mlbticketscarousel.presentation.Message
import com.galrotro.android.mlbticketscarousel.presentation.Model
import com.galrotro.android.mlbticketscarousel.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
class MlbTicketsCarouselFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override
      fun `get`(): OolongRuntimeHelper<Message, Model, Props, Parcelable> = throw NullPointerException()

  companion object
}
