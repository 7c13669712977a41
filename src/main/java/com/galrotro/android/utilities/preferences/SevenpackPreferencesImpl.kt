/*
 * Stores experiment buckets in the private "sevenpack" SharedPreferences file: the bucket string
 * sits under the experiment name, and the participation flag sits under that name with a
 * "should-participate:" prefix.
 */
package com.galrotro.android.utilities.preferences

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences

public class SevenpackPreferencesImpl @SuppressLint("CommitPrefEdits") constructor(
  application: Application
) : SevenpackPreferences {

  private val sharedPreferences: SharedPreferences = application.getSharedPreferences(
    "sevenpack",
    Context.MODE_PRIVATE,
  )

  override fun getExperimentBucket(experimentName: String): SevenpackPreferences.SevenpackBucket? {
    // Whether a bucket exists depends only on the bucket string; a missing flag reads as false.
    return sharedPreferences.getString(experimentName, null)?.let { value: String ->
      val shouldParticipate = sharedPreferences.getBoolean(
        "should-participate:" + experimentName,
        false,
      )

      return SevenpackPreferences.SevenpackBucket(
        name = experimentName,
        bucket = value,
        shouldParticipate = shouldParticipate,
      )
    }
  }

  override fun setBuckets(bucket: List<SevenpackPreferences.SevenpackBucket>) {
    val editor = sharedPreferences.edit()
    // Clearing first drops experiments missing from the new list; for duplicate names the last
    // entry wins.
    editor.clear()
    bucket.forEach { entry ->
      editor.putString(entry.name, entry.bucket)
      editor.putBoolean("should-participate:" + entry.name, entry.shouldParticipate)
    }
    editor.apply()
  }
}
