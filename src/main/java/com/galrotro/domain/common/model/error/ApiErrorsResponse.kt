/*
 * Wraps a nullable, mutable list of parcelable errors so it can be passed between Android
 * components; setErrors replaces that list, and equality compares only the list.
 */
package com.galrotro.domain.common.model.error

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ApiErrorsResponse<T : Parcelable>(
  internal var errors: List<T>? = null,
) : Parcelable {
  fun setErrors(errors: List<T>?) {
    this.errors = errors
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ApiErrorsResponse<*>

    return errors == other.errors
  }

  /**
   * A null list hashes to 0, which agrees with equals treating two null lists as equal.
   */
  override fun hashCode(): Int = errors?.hashCode() ?: 0
}
