/*
 * Wraps one payout step in a vertically scrolling column, with classId choosing the step. A value
 * of 0 shows the entity type screen, and 1 shows the bank screen with its next and country-change
 * callbacks. Any other value shows the personal information input with its date-of-birth
 * callbacks. All three read their props and callbacks from the single Initialized value fixed at
 * construction, so newer props need a new instance. Scrolling is added to the caller's modifier
 * and is driven by the passed ScrollState.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.galrotro.android.payout.presentation.props.PayoutProps
import kotlin.jvm.functions.Function3

class PayoutComposablesLambda16(
    private val modifier: Modifier,
    private val state: ScrollState,
    private val initialized: PayoutProps.Initialized,
    private val classId: Byte,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The scroll position lives in the passed ScrollState, so it survives recomposition, and
     * whoever owns that state can read or move it.
     */
    private val content: @Composable (Any?) -> Unit = {
        Column(modifier = this.modifier.verticalScroll(this.state)) {
            when (classId.toInt()) {
                0 -> {
                    EntityTypeComposables.EntityTypeScreen(this@PayoutComposablesLambda16.initialized.entityTypeProps)
                }
                1 -> {
                    val initialized = this@PayoutComposablesLambda16.initialized
                    BankInformationComposables.BankScreen(
                        initialized.bankAccountProps,
                        initialized.onNextPress,
                        initialized.onChangeCountrySelection,
                    )
                }
                else -> {
                    // Every id other than 0 and 1 lands here, including negative bytes.
                    val initialized = this@PayoutComposablesLambda16.initialized
                    PersonalInformationComposables.PersonalInformationInput(
                        initialized.personalInformationProps,
                        initialized.onDateOfBirthSelected,
                        initialized.onDateOfBirthDismissed,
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
