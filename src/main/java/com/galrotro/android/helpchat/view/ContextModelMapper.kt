package com.galrotro.android.helpchat.view

import com.galrotro.android.helpchat.presentation.Model
import com.galrotro.android.support.platform.HelpChatContext

// Builds the initial Model from the given help chat context.
internal class ContextModelMapper(
    private val helpChatContext: HelpChatContext,
) : (Nothing?) -> Model {
  /**
   * The input can only be null; both other Model fields start as null.
   */
  override fun invoke(v: Nothing?): Model =
      Model(helpChatContext, null, null)
}
