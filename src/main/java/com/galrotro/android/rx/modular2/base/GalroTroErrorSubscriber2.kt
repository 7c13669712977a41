/*
 * Consumes a stream whose items are Throwables and routes each one through a list of modules,
 * reporting any error that no module claims to the crash reporter. The nested Builder offers the
 * error-registration calls of GalroTroSubscriber2.Builder, forwarding each one to an inner builder
 * that parses ApiErrorsResponseApiError bodies.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.observers.DisposableObserver

class GalroTroErrorSubscriber2(
  val modules: ArrayList<SubscriberModule<*>>
) : DisposableObserver<Throwable>() {

  override fun onComplete() {}

  /**
   * Modules are tried in list order, and the first one whose onError returns true ends the walk.
   * If the list is empty or no module takes the error, it is reported through failsafe rather than
   * thrown.
   */
  override fun onNext(e: Throwable) {
    for (module in modules) {
      val handled = module.onError(e)
      if (handled) {
        return
      }
    }

    CrashReporter.crashReporter.failsafe(OnErrorNotImplementedException("GalroTroErrorSubscriber2 does not handle $e", e))
  }

  override fun onError(e: Throwable) {
    // Should never hit onError ?
    CrashReporter.crashReporter.failsafe(IllegalStateException("GalroTroErrorSubscriber2 should never hit onError"))
  }

  /**
   * The ReturnType parameter lets each implementer choose what a call hands back for chaining.
   */
  interface BuilderApiError<ErrorBody : ApiErrorProvider, ReturnType> {
    fun onApiErrorsWithErrors(future: (ErrorBody, @ParameterName(name = "errors") List<ApiError>) -> Unit): ReturnType
  }

  interface BuilderGenericError<ReturnType> {
    fun onHttpError(future: () -> Unit): ReturnType
    fun onUnknownError(lambda: () -> Unit): ReturnType
    fun onUnknownError(lambda: (Throwable) -> Unit): ReturnType
  }

  abstract class Builder<ErrorBody : ApiErrorProvider>(
    list: List<SubscriberModule<*>>
  ) : BuilderApiError<ErrorBody, Any>, BuilderGenericError<Any> {

    /**
     * Each registration below goes straight into this inner builder, after the modules copied from
     * list.
     */
    val builder = GalroTroSubscriber2.Builder<Any, ErrorBody>(
      list,
      ApiErrorsResponseApiError::class.java
    )

    override fun onApiErrorsWithErrors(lambda: (ErrorBody, List<ApiError>) -> Unit): Any {
      builder.addApiErrorsModule(lambda)
      return this
    }

    override fun onHttpError(lambda: () -> Unit): Any {
      builder.onHttpError(lambda)
      return this
    }

    override fun onUnknownError(lambda: () -> Unit): Any {
      builder.onUnknownError(lambda)
      return this
    }

    override fun onUnknownError(lambda: (Throwable) -> Unit): Any {
      builder.onUnknownError(lambda)
      return this
    }
  }

  /**
   * Fixes the body type to ApiErrorsResponseApiError, which matches the class given to the inner
   * builder.
   */
  class DefaultBuilder(
    list: List<SubscriberModule<*>>
  ) : Builder<ApiErrorsResponseApiError>(list)
}
