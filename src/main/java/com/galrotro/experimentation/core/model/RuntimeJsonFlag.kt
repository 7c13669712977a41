package com.galrotro.experimentation.core.model

/**
 * Flag to be used for Runtime JSON feature flagging needs.
 *
 * @property key Name of feature flag to fetch.
 * @property subjectKeyType Subject key type of the flag.
 */
public data class RuntimeJsonFlag(
    val key: String,
    val subjectKeyType: Experiment.SubjectKeyType,
)
