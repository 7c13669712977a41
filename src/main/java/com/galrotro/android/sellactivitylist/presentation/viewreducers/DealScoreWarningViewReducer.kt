package com.galrotro.android.sellactivitylist.presentation.viewreducers

/**
 * Impl declares no members, so every instance behaves the same.
 */
interface DealScoreWarningViewReducer {
  class Impl : DealScoreWarningViewReducer {

  }
}
