/*
 * Gives one experiment's name, its assigned bucket, and whether to take part.
 */
package com.galrotro.android.sevenpack.model

import com.google.gson.annotations.SerializedName

internal data class SevenpackExperiment(
    @SerializedName("should_participate")
    val shouldParticipate: Boolean,
    val name: String,
    val bucket: String,
)
