/*
 * Adapts SingleObserver for API calls. On success it runs complete and then onEnd. On error it
 * passes the throwable, the error body class and this observer, acting as ApiErrorDelegate, to
 * GalroTroGsonUtils.delegateException, then runs onEnd. onSubscribe discards the Disposable, so
 * the subscription cannot be cancelled through this observer.
 */
package com.galrotro.android.rx

import androidx.annotation.CallSuper
import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.ApiErrorDelegate
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.domain.common.model.error.ApiErrorClass
import com.galrotro.domain.common.model.error.ApiErrorProvider
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

@Deprecated(
  "use io.reactivex.observers.DisposableSingleObserver and handle errors inside onError",
  level = DeprecationLevel.WARNING
)
public abstract class ApiSingleObserver<T, ErrorBodyEB : ApiErrorProvider<ErrorTypeE>,
  ErrorTypeE : ApiErrorClass>(
  private val errorClass: Class<ErrorBodyEB>,
  private val logger: Logger
) : SingleObserver<T>, ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {

  final override fun onSubscribe(d: Disposable) {}

  /**
   * Overrides must call super, otherwise complete and onEnd are skipped.
   */
  @CallSuper
  override fun onSuccess(t: T & Any) {
    complete()
    onEnd()
  }

  public final override fun onError(e: Throwable) {
    try {
      GalroTroGsonUtils.delegateException(e, errorClass, this)
    } catch (other: RuntimeException) {
      logger.e(TAG, "Exception delegating exception ${e.message}", other)
    }

    onEnd()
  }

  /**
   * Called in [SingleObserver.onSuccess] before [onEnd].
   */
  public abstract fun complete()

  /**
   * Called in [SingleObserver.onSuccess] and [SingleObserver.onError].
   */
  public abstract fun onEnd()

  private companion object {
    private const val TAG = "ApiSingleObserver"
  }
}
