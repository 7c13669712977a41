/*
 * Stores a user id in the view model by applying UserIdViewModelUpdate through the presenter's
 * viewModelRelay.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.rx.util.update

internal class UserIdToViewModelUpdate constructor(
  private val impl: EventTicketsPresenterImpl
) : (Int) -> Unit {
  override operator fun invoke(id: Int) {
    impl.viewModelRelay.update(
      UserIdViewModelUpdate(
        id
      )
    )
  }
}
