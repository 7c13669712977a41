/*
 * Flips the explicit acknowledgement: each call passes the negation of the captured props'
 * isChecked to onCheckChanged, whatever the variant value is.
 */
package com.galrotro.android.selltransferconfirmation.view

import com.galrotro.android.selltransferconfirmation.presentation.props.AcknowledgementProps

private class AcknowledgementCheckedLambda(
  private val explicit: AcknowledgementProps.Explicit,
  private val variant: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (variant) {
      0 -> explicit.onCheckChanged.invoke(!explicit.isChecked)
      else -> explicit.onCheckChanged.invoke(!explicit.isChecked)
    }
  }
}
