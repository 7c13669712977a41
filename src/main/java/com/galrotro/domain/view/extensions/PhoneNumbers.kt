package com.galrotro.domain.view.extensions

import android.net.Uri

/**
 * Transforms a string phone number to a `tel:` [Uri]. Any non-digit character is
 * stripped out except for `+` which is retained.
 */
public fun String.toTelUri(): Uri {
  // "+1 (555) 123-4567" becomes "tel:+15551234567"; a '+' is kept wherever it appears.
  val digitString = filter { it.isDigit() || it == '+' }

  return Uri.parse("tel:$digitString")
}
