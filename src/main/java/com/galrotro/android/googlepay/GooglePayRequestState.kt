/*
 * Models each outcome of a Google Pay request as one sealed subtype, so a when over the state can
 * cover every case without an else branch.
 */
package com.galrotro.android.googlepay

import com.google.android.gms.common.api.Status

// A class holding the state of the Google Pay request.
public sealed class GooglePayRequestState {

  public data class Success(public val paymentData: GooglePayPaymentData) : GooglePayRequestState()

  /**
   * Equality and hash depend only on the wrapped Status, giving Failure the same value semantics
   * Success gets from being a data class.
   */
  public class Failure(public val status: Status) : GooglePayRequestState() {

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Failure) return false

      if (status != other.status) return false

      return true
    }

    public override fun hashCode(): Int {
      return status.hashCode()
    }

    public override fun toString(): String {
      return "Failure(status=$status)"
    }
  }

  public object FailureUnknown : GooglePayRequestState()

  public object Open : GooglePayRequestState()

  public object Closed : GooglePayRequestState()
}
