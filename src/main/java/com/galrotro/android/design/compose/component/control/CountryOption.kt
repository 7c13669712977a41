package com.galrotro.android.design.compose.component.control

import java.util.Locale

/**
 * Converts an ISO 3166-1 alpha-2 country code (e.g. "US", "GB") to a flag emoji (e.g. 🇺🇸, 🇬🇧).
 *
 * @return The corresponding flag emoji string.
 */
fun String.isoCodeToFlagEmoji(): String =
  uppercase(Locale.ROOT)
    .map { char ->
      // Convert 'A'-'Z' to regional indicator symbols: 🇦 (U+1F1E6) through 🇿 (U+1F1FF)
      val codePoint = 0x1F1E6 + (char - 'A')
      // Regional indicators lie above U+FFFF, so each letter becomes a surrogate pair of two
      // UTF-16 chars.
      String(Character.toChars(codePoint))
    }
    .joinToString("")
