package com.galrotro.android.sellactivitydetail.presentation

import com.galrotro.domain.common.model.sales.SellActivityDetailResponse
import com.galrotro.presentation.Async

/**
 * Runtime model for the SellActivityDetail runtime.
 *
 * Holds the transaction identity ([transactionId]), server-fetched data ([response]), and
 * in-flight flags ([isDelisting], [isLoadingPayoutMethods]).
 */
data class SellActivityDetailModel(
  val transactionId: String,
  val response: Async<SellActivityDetailResponse, *>,
  val isDelisting: Boolean,
  val isLoadingPayoutMethods: Boolean,
)
