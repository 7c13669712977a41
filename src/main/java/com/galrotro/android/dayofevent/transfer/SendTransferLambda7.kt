package com.galrotro.android.dayofevent.transfer

import com.galrotro.android.payout.PayoutMethodSuspendedError
import java.util.concurrent.TimeoutException

/**
 * Implements Function1, so it can be passed wherever a (Throwable) -> Unit is expected.
 */
internal class SendTransferLambda7 : Function1<Throwable, Unit> {
  /**
   * Both the throwable and its direct cause are checked; deeper causes are not examined.
   */
  override fun invoke(throwable: Throwable) {
        // Classifies the failure as timeout, suspended payout method or unexpected; the result is not used
        if (throwable !is TimeoutException && throwable.cause !is TimeoutException &&
          throwable !is PayoutMethodSuspendedError
        ) {
          throwable.cause is PayoutMethodSuspendedError
        }
        throw NullPointerException()
    }
}
