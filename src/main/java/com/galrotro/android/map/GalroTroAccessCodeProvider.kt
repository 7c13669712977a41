/*
 * Validates an access code against the API for an event and publishes the applied code, its errors
 * and the request state as RxJava 2 streams. validateAccessCode builds a request, pushes it with
 * its code into accessCodeRequest and then executes it. The init subscriptions switch to the
 * newest request's result and error streams and write into the currentCode and errors relays. All
 * three relays are BehaviorRelays, so late subscribers get the latest value, and switchMap drops
 * output from a request once a newer one has been pushed.
 */
package com.galrotro.android.map

import android.annotation.SuppressLint

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.rx.Request2Impl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiServices.ValidateAndAddCodeService
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.codes.CodesRequestBody
import com.galrotro.api.model.codes.CodesResponse
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.view.extensions.isNotNullOrEmpty
import com.galrotro.maps.AccessCodeError
import com.galrotro.maps.AccessCodeProvider

import io.reactivex.Observable

@SuppressLint("CheckResult")
class GalroTroAccessCodeProvider(
  private val apiV2: GalroTroApiV2,
  private val rxSched: RxSchedulerFactory2
) : AccessCodeProvider {

  private val currentCode = BehaviorRelay.create<Option<AppliedCode>>()
  private val errors = BehaviorRelay.create<Option<AccessCodeError>>()
  private val accessCodeRequest = BehaviorRelay.create<Pair<Request2Impl<CodesResponse>, String>>()

  override fun accessCode(): Observable<Option<AppliedCode>> = currentCode

  override fun clearAccessCode() = currentCode.accept(None)

  override fun currentAccessCode(): AppliedCode? = currentCode.value?.orNull()

  /**
   * Returns without doing anything when eventId is null or code is null, empty or whitespace only.
   */
  override fun validateAccessCode(code: String?, eventId: Long?) {
    if (eventId == null || code.isNullOrBlank()) return

    val request = Request2Impl(
      apiV2.apiService
        .getService(ValidateAndAddCodeService::class.java)
        .validateAndAddCode(CodesRequestBody(code, eventId, null)),
      rxSched.api(),
      rxSched.main()
    )
    // The pair is pushed before execute, so the switchMaps in init are already attached to this
    // request's streams when it starts.
    accessCodeRequest.accept(Pair(request, code))
    request.execute()
  }

  override fun validateAccessCodeErrors(): Observable<Option<AccessCodeError>> = errors

  /**
   * Unlike the switchMap in init, flatMap keeps merging state from earlier requests as well.
   */
  override fun validateAccessCodeRequestState(): Observable<RequestState> =
    accessCodeRequest.flatMap { it.first.requestState }

  init {
    accessCodeRequest
      .switchMap { it.first.result }
      .subscribe { response ->
        if (response.galrotroOpenCode.code.isNullOrEmpty() && response.galrotroDiscountCode.errors.isNotNullOrEmpty()) {
          errors.accept(AccessCodeError(Some(response.galrotroDiscountCode.errors), None).toOption())
          currentCode.accept(None)
        } else if (response.galrotroDiscountCode.code.isNullOrEmpty() && response.galrotroOpenCode.errors.isNotNullOrEmpty()) {
          errors.accept(AccessCodeError(Some(response.galrotroOpenCode.errors), None).toOption())
          currentCode.accept(None)
        } else {
          // In any other case, the open code is applied when it is present, otherwise the discount
          // code, and any earlier error is cleared.
          val codeResponse = if (response.galrotroOpenCode.code.isNotNullOrEmpty()) {
            response.galrotroOpenCode
          } else {
            response.galrotroDiscountCode
          }
          errors.accept(None)
          currentCode.accept(Some(codeResponse))
        }
      }

    // Request failures fill the second slot of AccessCodeError here, and currentCode is left
    // unchanged.
    accessCodeRequest
      .switchMap { it.first.errors }
      .subscribe { error ->
        errors.accept(AccessCodeError(None, if (error != null) Some(error) else None).toOption())
      }
  }
}
