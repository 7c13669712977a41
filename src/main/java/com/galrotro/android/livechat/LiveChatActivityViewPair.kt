/*
 * Holds one pre-chat form field's TextInputLayout together with its EditText.
 */
package com.galrotro.android.livechat

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

internal data class ViewPair(
  val textInputLayout: TextInputLayout,
  val editText: EditText
)
