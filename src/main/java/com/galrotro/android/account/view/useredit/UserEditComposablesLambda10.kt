/*
 * Text-field change handler that does the same thing for every classId. It stores the new
 * TextFieldValue in the shared state first and then calls the content's onInputChanged, so the
 * state already holds the new text when that callback runs.
 */
package com.galrotro.android.account.view.useredit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.android.account.presentation.useredit.Props

internal class UserEditComposablesLambda10(
  private val content: Props.Content,
  private val textFieldState: MutableState<TextFieldValue>,
  private val classId: Byte,
) : Function1<TextFieldValue, Unit> {
  override fun invoke(value: TextFieldValue) {
    when (classId.toInt()) {
      0 -> 
        {
          textFieldState.value = value
          content.onInputChanged()
        }
      1 -> 
        {
          textFieldState.value = value
          content.onInputChanged()
        }
      else -> 
        {
          textFieldState.value = value
          content.onInputChanged()
        }
    }
  }
}
