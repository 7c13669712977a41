package com.galrotro.android.account.view.useredit

import com.galrotro.android.account.presentation.useredit.Model

// Nothing from the model is kept as saved state
internal object ScreenModelMapper : Function1<Model, Nothing?> {
  /**
   * Null is the only value the Nothing? type allows, and the only one ScreenLoadingModelProvider
   * can receive.
   */
  override fun invoke(modelToMap: Model): Nothing? = null
}
