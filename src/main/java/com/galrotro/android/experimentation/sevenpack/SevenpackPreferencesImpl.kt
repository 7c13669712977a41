/*
 * Persists experiment buckets in a private SharedPreferences file named "sevenpack", writing each
 * bucket string under its name and its participation flag under a prefixed key. setBuckets
 * replaces the whole stored set, and getExperimentBucket reads both keys back into one record.
 */
package com.galrotro.android.experimentation.sevenpack

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

public class SevenpackPreferencesImpl(
  application: Application,
) : SevenpackPreferences {

  private val sharedPreferences: SharedPreferences = application.getSharedPreferences(
    "sevenpack",
    Context.MODE_PRIVATE,
  )

  public override fun getExperimentBucket(
    key: String,
  ): SevenpackPreferences.SevenpackBucket? {
    // A key with no stored bucket string yields null; a missing participation flag defaults to
    // false.
    return sharedPreferences.getString(key, null)?.let { bucket ->
      val shouldParticipateKey = getShouldParticipateKey(key = key)
      val shouldParticipate = sharedPreferences.getBoolean(shouldParticipateKey, false)

      SevenpackPreferences.SevenpackBucket(
        name = key,
        bucket = bucket,
        shouldParticipate = shouldParticipate,
      )
    }
  }

  public override fun setBuckets(
    buckets: List<SevenpackPreferences.SevenpackBucket>,
  ): Unit = sharedPreferences.edit {
    // Clearing inside the same edit batch drops buckets missing from the new list.
    clear()

    buckets.forEach { bucket ->
      putString(bucket.name, bucket.bucket)

      val shouldParticipateKey = getShouldParticipateKey(key = bucket.name)
      putBoolean(shouldParticipateKey, bucket.shouldParticipate)
    }
  }

  private fun getShouldParticipateKey(
    key: String,
  ): String = "should-participate:$key"
}
