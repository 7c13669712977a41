/*
 * Declares the operations for dismissing a prompt and recording experiment participation.
 */
package com.galrotro.android.prompts

import com.galrotro.domain.common.model.meta.MetaExperiment

interface PromptClient {
    fun dismiss(promptId: String?)

    fun participate(experiments: List<MetaExperiment>?)
}
