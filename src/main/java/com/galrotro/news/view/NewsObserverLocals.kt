@file:JvmName("NewsObserverKt")

package com.galrotro.news.view

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * No usable default: reading this without a provider throws IllegalStateException from error().
 */
public val LocalNewsObservers: ProvidableCompositionLocal<ImmutableNewsObserverMap> =
  staticCompositionLocalOf {
    error(
      "LocalNewsObservers have not been provided. Until we decide on a solution for injected view dependencies, thiswill need to be provided manually from the relevant dagger component in the feature's Fragment.",
    )
  }
