/*
 * Returns a fresh random UUID string on every call.
 */
package com.galrotro.android.account.view.useredit

import java.util.UUID

internal object ScreenUuidProvider : Function0<String> {
  override fun invoke() = UUID.randomUUID().toString()
}
