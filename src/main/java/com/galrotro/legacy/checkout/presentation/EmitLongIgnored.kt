/*
 * Shared function object that takes a Long and does nothing.
 */
package com.galrotro.legacy.checkout.presentation

internal object EmitLongIgnored : (Long) -> Unit {
  override fun invoke(p1: Long) {
  }
}
