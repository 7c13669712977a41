package com.galrotro.eventtickets.view

import java.util.UUID

/**
 * Generates a random UUID string on each call.
 */
object EventTicketsScreenUuidProvider : () -> String {

  /**
   * Each call returns a new value, so callers that need a stable id must keep it.
   */
  override fun invoke(): String {
    return UUID.randomUUID().toString()
  }
}
