/*
 * The config and URI handler pass straight to props, and the page view id feeds tracking.
 */
package com.galrotro.android.trustsignals.presentation

import androidx.compose.ui.platform.UriHandler
import com.galrotro.domain.common.constraint.PageViewId

data class VerifiedPerformerModel(
  val config: VerifiedPerformerExplainerConfig,
  val customTabUriHandler: UriHandler,
  val pageViewId: PageViewId,
)
