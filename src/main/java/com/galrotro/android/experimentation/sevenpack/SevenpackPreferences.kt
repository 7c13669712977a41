/*
 * Declares storage for experiment bucket assignments: a nullable lookup of one bucket by key, and
 * a bulk replacement of all stored buckets.
 */
package com.galrotro.android.experimentation.sevenpack

@Deprecated(message = "")
public interface SevenpackPreferences {

  public data class SevenpackBucket(
    val name: String,
    val bucket: String,
    val shouldParticipate: Boolean,
  )

  public fun getExperimentBucket(
    key: String,
  ): SevenpackBucket?

  public fun setBuckets(
    buckets: List<SevenpackBucket>,
  )
}
