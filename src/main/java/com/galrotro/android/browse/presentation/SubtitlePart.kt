/*
 * Holds one subtitle segment: formatted elements and an optional separator.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.FormattedTextElement

class SubtitlePart(val elements: List<FormattedTextElement>, val separator: String?)
