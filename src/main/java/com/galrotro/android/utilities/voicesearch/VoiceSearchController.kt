package com.galrotro.android.utilities.voicesearch

import android.content.Intent
import com.galrotro.java.tracker.TsmEnumSearchVoiceUiOrigin

/**
 * Launches voice search and tracks whether a search query follows it.
 */
interface VoiceSearchController {

  fun canVoiceSearchBeHandled(): Boolean

  fun getVoiceSearchIntentWithUiOrigin(tsmEnumSearchVoiceUiOrigin: TsmEnumSearchVoiceUiOrigin): Intent?

  fun isSearchQueryMade(): Boolean

  fun setSearchQueryMade()

  /**
   * The screens that start voice search, each with the ui origin it reports.
   */
  enum class RequestCode(val uiOrigin: TsmEnumSearchVoiceUiOrigin) {
    AUTOCOMPLETE_VOICE_SEARCH(TsmEnumSearchVoiceUiOrigin.AUTOCOMPLETE)
  }
}
