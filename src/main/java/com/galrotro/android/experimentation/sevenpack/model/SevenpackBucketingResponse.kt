/*
 * Models a serialized bucketing reply: response metadata alongside a list of experiment entries.
 */
package com.galrotro.android.experimentation.sevenpack.model

import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.Serializable

@Deprecated(message = "")
@Serializable
public data class SevenpackBucketingResponse(
  val meta: Meta,
  val data: List<SevenpackExperiment>,
)
