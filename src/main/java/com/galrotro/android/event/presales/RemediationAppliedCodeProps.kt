/*
 * Inputs for the applied-code card, where either field may be null.
 */
package com.galrotro.android.event.presales

data class RemediationAppliedCodeProps(
  val code: String?,
  val description: String?,
)
