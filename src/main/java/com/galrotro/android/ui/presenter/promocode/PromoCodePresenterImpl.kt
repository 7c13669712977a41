/*
 * Submits promo codes and turns each outcome into a view state and analytics events. Every state
 * change goes through setNewState, whose currentState setter renders the new state before storing
 * it. start watches the signed-in user to choose between the not-logged-in and content screens.
 * addPromoCode runs one submission at a time in a coroutine, and stop cancels only that submission
 * job.
 */
package com.galrotro.android.ui.presenter.promocode

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.promocodes.core.model.AddPromoCodeResult
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.view.promocode.PromoCodeUIView
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.java.tracker.TsmUserPromocodeApplyError
import com.galrotro.java.tracker.TsmUserPromocodeApplySuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PromoCodePresenterImpl(
  private val observeAuthUserLogic: ObserveAuthUserLogic,
  private val ioDispatcher: IoDispatcher,
  private val rxSchedulerFactory: RxSchedulerFactory2,
  private val addPromoCodeLogic: AddPromoCodeLogic,
  private val analytics: Analytics,
  private val autoDispose: DefaultGalroTroAutoDispose,
) : BasePresenter<PromoCodeUIView>(rxSchedulerFactory.main()), PromoCodePresenter {

  /**
   * Holds the latest submission so that a new submit or stop can cancel it; the auth-observing job
   * launched in start is not kept here.
   */
  private var currentJob: Job? = null

  private var currentState: PromoCodeUIView.ViewState = PromoCodeUIView.ViewState(
    codeState = PromoCodeUIView.CodeState.Normal,
    titleFormatArg = null,
    body = null,
    clearField = false,
  )
    // Every new state is pushed to the view before it is stored
    set(value) {
      // The view renders before the field changes, so currentState still returns the previous
      // state during setAndShowNewState.
      sendToView { view -> view.setAndShowNewState(value) }
      field = value
    }

  /**
   * Each call builds a fresh state, so a code or error message that is not passed is cleared to
   * null.
   */
  private fun setNewState(
    codeState: PromoCodeUIView.CodeState,
    promoCode: String? = null,
    errorMessage: String? = null,
    isSubmitEnabled: Boolean = true,
  ) {
    // The code fills the title, the error message the body; submit is re-enabled only by "add
    // another", which is also when the view clears the field.
    currentState = PromoCodeUIView.ViewState(codeState, promoCode, errorMessage, isSubmitEnabled)
  }

  /**
   * The state is reset only after a non-Normal state, so the first edit after an error or success
   * clears it once; further typing while Normal sends nothing to the view.
   */
  override fun onPromoCodeTextChanged() {
    if (currentState.codeState != PromoCodeUIView.CodeState.Normal) {
      setNewState(PromoCodeUIView.CodeState.Normal, isSubmitEnabled = false)
    }
  }

  override fun addAnotherClicked() {
    setNewState(codeState = PromoCodeUIView.CodeState.Normal)
  }

  override fun addPromoCode(promoCode: String) {
    // An empty code never reaches the logic or analytics; the view gets the Empty state with
    // submit off.
    if (promoCode.isEmpty()) {
      setNewState(codeState = PromoCodeUIView.CodeState.Empty, isSubmitEnabled = false)
      return
    }

    // The previous submission is cancelled before a new one starts rather than being left running
    // alongside it.
    currentJob?.cancel()

    currentJob = autoDispose.coroutineScope.launch {
      analytics.logEvent("Promo Code", "Attempt")

      // Progress is shown after the attempt event and before the suspending call below.
      setNewState(codeState = PromoCodeUIView.CodeState.Progress, isSubmitEnabled = false)

      // Unauthorized shows its own screen, Success and ApiError carry the code or message into the
      // state, and both HTTP and unknown errors end in the Unknown state.
      when (val result = addPromoCodeLogic(promoCode)) {
        is AddPromoCodeResult.Unauthorized -> {
          view?.get()?.showUnauthorizedState()
          setNewState(PromoCodeUIView.CodeState.Normal, isSubmitEnabled = false)
        }

        is AddPromoCodeResult.Success -> {
          analytics.logEvent("Promo Code", "Success", label = promoCode)
          // ui_origin is read from the view at this moment and is null when no view is attached.
          analytics.track(TsmUserPromocodeApplySuccess(promoCode).apply {
            ui_origin = view?.get()?.promoCodeApplyUiOrigin
          })
          setNewState(PromoCodeUIView.CodeState.Success, promoCode = promoCode, isSubmitEnabled = false)
        }

        is AddPromoCodeResult.ApiError -> {
          analytics.track(TsmUserPromocodeApplyError(promoCode, result.errorMessage))
          setNewState(PromoCodeUIView.CodeState.Error, errorMessage = result.errorMessage, isSubmitEnabled = false)
        }

        is AddPromoCodeResult.HttpError -> {
          analytics.track(TsmUserPromocodeApplyError(promoCode, result.message).apply {
            // The HTTP status code is converted to Long for the tracker's error_code field.
            error_code = result.code.toLong()
          })
          setNewState(codeState = PromoCodeUIView.CodeState.Unknown, isSubmitEnabled = false)
        }

        is AddPromoCodeResult.UnknownError -> {
          // Unlike the other failures, no analytics event is sent here.
          setNewState(codeState = PromoCodeUIView.CodeState.Unknown, isSubmitEnabled = false)
        }
      }
    }
  }

  /**
   * Only the submission job is cancelled; the auth collection launched by start is left to
   * autoDispose's scope.
   */
  override fun stop() {
    currentJob?.cancel()
  }

  override fun start() {
    // flowOn moves the upstream auth observation onto the IO dispatcher. Each emission re-renders
    // the screen: a null user shows the not-logged-in state, and a signed-in user shows the
    // content and resets the code state to Normal with submit off.
    autoDispose.coroutineScope.launch {
      observeAuthUserLogic()
        .flowOn(ioDispatcher)
        .collect { authUser ->
          if (authUser == null) {
            view?.get()?.showNotLoggedInState()
          } else {
            view?.get()?.showContentState()
            setNewState(codeState = PromoCodeUIView.CodeState.Normal, isSubmitEnabled = false)
          }
        }
    }
  }
}
