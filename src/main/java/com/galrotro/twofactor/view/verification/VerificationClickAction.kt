/*
 * Runs a click action chosen by classId, casting the stored target to the type that id expects.
 */
package com.galrotro.twofactor.view.verification

import com.galrotro.presentation.props.ClickableControlProps.Companion.onClickOrNull
import com.galrotro.twofactor.presentation.verification.Props

public class VerificationClickAction(
  private val classId: Byte,
  private val target: Any?,
) : () -> Unit {
  public override fun invoke(): Unit {
    // Id 0 fires only when the button control yields an action. Ids not listed run the target as a
    // nullable lambda and do nothing on null.
    when (classId.toInt()) {
      0 -> (target as TwoFactorVerificationComposables.VerificationButtonSpec).controlProps
          .onClickOrNull()?.invoke()
      1 -> (target as TwoFactorVerificationComposables.OnGoBack).invoke()
      2 -> (target as Props).onGoBackClicked.invoke()
      else -> (target as (() -> Unit)?)?.invoke()
    }
  }
}
