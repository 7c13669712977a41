package com.galrotro.android.facebookaccountupdate

import androidx.annotation.MainThread

/**
 * Implemented by screens that can show the prompt. Callers must stay on the main thread.
 */
interface FacebookAccountUpdateNavigationHost {

  /**
   * Push [FacebookAccountUpdatePromptFragment] on to the stack
   *
   */
  @MainThread
  fun navigateFacebookAccountUpdatePrompt()
}
