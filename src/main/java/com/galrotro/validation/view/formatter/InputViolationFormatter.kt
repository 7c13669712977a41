/*
 * Defines a formatter type whose nested Compact variant turns an Android Context and one
 * InputViolation subtype into a nullable String message.
 */
package com.galrotro.validation.view.formatter

import android.content.Context
import androidx.compose.runtime.Stable
import com.galrotro.domain.common.validation.InputViolation

public interface InputViolationFormatter {
  @Stable()
  public fun interface Compact<Violation : InputViolation> : InputViolationFormatter {
    public abstract operator fun invoke(context: Context, violation: Violation): String?
  }

  public companion object
}
