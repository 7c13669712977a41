/*
 * Exposes the My Tickets feed through the public controller interface by delegating every paging
 * call to one root internal controller. Each model the root emits is turned, together with its
 * nested inner models, into an output tree and pushed into a relay that replays the latest value
 * to new subscribers.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiImpl
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import io.reactivex.Scheduler

/**
 * tag defaults to "my_tickets" and becomes the root's id, which the no-key reload passes as the
 * module key.
 */
class BuzzfeedControllerImpl(
  targetUrl: String,
  params: MyTicketsBuzzfeedInput,
  api: MyTicketsApiImpl,
  scheduler: Scheduler,
  stateDelegate: BuzzfeedStateDelegate<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState, MyTicketsBuzzfeedResponse>,
  nextUrlResolver: BuzzfeedUrlDelegate<MyTicketsBuzzfeedInput>,
  responseDelegate: BuzzfeedResponseDelegate<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState>,
  tag: String = "my_tickets",
) : BuzzfeedController<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {

  /**
   * Root controller: it starts from an empty page pointing at targetUrl, so nothing is shown
   * until the first reload.
   */
  val controller = BuzzfeedInternalControllerImpl<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>(
      response = BuzzfeedInternalControllerImpl.emptyRoot(targetUrl),
      id = tag,
      rootUrl = targetUrl,
      initialInput = params,
      api = BuzzfeedApiWrapper(buzzfeedApi = api),
      requestScheduler = scheduler,
      stateDelegate = stateDelegate,
      urlDelegate = nextUrlResolver,
      responseDelegate = responseDelegate,
      carriedPages = emptyList()
  )

  /**
   * Stays empty until the root model first emits, then hands the current output to each new
   * subscriber at once.
   */
  val output: BehaviorRelay<BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> = BehaviorRelay.create()

  /**
   * Runs after controller and output are initialised; Kotlin runs initialisers in declaration
   * order, so placing this block above them would subscribe with null properties.
   */
  init {
    controller.model
        .map(::makeOutput)
        .subscribe(output)
  }

  /** Reloads the whole feed from its first page. */
  fun reload(requestType: RequestType) {
    // Passes the root's id, which is the tag, as the module key, so this overload targets the root
    // rather than an inner module.
    controller.reload(controller.id, requestType)
  }

  override fun loadMoreVertically(requestType: RequestType.ApplicationDriven) {
    // Does nothing while the root model has not emitted, since value is null then; otherwise it
    // pages the root vertically from its current input and latest model.
    controller.model.value?.let { model ->
      controller.loadMoreNextVertical(controller.currentInput, model, requestType)
    }
  }

  /**
   * replaceCurrentData is passed as the internal ignoreStateCheck flag; the names differ but the
   * value is the same.
   */
  override fun loadMore(moduleKey: String, replaceCurrentData: Boolean, requestType: RequestType.ApplicationDriven) {
    controller.loadMore(moduleKey, replaceCurrentData, requestType)
  }

  /**
   * Unlike reload(requestType), the caller chooses which module key is reloaded.
   */
  override fun reload(moduleKey: String, requestType: RequestType) {
    controller.reload(moduleKey, requestType)
  }

  override fun clear(moduleKey: String) {
    controller.clear(moduleKey)
  }

  /**
   * Recurses through the inner models so the output mirrors the model tree: a root with two
   * inners, each holding one inner, gives an output whose innersResponses has two outputs, each
   * with one.
   */
  fun makeOutput(
    model: BuzzfeedModel<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
  ): BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> =
    BuzzfeedOutput(
        input = model.input,
        state = model.state,
        topLevelResponses = model.topLevelResponses,
        innersResponses = model.inners.map { inner ->
          makeOutput(model = inner)
        }
    )
}
