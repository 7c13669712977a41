/*
 * Mutable holder of converter and call-adapter factories, network and full-span interceptors, and
 * an optional Rx scheduler factory, filled in by the lambda passed to newApiFactory.
 */
package com.galrotro.api.contract

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

class ApiFactoryConfig {
    val converterFactories = mutableListOf<Converter.Factory>()
    val callAdapterFactories = mutableListOf<CallAdapter.Factory>()
    val networkInterceptors = mutableListOf<Interceptor>()
    val fullSpanInterceptors = mutableListOf<Interceptor>()
    var rxSchedulerFactory: RxSchedulerFactory2? = null
}
