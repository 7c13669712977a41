package com.galrotro.android.design.compose.component.control

import java.util.Locale

/**
 * Countries offered by the phone input. The entry name is the ISO 3166-1 alpha-2 code (used for
 * formatting and the flag), [title] the shown country name and [code] the dialling code without
 * its leading "+".
 */
enum class CountryOption(val title: String, val code: String) {
  US("United States", "1"),
  CA("Canada", "1"),
  GB("United Kingdom", "44"),
  IE("Ireland", "353"),
  AU("Australia", "61"),
  NZ("New Zealand", "64"),
  MX("Mexico", "52"),
  DE("Germany", "49"),
  FR("France", "33"),
  ES("Spain", "34"),
  IT("Italy", "39"),
  NL("Netherlands", "31"),
}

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
