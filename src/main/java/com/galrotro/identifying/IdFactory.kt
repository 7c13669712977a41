package com.galrotro.identifying

import java.util.UUID

/**
 * Source of unique string identifiers; [Impl] hands out random UUIDs.
 */
interface IdFactory {
  val uniqueId: String

  class Impl : IdFactory {
    /**
     * This is a getter, not a stored value, so every read returns a new random UUID.
     */
    override val uniqueId: String get() = UUID.randomUUID().toString()
  }
}
