/*
 * Returns a new random UUID string on each call.
 */
package com.galrotro.android.transactions.view

import java.util.UUID

internal object RandomUuidProvider : Function0<String> {
  override fun invoke(): String = UUID.randomUUID().toString()
}
