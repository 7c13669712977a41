/*
 * Draws one of three pieces of the payout screen, chosen by classId. A value of 0 gives a 56 dp
 * header row with an icon button and the payouts title. A value of 1 gives an indented error line
 * under a field, and any other value gives the text for a field error. The two untyped constructor
 * values are cast inside each branch to the types that branch needs, so the pair passed in must
 * match classId or the cast throws on first composition. Compose calls invoke with the content
 * parameter, the composer and the change flags, and invoke forwards them to the stored composable
 * body.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.android.sdk.payout.FieldError
import com.galrotro.android.sdk.payout.LocalError
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

class PayoutComposablesLambda13(
    private val first: Any?,
    private val second: Any?,
    private val classId: Byte,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (Any?) -> Unit = {
        when (classId.toInt()) {
            0 -> {
                // The enabled flag comes from a plain ref, which Compose does not observe. The
                // button therefore shows the value seen when this composition runs, and the same
                // ref is passed to the click handler.
                val iconButtonEnabled = first as Ref.BooleanRef
                val initialized = second as PayoutProps.Initialized
                Row(
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The click handler gets the ref, the props and 1, so it can read or change
                    // the same flag that enabled reads here.
                    IconButton(
                        onClick = PayoutComposablesLambda6(iconButtonEnabled, initialized, 1),
                        enabled = iconButtonEnabled.element,
                        content = `ComposableSingletons$PayoutComposablesKt`.`_lambda$_1782916030`,
                    )
                    DesignSystemText(
                        text = stringResource(R.string.sg_payouts_title),
                        style = DesignSystemTypography.Style.Heading4,
                        color = DesignSystemTypography.Color.Primary,
                    )
                }
            }
            1 -> {
                val message = first as String?
                val indent = second as MutableState<Dp>
                // Start padding adds 16 dp to the current indent, so an indent of 8 dp gives 24
                // dp. Reading indent.value here makes this line recompose when that state changes.
                val modifier = Modifier.padding(
                    start = indent.value + 16.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                )
                // When message is null, the generic required-field string is shown in its place.
                DesignSystemText(
                    modifier = modifier,
                    text = message ?: stringResource(R.string.sg_error_required_field),
                    style = DesignSystemTypography.Style.Terms,
                    color = DesignSystemTypography.Color.Critical,
                )
            }
            else -> {
                val fieldError = first as FieldError?
                val fallbackError = second as FieldError?
                val error = fieldError ?: fallbackError
                if (error != null) {
                    // Errors from the server carry their own text. Local errors map each listed
                    // case to a fixed string resource, so a new local case needs its own entry
                    // here.
                    val errorMessage = when (error) {
                        is FieldError.ApiMessageError -> error.errorMessage
                        is LocalError -> stringResource(
                            when (error) {
                                FieldError.Blank -> R.string.sg_error_required_field
                                FieldError.Invalid -> R.string.sge_error_invalid_field_verbose
                                FieldError.NotAtLeast18 -> R.string.sg_error_dob_range_invalid
                                FieldError.SsnInvalid -> R.string.sg_error_ssn_required
                            }
                        )
                    }
                    DesignSystemText(
                        text = errorMessage,
                        style = DesignSystemTypography.Style.Terms,
                        color = DesignSystemTypography.Color.Critical,
                    )
                }
            }
        }
    }

    /**
     * The casts throw unless p2 is a Composer and p3 is an Int, and the return value is always
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A composable lambda is compiled to take the composer and the change flags after its own parameter.
        @Suppress("UNCHECKED_CAST")
        val body = content as (Any?, Composer, Int) -> Unit
        body(p1, p2 as Composer, p3 as Int)
        return Unit
    }
}
