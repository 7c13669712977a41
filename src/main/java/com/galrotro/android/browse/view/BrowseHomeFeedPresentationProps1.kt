/*
 * Returns a fresh random UUID string on every call.
 */
package com.galrotro.android.browse.view

import java.util.UUID

object BrowseHomeFeedPresentationProps1 : Function0<String> {
  public override fun invoke(): String = UUID.randomUUID().toString()
}
