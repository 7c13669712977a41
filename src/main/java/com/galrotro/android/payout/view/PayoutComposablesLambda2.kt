/*
 * Packs one composable call and its arguments into a Function2, so the call can run later with
 * only a Composer and change bits. A receiver object and up to three arguments are stored as
 * untyped fields. classId chooses which of seven composable methods invoke calls and how the three
 * fields map onto that method's parameters. The constructors fill the same fields in different
 * orders, so the constructor used must put each value where its branch reads it.
 */
package com.galrotro.android.payout.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import com.galrotro.android.payout.presentation.props.InputSectionProps
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType

@OptIn(ExperimentalMaterialApi::class)
internal class PayoutComposablesLambda2 : Function2<Composer, Int, Unit> {
    /**
     * classId values 0 to 5 each name one composable. Any other value, including the 6 set by the
     * third constructor, falls through to PersonalInformationInput.
     */
    val classId: Byte
    /**
     * composables is the receiver of the call. If it is not the type a branch expects, the cast in
     * invoke throws ClassCastException.
     */
    val composables: Any?
    val first: Any?
    val second: Any?
    internal val third: Any?

    constructor(classId: Byte, changed: Int, composables: Any?, first: Any?, second: Any?, third: Any?) {
        this.classId = classId
        this.composables = composables
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Here the function argument is stored in first, not in a trailing slot, so it reaches
     * whichever parameter the chosen branch maps first onto.
     */
    constructor(composables: Any?, second: Any?, third: Any?, function: Function1<*, *>, changed: Int, classId: Byte) {
        this.classId = classId
        this.composables = composables
        this.second = second
        this.third = third
        this.first = function
    }

    /**
     * Fixes classId to 6, which matches no numbered case and therefore always reaches
     * PersonalInformationInput. onChange goes to first and onContinue to third, matching that
     * branch's argument order.
     */
    constructor(
        composables: PersonalInformationComposables,
        information: InputSectionProps.PersonalInformation,
        onChange: Function1<*, *>,
        onContinue: Function0<*>,
        changed: Int,
    ) {
        this.classId = 6
        this.composables = composables
        this.second = information
        this.first = onChange
        this.third = onContinue
    }

    /**
     * Every branch casts the fields to nullable types, so a null field is passed on as null, while
     * a field of the wrong type throws ClassCastException. The argument order differs per branch:
     * case 1, for example, passes second, third and then first to BankScreen, while case 2 passes
     * first, second and third in order.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            0 -> {
                (composables as PayoutComposables).CountryDropDownMenuItem(
                    first as Function1<*, *>?,
                    second as PayoutCountry?,
                    third as String?,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(3073)
                )
            }
            1 -> {
                (composables as BankInformationComposables).BankScreen(
                    second as InputSectionProps.BankInformation?,
                    third as Function0<*>?,
                    first as Function1<*, *>?,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(3073)
                )
            }
            2 -> {
                (composables as BusinessInformationComposables).BusinessInformationForm(
                    first as InputSectionProps.BusinessInformation?,
                    second as InputSectionProps.PersonalInformation?,
                    third as Function0<*>?,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(3073)
                )
            }
            3 -> {
                (composables as EntityTypeComposables).EntityTypeButton(
                    second as Modifier?,
                    third as PayoutMethodEntityType?,
                    first as Function1<*, *>?,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(3121)
                )
            }
            4 -> {
                (composables as PayoutComposables).PayoutInputScreenRouting(
                    first as Modifier?,
                    second as ModalBottomSheetState?,
                    third as PayoutProps.Initialized?,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(3137)
                )
            }
            5 -> {
                (composables as PersonalAddressComposables).PersonalAddressInput(
                    first as InputSectionProps.PersonalAddress?,
                    second as FocusRequester?,
                    third as Function0<*>?,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(3073)
                )
            }
            else -> {
                (composables as PersonalInformationComposables).PersonalInformationInput(
                    second as InputSectionProps.PersonalInformation?,
                    first as Function1<*, *>?,
                    third as Function0<*>?,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(3073)
                )
            }
        }
    }
}
