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
}
