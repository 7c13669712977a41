package com.galrotro.android.browse.presentation

/**
 * separator may be null.
 */
internal class SubtitlePart(val elements: List<SubtitleElement>, val separator: String?)
