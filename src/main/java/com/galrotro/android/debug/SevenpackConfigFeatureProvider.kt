/*
 * Builds the debug screen's Sevenpack section: it reads experiment keys and their bucket names
 * from SevenpackExperiments by reflection and shows one spinner per experiment. Each spinner
 * choice either forces a bucket on the SevenpackClient or removes the force. A manual-entry form
 * and a button that randomizes the client ID follow the spinners, and the whole group is appended
 * to the given layout.
 */
package com.galrotro.android.debug

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import com.galrotro.android.R
import com.galrotro.android.config.ConfigActivity
import com.galrotro.android.databinding.DebugSevenpackManualEntryBinding
import com.galrotro.android.debug.view.DebugItemGroup
import com.galrotro.android.debug.view.DebugSpinner
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.android.experimentation.sevenpack.SevenpackExperiments
import com.galrotro.android.network.SevenpackHeaderInterceptor
import com.galrotro.android.ui.utilities.layoutInflater
import java.util.UUID
import kotlin.reflect.full.staticProperties

class SevenpackConfigFeatureProvider(
  private val sevenpack: SevenpackClient,
  private val configPreferences: ConfigPreferences,
  private val sevenpackHeaderInterceptor: SevenpackHeaderInterceptor,
) : ConfigFeatureProvider {

  /**
   * Experiment key to bucket forced through a spinner, kept only in this provider's memory so
   * later builds of the screen start on that bucket.
   */
  private val experimentDefaults = mutableMapOf<String, String>()

  override val group = ConfigFeatureGroup.Experiments

  @Suppress("UNCHECKED_CAST")
  override fun addFeature(context: ConfigActivity, layout: LinearLayout) {
    val group = DebugItemGroup(context)
    group.setTitle("Sevenpack")

    SevenpackExperiments::class
      .staticProperties
      .filter { member -> member.name.startsWith("EXPERIMENT_") }
      .map { experimentName ->
        val name = experimentName.name.removePrefix("EXPERIMENT_")
        val value = experimentName.get() as String
        // Matching is by name prefix, so for EXPERIMENT_FOO every property starting with
        // BUCKET_FOO is collected, in reflection order.
        val buckets = SevenpackExperiments::class.staticProperties
          .filter { member -> member.name.startsWith("BUCKET_$name") }
          .map { it.get() as String }

        value to buckets
      }
      .toMap()
      .map { (experiment, buckets) ->
        val bucketWithDefer = buckets.toMutableList()
        bucketWithDefer += "Defer to Sevenpack"

        // Experiments with no remembered force start on the trailing "Defer to Sevenpack" entry.
        val currentBucket = experimentDefaults[experiment] ?: bucketWithDefer.last()

        DebugSpinner(context).apply {
          // The label drops the first "android_app_", so "android_app_checkout" shows as
          // "checkout".
          setItems(experiment.replaceFirst("android_app_", ""), bucketWithDefer, currentBucket) {
            // Choosing the defer entry clears both the local record and the client's force.
            if (it == bucketWithDefer.last()) {
              experimentDefaults.remove(experiment)
              sevenpack.unforceExperiment(experiment)
            } else {
              experimentDefaults[experiment] = it
              sevenpack.forceExperimentBucket(experiment, it)
            }
          }
        }
      }.toMutableList<View>().apply {
        // The typed experiment gets the "android_app_" prefix added; this force is not recorded in
        // experimentDefaults.
        this += DebugSevenpackManualEntryBinding.inflate(group.layoutInflater, null, false).apply {
          debugSevenpackManualEntryButton.setOnClickListener {
            sevenpack.forceExperimentBucket(
              experimentName = "android_app_${debugSevenpackManualEntryExperimentInput.text}",
              forcedBucket = debugSevenpackManualEntryBucketInput.text.toString(),
            )
          }
        }.root

        this += (group.layoutInflater.inflate(R.layout.debug_sevenpack_randomize, null, false) as Button).apply {
          text = "\uD83C\uDFB2 Randomize 7P ID"
          // Generates a new client ID, updates the interceptor and refreshes the buckets.
          setOnClickListener { view ->
            val sevenpackId = UUID.randomUUID().toString()

            // The new ID is stored before the interceptor refresh, and bucket refetching is passed
            // to the interceptor as its callback.
            configPreferences.sevenpackClientId = sevenpackId

            sevenpackHeaderInterceptor.refreshClientId { sevenpack.refreshBuckets() }

            Toast.makeText(view.context, "Randomized sevenpack id. Have fun!", Toast.LENGTH_LONG).show()
          }
        }
      }.let(group::setItems)

    layout.addView(group)
  }

  companion object
}
