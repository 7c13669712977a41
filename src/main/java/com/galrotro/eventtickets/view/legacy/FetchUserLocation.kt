/*
 * When the factory has a listener, this asks the fragment's presenter to fetch the user's current
 * location.
 */
package com.galrotro.eventtickets.view.legacy

internal class FetchUserLocation(
  private val factory: EventTicketsEpoxyModelFactory,
) : () -> Unit {
  override fun invoke() {
    factory.listener?.run {
      fragment.presenter.fetchCurrentUserLocation()
    }
  }
}
