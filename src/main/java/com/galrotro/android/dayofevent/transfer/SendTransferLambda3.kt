/*
 * Takes an Int code and a message; every call throws NullPointerException.
 */
package com.galrotro.android.dayofevent.transfer

internal class SendTransferLambda3 : Function2<Int, String, Unit> {
  override fun invoke(code: Int, message: String) {
        throw NullPointerException()
      }
}
