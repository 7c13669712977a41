/*
 * Observes a stream of Uri/Intent pairs as a progress indicator. The fragment's progress view is
 * shown on subscription and hidden when the stream completes or fails.
 */
package com.galrotro.android.ui.fragments

import android.content.Intent
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

public class UserEditFragmentCreateLaunchCropObserver1(
  private val fragment: UserEditFragment,
) : Observer<Pair<Uri, Intent>> {
  override public fun onSubscribe(d: Disposable): Unit {
    fragment.binding.layoutProgressView.show()
  }

  override public fun onError(e: Throwable): Unit {
    fragment.binding.layoutProgressView.hide()
  }

  override public fun onComplete(): Unit {
    fragment.binding.layoutProgressView.hide()
  }

  override public fun onNext(t: Pair<Uri, Intent>): Unit {
    // The emitted pair is not used: each emission uploads the fragment's fileTakeImage, wrapped as
    // a one-item Observable.
    fragment.uploadFile(Observable.just(fragment.fileTakeImage))
  }
}
