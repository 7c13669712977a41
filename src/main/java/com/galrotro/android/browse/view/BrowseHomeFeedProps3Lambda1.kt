/*
 * Maps any Model to null, discarding it.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.Model

internal object BrowseHomeFeedProps3Lambda1 : Function1<Model, Void?> {
  public override fun invoke(model: Model): Void? = null
}
