/*
 * Pairs the response metadata with the list of experiment assignments from a bucketing reply.
 */
package com.galrotro.android.sevenpack.model

import com.galrotro.domain.common.model.response.meta.Meta

internal data class SevenpackBucketingResponse(
    val meta: Meta,
    val data: List<SevenpackExperiment>,
)
