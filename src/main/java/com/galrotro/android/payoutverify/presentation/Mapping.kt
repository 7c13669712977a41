/*
 * Wraps a nullable string into a Field with no error set.
 */
package com.galrotro.android.payoutverify.presentation

internal fun String?.toField(): Field = Field(this, null)
