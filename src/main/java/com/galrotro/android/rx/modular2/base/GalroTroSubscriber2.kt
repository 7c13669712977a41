/*
 * Provides an RxJava observer whose reactions form an ordered chain of modules: each item, error
 * or completion is offered to the modules in list order until one returns true. The Builder
 * collects modules, start actions and end actions. When any module consumes an error body, build()
 * puts a body-parsing module at the front; it stores the parsed body in the builder's errorBody
 * field, and the other modules read that body through errorBodyDelegate during the same error.
 * Start actions run on subscribe, and end actions run after completion or after an error, once the
 * chain has finished.
 */
package com.galrotro.android.rx.modular2.base

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.json.getBodyAs
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.android.rx.modular2.AnalyticsErrorActionModule
import com.galrotro.android.rx.modular2.CompletedActionModule
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.android.rx.modular2.ApiErrorsModule
import com.galrotro.android.rx.modular2.ErrorActionModule
import com.galrotro.android.rx.modular2.ErrorBodyConsumingModule
import com.galrotro.android.rx.modular2.HttpErrorModule
import com.galrotro.android.rx.modular2.LoggingModule
import com.galrotro.android.rx.modular2.NextActionModule
import com.galrotro.android.rx.modular2.UnauthorizedModule
import com.galrotro.android.rx.modular2.UnknownErrorModule
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException

/**
 * Null action lists are treated as empty, and modules is used exactly as passed in, with no copy.
 */
class GalroTroSubscriber2<T>(
  val modules: ArrayList<SubscriberModule<*>>,
  val startActions: ArrayList<() -> Any?>?,
  val endActions: ArrayList<() -> Any?>?
) : DisposableObserver<T>() {

  /**
   * DisposableObserver calls this once on subscribe, before any item, so start actions run in the
   * order they were added.
   */
  override fun onStart() {
    for (action in startActions.orEmpty()) {
      action()
    }
  }

  /**
   * Stopping at the first true keeps later modules from also reacting. End actions run whether or
   * not any module handled completion.
   */
  override fun onComplete() {
    for (module in modules) {
      val handled = module.onCompleted()
      if (handled) {
        break
      }
    }

    for (action in endActions.orEmpty()) {
      action()
    }
  }

  /**
   * The list holds SubscriberModule<*>, so each module is cast to this item type unchecked. No end
   * actions run here, unlike onComplete and onError.
   */
  override fun onNext(t: T & Any) {
    for (module in modules) {
      @Suppress("UNCHECKED_CAST")
      val handled = (module as SubscriberModule<T>).onNext(t)
      if (handled) {
        break
      }
    }
  }

  /**
   * handled stays false when the list is empty. An unhandled error is reported through failsafe
   * rather than rethrown, and end actions still run afterwards.
   */
  override fun onError(e: Throwable) {
    var handled = false
    for (module in modules) {
      handled = module.onError(e)
      if (handled) {
        break
      }
    }

    if (handled.not()) {
      CrashReporter.crashReporter.failsafe(OnErrorNotImplementedException(e))
    }

    for (action in endActions.orEmpty()) {
      action()
    }
  }

  /**
   * Through these interface types, an api-error call returns a type that still offers both
   * api-error and generic-error calls, while a generic-error call returns one that offers only
   * generic-error calls. Code holding only the interface type must therefore register api-error
   * handlers first.
   */
  interface BuilderAnalytics<T, ErrorBody : ApiErrorProvider> : BuilderApiErrors<T, ErrorBody>

  interface BuilderApiErrors<T, ErrorBody : ApiErrorProvider> :
    GalroTroErrorSubscriber2.BuilderApiError<ErrorBody, BuilderApiErrors<T, ErrorBody>>,
    BuilderGenericErrors<T, ErrorBody>

  interface BuilderGenericErrors<T, ErrorBody : ApiErrorProvider> :
    GalroTroErrorSubscriber2.BuilderGenericError<BuilderGenericErrors<T, ErrorBody>>

  /**
   * Modules are consulted in the order they are registered. A handler that returns true, such as
   * the no-flag onError, hides the error from every module registered after it.
   */
  open class Builder<T, ErrorBody : ApiErrorProvider>(
    list: List<SubscriberModule<*>>,
    val errorBodyClass: Class<*>
  ) : BuilderAnalytics<T, ErrorBody> {

    /**
     * This is a copy of list, so registrations never change the caller's list.
     */
    val modules = ArrayList(list)
    val startActions = ArrayList<() -> Any?>()
    val endActions = ArrayList<() -> Any?>()

    /**
     * Set only by ErrorBodyModule during onError, and null until a body has been parsed.
     */
    var errorBody: ApiErrorProvider? = null

    /**
     * Reads errorBody when called, not when registered, so modules see the body parsed earlier in
     * the same onError pass.
     */
    val errorBodyDelegate = { errorBody }

    fun onAnalyticsError(onError: (Int?, String?) -> Unit): Builder<T, ErrorBody> {
      modules.add(AnalyticsErrorActionModule<T, ApiErrorProvider>(errorBodyDelegate, onError))
      return this
    }

    fun onStart(action: () -> Any?): Builder<T, ErrorBody> {
      startActions.add(action)
      return this
    }

    fun onNext(action: (T) -> Any?): Builder<T, ErrorBody> {
      // The wrapper returns true, so modules added after this one never receive the item.
      modules.add(NextActionModule<T> { action(it); true })
      return this
    }

    override fun onApiErrorsWithErrors(lambda: (ErrorBody, List<ApiError>) -> Unit): Builder<T, ErrorBody> {
      addApiErrorsModule(lambda)
      return this
    }

    internal fun addApiErrorsModule(lambda: (ErrorBody, List<ApiError>) -> Unit) {
      // The stored module works with ApiErrorProvider, so the body is cast back to ErrorBody
      // unchecked. The wrapper returns true, which marks the error as handled.
      val wrapped = { body: ApiErrorProvider, errors: List<ApiError> -> @Suppress("UNCHECKED_CAST") lambda(body as ErrorBody, errors); true }
      modules.add(
        ApiErrorsModule<T, ApiErrorProvider>(
          errorBodyDelegate,
          wrapped
        )
      )
    }

    override fun onHttpError(lambda: () -> Unit): Builder<T, ErrorBody> {
      // The wrapper returns true, so once lambda has run the error counts as handled.
      modules.add(HttpErrorModule<T, ApiErrorProvider>(errorBodyDelegate) { lambda(); true })
      return this
    }

    /**
     * Here lambda's own result decides, so returning false lets the error continue to later
     * modules.
     */
    fun onHttpErrorWithReturn(lambda: (HttpException) -> Boolean): Builder<T, ErrorBody> {
      modules.add(HttpErrorModule<T, ApiErrorProvider>(errorBodyDelegate, lambda))
      return this
    }

    override fun onUnknownError(lambda: () -> Unit): Builder<T, ErrorBody> {
      modules.add(UnknownErrorModule<T, ApiErrorProvider>(errorBodyDelegate) { lambda(); true })
      return this
    }

    override fun onUnknownError(lambda: (Throwable) -> Unit): Builder<T, ErrorBody> {
      modules.add(UnknownErrorModule<T, ApiErrorProvider>(errorBodyDelegate) { lambda(it); true })
      return this
    }

    /**
     * Returns Unit, so it cannot be chained. unknownError becomes the handled result, so passing
     * false lets later modules also see the error.
     */
    fun onError(lambda: (Throwable) -> Any?, unknownError: Boolean) {
      modules.add(ErrorActionModule<T> { lambda(it); unknownError })
    }

    fun onUnauthorized(lambda: () -> Any?): Builder<T, ErrorBody> {
      modules.add(UnauthorizedModule<T, ApiErrorProvider>(errorBodyDelegate).also { it.onUnauthorized = { lambda(); true } })
      return this
    }

    /**
     * Forms that take a flag: rethrowOnOtherCallbacks becomes the handled result, as in [onError],
     * so with false the error still reaches later modules.
     */
    fun onUnauthorized(errorData: () -> Any?, rethrowOnOtherCallbacks: Boolean): Builder<T, ErrorBody> {
      modules.add(UnauthorizedModule<T, ApiErrorProvider>(errorBodyDelegate).also { it.onUnauthorized = { errorData(); rethrowOnOtherCallbacks } })
      return this
    }

    fun onApiErrorsWithErrors(errorData: (ErrorBody, List<ApiError>) -> Unit, rethrowOnOtherCallbacks: Boolean): Builder<T, ErrorBody> {
      addApiErrorsModule(errorData)
      return this
    }

    fun onApiErrorsWithErrors(errorData: () -> Unit, rethrowOnOtherCallbacks: Boolean): Builder<T, ErrorBody> {
      addApiErrorsModule { _, _ -> errorData() }
      return this
    }

    fun onHttpError(errorData: () -> Unit, rethrowOnOtherCallbacks: Boolean): Builder<T, ErrorBody> {
      modules.add(HttpErrorModule<T, ApiErrorProvider>(errorBodyDelegate) { errorData(); rethrowOnOtherCallbacks })
      return this
    }

    fun onUnknownError(rethrowOnOtherCallbacks: Boolean, errorData: (Throwable) -> Unit): Builder<T, ErrorBody> {
      modules.add(UnknownErrorModule<T, ApiErrorProvider>(errorBodyDelegate) { errorData(it); rethrowOnOtherCallbacks })
      return this
    }

    /**
     * Chainable form of onError(lambda, unknownError).
     */
    fun onError(unknownError: Boolean, lambda: (Throwable) -> Any?): Builder<T, ErrorBody> {
      onError(lambda, unknownError)
      return this
    }

    /**
     * An error action with no flag handles every error that reaches it.
     */
    fun onError(lambda: (Throwable) -> Any?): Builder<T, ErrorBody> {
      onError(lambda, true)
      return this
    }

    fun onCompleted(action: () -> Unit): Builder<T, ErrorBody> {
      modules.add(CompletedActionModule<T>(action))
      return this
    }

    /**
     * Runs [action] with the parsed error body, as the body type the caller names, and the first
     * error that carries [errorCode].
     */
    fun <Body> onErrorCode(errorCode: ErrorCode, action: (Body, ApiError?) -> Unit): Builder<T, ErrorBody> {
      // Not handled when no error carries the code, so later modules still see the error.
      modules.add(ApiErrorsModule<T, ApiErrorProvider>(errorBodyDelegate) { body, errors ->
        @Suppress("UNCHECKED_CAST")
        errors.firstOrNull { it.errorCode == errorCode }?.also { error -> action(body as Body, error) } != null
      })
      return this
    }

    /**
     * End actions run in the order they were added, after the module chain, in both onComplete and
     * onError.
     */
    fun onEnd(action: () -> Any?): Builder<T, ErrorBody> {
      endActions.add(action)
      return this
    }

    /**
     * This will execute passed [action] in subscriber's onError or in onComplete
     */
    fun andFinally(action: () -> Any?): GalroTroSubscriber2<T> {
      // This calls build() at once, so it has to be the last call on the builder.
      endActions.add(action)
      return build()
    }

    /**
     * For example, [Logging, A, B] with an ErrorBodyConsumingModule among them becomes
     * [ErrorBodyModule, Logging, A, B], so the body is parsed before any module runs. The
     * subscriber receives these same lists, not copies.
     */
    fun build(): GalroTroSubscriber2<T> {
      // parse error body if there is a module consuming it
      val errorBodyModule = modules.firstOrNull { it is ErrorBodyConsumingModule<*, *> }
      // Index 0 makes the parse run ahead of every module that consumes the body.
      errorBodyModule?.let {
        modules.add(0, ErrorBodyModule<T, ErrorBody>(errorBodyClass,
          lambda = { errorBody = it }
        ))
      }

      return GalroTroSubscriber2<T>(
        modules,
        startActions,
        endActions
      )
    }

    /**
     * Parses the body and always returns false, so every error still goes on to the real handlers.
     */
    private class ErrorBodyModule<T, ErrorBody : ApiErrorProvider>(
      private val errorBodyClass: Class<*>,
      private val lambda: (ApiErrorProvider) -> Unit
    ) : ErrorModule<T>() {

      override fun onError(e: Throwable): Boolean {
        // Walk the cause chain up to the first HttpException
        var cause: Throwable? = e
        while (cause != null && cause !is HttpException) {
          cause = cause.cause
        }

        // runCatching turns a failed parse, or a body that is not an ApiErrorProvider, into null.
        val errorBody = (cause as? HttpException)?.let { httpException ->
          runCatching { httpException.getBodyAs(errorBodyClass) as ApiErrorProvider }.getOrNull()
        }

        // When the result is null, errorBody keeps whatever it held before.
        if (errorBody != null) {
          lambda(errorBody)
        }

        return false
      }
    }
  }

  companion object {

    /**
     * Each factory seeds the list with a LoggingModule. It stays ahead of every registered module
     * and behind only the ErrorBodyModule that build() adds.
     */
    @JvmStatic
    fun builder(
      screenName: String,
      logger: Logger,
      errorBody: Class<*>
    ): Builder<Any, ApiErrorProvider> {
      return Builder<Any, ApiErrorProvider>(
        arrayListOf(),
        errorBody
      ).apply {
        modules.add(
          LoggingModule<Any>(
            screenName,
            logger
          )
        )
      }
    }

    /**
     * Provide a simple builder where the caller wants the global error body. Callers can override this error
     * body by calling the other [builder] method, which contains the error body class
     */
    @JvmStatic
    fun builder(
      screenName: String,
      logger: Logger
    ): DefaultBuilder<Any> {
      return DefaultBuilder<Any>(
        modules = arrayListOf(),
        errorBody = ApiErrorsResponseApiError::class.java
      ).apply {
        modules.add(
          LoggingModule<Any>(
            screenName,
            logger
          )
        )
      }
    }

    /**
     * Typed form of [builder]: the caller names the item type (`builder<Foo>(screenName, logger)`), so
     * `onNext` sees a Foo and `build()` gives a GalroTroSubscriber2<Foo>. The trailing vararg only
     * tells this overload apart from the untyped one; callers pass nothing for it.
     */
    @JvmStatic
    fun <T> builder(
      screenName: String,
      logger: Logger,
      vararg typed: T
    ): DefaultBuilder<T> {
      return DefaultBuilder<T>(
        modules = arrayListOf(),
        errorBody = ApiErrorsResponseApiError::class.java
      ).apply {
        modules.add(
          LoggingModule<T>(
            screenName,
            logger
          )
        )
      }
    }

    /** Typed form of the builder with a caller's error body class (see the typed [builder] above). */
    @JvmStatic
    fun <T> builder(
      screenName: String,
      logger: Logger,
      errorBody: Class<*>,
      vararg typed: T
    ): Builder<T, ApiErrorProvider> {
      return Builder<T, ApiErrorProvider>(
        arrayListOf(),
        errorBody
      ).apply {
        modules.add(
          LoggingModule<T>(
            screenName,
            logger
          )
        )
      }
    }
  }

  /**
   * Fixes ErrorBody to ApiErrorsResponseApiError, while errorBody is still the class that gets
   * parsed; the factories pass that same class.
   */
  class DefaultBuilder<T>(
    modules: List<SubscriberModule<*>>,
    errorBody: Class<*>
  ) : Builder<T, ApiErrorsResponseApiError>(modules, errorBody)
}
