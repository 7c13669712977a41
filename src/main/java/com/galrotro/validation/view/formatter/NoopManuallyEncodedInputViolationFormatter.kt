/*
 * Formats no manually encoded violation, returning null for every input so that no message text is
 * produced.
 */
package com.galrotro.validation.view.formatter

import android.content.Context

import com.galrotro.domain.common.validation.OverridingInputViolation

/**
 * A noop implementation for handling [OverridingInputViolation.ManuallyEncodedInputViolation].
 */
object NoopManuallyEncodedInputViolationFormatter :
    InputViolationFormatter.Compact<OverridingInputViolation.ManuallyEncodedInputViolation> {
    /**
     * Both the context and the violation are ignored.
     */
    override fun invoke(
        context: Context,
        violation: OverridingInputViolation.ManuallyEncodedInputViolation,
    ): String? = null
}
