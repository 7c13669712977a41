/*
 * Returns a new random UUID string on each call.
 */
package com.galrotro.parties.view.compose.claim

import java.util.UUID

class GuestClaimScreenRandomId : () -> String {
  override fun invoke(): String {
    return UUID.randomUUID().toString()
  }
}
