/*
 * Each invocation sends ExperimentationAppFeatureImplLambda1(1) to the view through the presenter
 * and returns nothing.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.experimentation.view.ExperimentationAppFeatureImplLambda1

class EventTicketsPresenterImplLambda8(
  val presenter: EventTicketsPresenterImpl
) : () -> Unit {
  override fun invoke() {
    presenter.sendToView(ExperimentationAppFeatureImplLambda1(1))
  }
}
