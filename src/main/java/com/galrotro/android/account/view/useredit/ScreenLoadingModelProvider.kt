/*
 * Builds the starting model for the screen and ignores any saved state: content is loading, saving
 * is idle, both flags are false and the last field is null.
 */
package com.galrotro.android.account.view.useredit

import com.galrotro.android.account.presentation.useredit.Model
import com.galrotro.android.account.presentation.useredit.SaveState
import com.galrotro.presentation.Async

internal object ScreenLoadingModelProvider : Function1<Nothing?, Model> {
  override fun invoke(savedState: Nothing?): Model = Model(
    Async.Loading,
    SaveState.Idle,
    false,
    false,
    null,
  )
}
