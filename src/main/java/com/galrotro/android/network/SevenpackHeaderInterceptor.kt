/*
 * Adds a client id header to outgoing OkHttp requests once the id is known: construction starts an
 * asynchronous fetch on the io scheduler, and intercept reads the stored result on each call.
 */
package com.galrotro.android.network

import com.galrotro.android.experimentation.sevenpack.SevenpackClientIdProvider
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

public class SevenpackHeaderInterceptor(
  private val sevenpackClientIdProvider: SevenpackClientIdProvider,
  private val schedulers: RxSchedulerFactory2
) : Interceptor {

  /**
   * Written on the io scheduler and read on OkHttp's call threads, so it is volatile; null until
   * the first fetch emits.
   */
  @Volatile
  private var lastSevenpackClientId: String?

  init {
    lastSevenpackClientId = null

    refreshClientId {}
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    var request: Request = chain.request()

    // While the id is still null the original request passes through without the header.
    lastSevenpackClientId
      ?.let { sevenpackClientId ->
        request.newBuilder()
          .header("Sixpack-Client-Id", sevenpackClientId)
          .build()
      }?.also { newRequest -> request = newRequest }

    return chain.proceed(request)
  }

  /**
   * Each call starts a fresh fetch; onRefreshed runs right after the new id is stored, so requests
   * made later carry it.
   */
  public fun refreshClientId(onRefreshed: () -> Unit) {
    sevenpackClientIdProvider.provideClientId()
      .subscribeOn(schedulers.io())
      .subscribe { clientId: String ->
        lastSevenpackClientId = clientId

        onRefreshed()
      }
  }
}
