/*
 * Makes feature scope ids: each invocation returns a fresh random UUID rendered as a string.
 */
package com.galrotro.oolong.compose

import java.util.UUID

/**
 * Provides a new random [FeatureScopeId].
 */
internal typealias FeatureScopeId = String

internal class FeatureScopeIdProvider : () -> FeatureScopeId {
  override fun invoke(): FeatureScopeId = UUID.randomUUID().toString()
}
