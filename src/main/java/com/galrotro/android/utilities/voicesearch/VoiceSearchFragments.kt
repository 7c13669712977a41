package com.galrotro.android.utilities.voicesearch

import androidx.fragment.app.Fragment

/**
 * Starts the voice search intent for the request code's ui origin. Without a voice search intent
 * on this device nothing is started.
 */
@Suppress("DEPRECATION")
fun VoiceSearchController.startVoiceSearchFromFragment(
  fragment: Fragment,
  requestCode: VoiceSearchController.RequestCode
) {
  getVoiceSearchIntentWithUiOrigin(requestCode.uiOrigin)?.let { intent ->
    fragment.startActivityForResult(intent, requestCode.ordinal)
  }
}
