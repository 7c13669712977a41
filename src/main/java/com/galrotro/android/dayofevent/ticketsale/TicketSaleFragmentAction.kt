/*
 * Runs one fragment update picked by the id when called as an RxJava Action0: ids 0 and 4 show
 * progress and disable submit, 2 and 3 set recoupment flags, and 1 and all other ids hide
 * progress.
 */
package com.galrotro.android.dayofevent.ticketsale

import rx.functions.Action0

class TicketSaleFragmentAction(
  private val fragment: TicketSaleFragment,
  private val _id: Int
) : Action0 {
  override fun call() {
    when (_id) {
      0 -> {
        fragment.binding.lineItems.layoutProgress.show()
        fragment.submitEnabledState.value = false
      }
      1 -> {
        fragment.hideProgress()
      }
      2 -> {
        fragment.fragmentState.recoupmentsLoadedSuccess = true
      }
      3 -> {
        fragment.fragmentState.recoupmentsLoaded = true
      }
      4 -> {
        fragment.binding.lineItems.layoutProgress.show()
        fragment.submitEnabledState.value = false
      }
      else -> {
        fragment.hideProgress()
      }
    }
  }
}
