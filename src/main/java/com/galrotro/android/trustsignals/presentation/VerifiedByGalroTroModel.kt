/*
 * Holds the page view id and UI origin that the trust-signal tracking events report.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.java.tracker.TsmEnumTrustSignalUiOrigin

data class VerifiedByGalroTroModel(
  val pageViewId: PageViewId,
  val uiOrigin: TsmEnumTrustSignalUiOrigin,
)
