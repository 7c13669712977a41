/*
 * Shows a price change request's outcome in the ticket sale fragment through the hooks of an
 * AnalyticsApiSubscriber. The start and end hooks disable and re-enable the price field. The next
 * hook clears the pending change and reports success. The error hooks reset the list button, show
 * API errors or a generic message, or pass unauthorized responses to the fragment.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError

import retrofit2.HttpException

class TicketSaleFragmentChangePriceObserver(
  private val fragment: TicketSaleFragment,
  apiErrorsType: Class<ApiErrorsResponseApiError>,
  logger: Logger
) : AnalyticsApiSubscriber<PricingStrategy, ApiErrorsResponseApiError>(apiErrorsType, logger) {
  /**
   * Error analytics include the pending change request, which onNext clears only on success, so
   * here it still describes the failed attempt.
   */
  override fun recordAnalyticsError(httpCode: Int, message: String?) {
    fragment.analytics.onPriceEditError(
      httpCode,
      message,
      fragment.fragmentState.data,
      fragment.fragmentState.requestChangePricePending,
      fragment.fragmentState.marketplaceListing
    )
  }

  override fun onAnyError(e: Throwable?) {
    fragment.resetListButton()
  }

  override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError?>) {
    fragment.apiErrorController.showErrors(errors)
  }

  /**
   * Counterpart of onStart: the price field stays disabled from the start of the request until
   * this hook runs.
   */
  override fun onEnd() {
    fragment.binding.price.editPrice.setEnabled(true)
  }

  override fun onHttpError(httpException: HttpException, message: String) {
    FragmentUtils.showError(fragment, R.string.__sg__generic_api_error)
  }

  override fun onNext(price: PricingStrategy) {
    fragment.fragmentState.requestChangePricePending = null
    fragment.onNavigationClick()
    fragment.analytics.onPriceEditSuccess(
      price,
      fragment.fragmentState.data,
      fragment.fragmentState.marketplaceListing
    )
  }

  override fun onStart() {
    fragment.binding.price.editPrice.setEnabled(false)
  }

  override fun onUnauthorized(httpException: HttpException, errors: List<ApiError?>?) {
    fragment.handleUnauthorized()
  }

  override fun onUnknownError(e: Throwable) {
    FragmentUtils.showError(fragment, R.string.__sg__generic_api_error)
  }
}
