/*
 * Each call returns a new random UUID string.
 */
package com.galrotro.android.helpchat.view

import java.util.UUID

internal object RandomPresentationId : () -> String {
  override fun invoke(): String = UUID.randomUUID().toString()
}
