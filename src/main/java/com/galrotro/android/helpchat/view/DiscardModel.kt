/*
 * Maps any Model to null, keeping no saved state.
 */
package com.galrotro.android.helpchat.view

import com.galrotro.android.helpchat.presentation.Model

private object DiscardModel : (Model) -> Nothing? {
  override fun invoke(value: Model): Nothing? = null
}
