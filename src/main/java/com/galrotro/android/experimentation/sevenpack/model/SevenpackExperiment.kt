/*
 * Serializable experiment entry holding name, bucket and participation flag; the flag uses the
 * serialized field name should_participate.
 */
package com.galrotro.android.experimentation.sevenpack.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated(message = "")
@Serializable
public data class SevenpackExperiment(
  @SerialName("should_participate")
  val shouldParticipate: Boolean,
  val name: String,
  val bucket: String,
)
