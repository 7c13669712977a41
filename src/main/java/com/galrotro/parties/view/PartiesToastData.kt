package com.galrotro.parties.view

/**
 * Text of a parties toast: a title line and the subtitle below it.
 */
public data class PartiesToastData(
    val title: String,
    val subtitle: String,
)
