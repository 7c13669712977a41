/*
 * Returns a new random UUID as a string on every call.
 */
package com.galrotro.android.selltransferconfirmation.view

import java.util.UUID

private object UuidGenerator : Function0<String> {
  override fun invoke(): String {
    return UUID.randomUUID().toString()
  }
}
