/*
 * Each function captures its arguments and returns a lambda, usually a composable one, that the
 * caller can pass on as content or as an action. Most of them only forward the captured props to a
 * method of a composables holder when the lambda runs in composition. The others build small
 * pieces of UI: a clear button for the address field, a top bar with a back arrow, and an OK
 * button for the date picker, which reads selectedDateMillis at click time and passes it on even
 * when it is null. The top bar shares its Ref.BooleanRef with PayoutBackPressLambda, which sets
 * the flag to false before calling onBackPress.
 */
package com.galrotro.android.payout.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.payout.presentation.props.InputSectionProps
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.android.sdk.payout.FieldError
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import kotlin.jvm.internal.Ref

/**
 * args is fixed when the lambda is created, so showing different args takes a new lambda.
 */
internal fun PayoutScreenLambda(
    composables: PayoutComposables,
    args: PayoutNavDestination.Args,
): @Composable () -> Unit = {
    composables.Screen(args)
}

// Trailing clear button of the address field, shown only while the field has text.
internal fun AddressTrailingIconLambda(
    state: MutableState<TextFieldValue>,
    onValueChange: (TextFieldValue) -> Unit,
): @Composable () -> Unit = {
    val interactionSource = remember { MutableInteractionSource() }
    AnimatedVisibility(
        visible = state.value.annotatedString.text.length > 0,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The cleared value goes through onValueChange instead of being written to state, so the
        // caller decides whether the field really empties and the button fades out.
        IconButton(
            onClick = { onValueChange(state.value.copy(text = "")) },
            interactionSource = interactionSource,
        ) {
            // A null contentDescription gives the icon no spoken label for accessibility services.
            Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
        }
    }
}

internal fun EntityTypeScreenLambda(
    composables: EntityTypeComposables,
    type: InputSectionProps.EntityType,
): @Composable () -> Unit = {
    composables.EntityTypeScreen(type)
}

internal fun PayoutTopBarLambda(
    ref: Ref.BooleanRef,
    initialized: PayoutProps.Initialized,
): @Composable () -> Unit = {
    TopAppBar(backgroundColor = DesignSystemTheme.colors.backgroundPrimary) {
        // A new back-press lambda is built on each recomposition, and all of them write to the
        // same captured ref.
        IconButton(onClick = PayoutBackPressLambda(ref, initialized)) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}

internal fun PayoutScaffoldLambda(
    composables: PayoutComposables,
    initialized: PayoutProps.Initialized,
): @Composable () -> Unit = {
    composables.Scaffold(initialized)
}

internal fun ErrorMessageLambda(
    composables: PayoutInputComposables,
    error: FieldError,
): @Composable () -> Unit = {
    composables.ErrorMessage(error)
}

// Confirm button of the date of birth picker dialog.
internal fun DatePickerLambda(
    state: DatePickerState,
    onDateSelected: (Long?) -> Unit,
): @Composable () -> Unit = {
    val onClick = remember(state, onDateSelected) { { onDateSelected(state.selectedDateMillis) } }
    TextButton(onClick = onClick) {
        // android.R.string.ok is the platform's localized OK label, so no app string is needed.
        Text(text = stringResource(android.R.string.ok))
    }
}

internal fun NotUnitedStatesTaxableCertificationLambda(
    composables: PersonalInformationComposables,
    information: InputSectionProps.PersonalInformation,
): @Composable () -> Unit = {
    composables.NotUnitedStatesTaxableCertification(information)
}
