package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiImpl
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput

import io.reactivex.Scheduler

class BuzzfeedControllerImpl<Input: Any, State: Any>(
  tag: String,
  input: MyTicketsBuzzfeedInput<Input>,
  api: MyTicketsApiImpl,
  scheduler: Scheduler,
  stateDelegate: MyTicketsBuzzfeedStateDelegate<Input, State>,
  controllerCallback: MyTicketsBuzzfeedControllerCallback?,
  responseDelegate: MyTicketsBuzzfeedResponseDelegate<Response, Input, List<Response>>,
) {

  /**
   * Root controller, built with no parent repository and no inner controllers.
   */
  val controller = BuzzfeedInternalControllerImpl<Response, Input, State>(
      parentRepository = null,
      outputName = "",
      tag = tag,
      initialInput = input,
      api = BuzzfeedApiWrapper(buzzfeedApi = api),
      scheduler = scheduler,
      stateDelegate = stateDelegate,
      controllerCallback = controllerCallback,
      responseDelegate = responseDelegate,
      inners = emptyList()
  )

  /**
   * BehaviorRelay replays the latest output to each new subscriber and never emits a terminal
   * event.
   */
  val output: BehaviorRelay<BuzzfeedOutput<Input, State>> = BehaviorRelay.create()

  init {
    // Each model emission is converted and pushed into output.
    controller.model
        .map(::makeOutput)
        .subscribe(output)
  }

  /**
   * Recurses over inners, so the output tree mirrors the model tree at every depth.
   */
  fun makeOutput(model: BuzzfeedModel<Input, State>): BuzzfeedOutput<Input, State> =
    BuzzfeedOutput<Input, State>(
        input = model.input,
        state = model.state,
        data = model.topLevelResponses,
        inners = model.inners.map { inner ->
          makeOutput(model = inner)
        }
    )
}
