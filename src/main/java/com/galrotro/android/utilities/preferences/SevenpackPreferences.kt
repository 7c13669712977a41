/*
 * Contract for saving a list of experiment buckets and reading back one bucket by experiment name.
 */
package com.galrotro.android.utilities.preferences

public interface SevenpackPreferences {
  public fun getExperimentBucket(experimentName: String): SevenpackBucket?

  public fun setBuckets(bucket: List<SevenpackBucket>)

  public data class SevenpackBucket(
    val name: String,
    val bucket: String,
    val shouldParticipate: Boolean
  )
}
