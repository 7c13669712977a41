/*
 * Wraps SharedPreferences. The extension casts to this class, so other implementations throw, and
 * it returns -1 when no timestamp is stored.
 */
package com.galrotro.android.facebookaccountupdate

import android.content.SharedPreferences

class FacebookAccountUpdatePreferencesImpl(
  val prefs: SharedPreferences
) : FacebookAccountUpdatePreferences

internal inline val FacebookAccountUpdatePreferences.lastPromptTimestamp: Long
  get() = (this as FacebookAccountUpdatePreferencesImpl)
    .prefs
    .getLong(LAST_PROMPT_TIMESTAMP_KEY, -1L)

internal const val LAST_PROMPT_TIMESTAMP_KEY = "fb_pref_LAST_PROMPT_TIMESTAMP"
