/*
 * Carries a prompt's list of experiments, serializable to JSON and parcelable for Android.
 */
package com.galrotro.domain.common.model.prompt

import android.os.Parcelable
import com.galrotro.domain.common.model.meta.MetaExperiment
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PromptMeta(
    @JvmField val experiments: List<MetaExperiment>
) : Parcelable
