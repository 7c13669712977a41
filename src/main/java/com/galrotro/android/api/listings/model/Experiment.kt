/*
 * Pairs an experiment string with an experience: either the singleton Swaps or an Unmapped value
 * carrying an apiName string, each usable as a Parcelable.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class Experiment(
  public val experience: Experience,
  public val experiment: String,
) : Parcelable {
  @Serializable
  public sealed class Experience : Parcelable {

    @Parcelize
    public object Swaps : Experience()

    @Parcelize
    public data class Unmapped(
      public val apiName: String,
    ) : Experience()
  }
}
