/*
 * A no-argument callback; every call throws NullPointerException.
 */
package com.galrotro.android.dayofevent.transfer

internal class SendTransferLambda4 : Function0<Unit> {
  override fun invoke() {
        throw NullPointerException()
    }
}
