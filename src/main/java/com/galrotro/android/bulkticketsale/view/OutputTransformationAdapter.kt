/*
 * Wraps a plain lambda as an OutputTransformation. Two adapters are equal when their wrapped
 * functions are equal, and the hash comes from the function, so equal adapters also hash alike.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import kotlin.jvm.internal.FunctionAdapter

internal class OutputTransformationAdapter(
    @JvmField val function: (TextFieldBuffer) -> Unit,
) : OutputTransformation, FunctionAdapter {
    // `===` is just a shortcut.
    override fun equals(other: Any?): Boolean = this === other ||
        (other is OutputTransformation && other is FunctionAdapter &&
            this.getFunctionDelegate() == other.getFunctionDelegate())

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun TextFieldBuffer.transformOutput() {
        // The receiver buffer is passed to the lambda as its argument, so the lambda edits the
        // buffer it is given in place.
        function(this)
    }
}
