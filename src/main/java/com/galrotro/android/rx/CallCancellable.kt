/*
 * Wraps a Retrofit call as an RxJava 1 Cancellable; cancel() just cancels that call.
 */
package com.galrotro.android.rx

import retrofit2.Call
import rx.functions.Cancellable

class CallCancellable(
  private val call: Call<*>,
) : Cancellable {
  @Throws(Exception::class)
  override fun cancel() {
    call.cancel()
  }
}
