/*
 * Defines HEX_COLOR, matching '#' followed by six hexadecimal digits in either case.
 */
package com.galrotro.android.venueareas.core

import kotlin.text.Regex

val HEX_COLOR = Regex("#[0-9A-Fa-f]{6}")
