/*
 * Records the time of each uncaught exception in shared preferences, then passes the exception to
 * the handler that was installed before, when one exists.
 */
package com.galrotro.android

import com.galrotro.android.reviewprompt.core.ReviewPromptPreferences
import com.galrotro.android.reviewprompt.data.SharedPreferencesReviewPromptPreferences

class GalroTroDefaultExceptionHandler(
  private val reviewPromptPreferences: ReviewPromptPreferences,
  private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
  override fun uncaughtException(thread: Thread, e: Throwable) {
    try {
      // Remember when the last crash happened so the review prompt can take it into account
      val currentTimeMillis = System.currentTimeMillis()
      val editor = (reviewPromptPreferences as SharedPreferencesReviewPromptPreferences).sharedPreferences.edit()
      editor.putLong("play_pref_last_crash", currentTimeMillis)
      // commit() writes synchronously, so the timestamp is stored before the crashing process may
      // end.
      editor.commit()
    } catch (ignored: Throwable) {
    }
    if (defaultHandler != null) {
      defaultHandler.uncaughtException(thread, e)
    }
  }
}
