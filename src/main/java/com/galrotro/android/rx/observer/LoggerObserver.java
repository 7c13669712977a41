package com.galrotro.android.rx.observer;

import androidx.annotation.CallSuper;

import com.galrotro.android.contract.Logger;

import rx.Observer;

/**
 * A subscriber (implements Observer) which logs standard Observer function calls.
 *
 * @param <T> The type of object the Observer will receive
 */
@Deprecated
public class LoggerObserver<T>
  implements Observer<T> {

  public final Logger logger;
  public final String tag;

  /**
   * @param logger An instance of the logger contract
   * @param tag    A tag to be used in logs
   */
  public LoggerObserver(Logger logger, String tag) {
    this.tag = tag;
    this.logger = logger;
  }

  /**
   * Final, so subclasses cannot change completion or error logging; only onNext can be overridden.
   */
  @Override
  @CallSuper
  public final void onCompleted() {
    logger.i(tag, "onCompleted");
  }

  @Override
  @CallSuper
  public final void onError(Throwable e) {
    logger.e(tag, "onError", e);
  }

  /**
   * Overrides must call super to keep this log line. String.format renders a null item as "null".
   */
  @Override
  @CallSuper
  public void onNext(T object) {
    logger.i(tag, String.format("onNext(%s)", object));
  }

}
