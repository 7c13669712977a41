/*
 * Draws one entry row with a seat field and a barcode field. Each field keeps a local
 * TextFieldValue that is mirrored from the props, and text changes go back to the parent through
 * the props callbacks. Errors from the props are shown until the user edits that field, and they
 * come back whenever validationRevision changes. Several effects handle focus and scrolling: the
 * first row takes initial focus, a newly shown error focuses its field, and the row is scrolled
 * into view while it holds focus.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemHelperText
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.VALID_BARCODE_LENGTHS
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props.BarcodeSeatEntryProps

/**
 * A pair of labeled inputs (seat + barcode) used for a single row. The whole row is
 * brought into view when it has focus and the viewport height is known.
 */
public object BarcodeSeatEntryComposables {

    /**
     * Largest allowed barcode length, used as the typing limit; for example, if
     * VALID_BARCODE_LENGTHS held 10 and 16 it would be 16, and if the collection is empty it is 0,
     * so only empty input fits.
     */
    @JvmField
    public val MAX_BARCODE_LENGTH: Int = VALID_BARCODE_LENGTHS.maxOrNull() ?: 0

    /**
     * Places the caret after the last character with no selection, so "123" becomes selection
     * TextRange(3, 3).
     */
    public fun String.toFieldValue(): TextFieldValue =
        TextFieldValue(text = this, selection = TextRange(length, length))

    /**
     * Renders one row from props; a viewportHeight of zero or less is treated as not yet known, so
     * the row is not scrolled for focus until a positive height arrives.
     */
    @Composable
    public fun BarcodeSeatEntry(
        props: BarcodeSeatEntryProps,
        viewportHeight: Int,
        modifier: Modifier = Modifier,
    ) {
        val barcode = props.barcode
        val seat = props.seat
        // Each effect below that requests focus or scrolling checks this flag and does nothing in
        // inspection mode.
        val isInPreview = LocalInspectionMode.current
        val focusManager = LocalFocusManager.current

        val seatFocusRequester = remember { FocusRequester() }
        val barcodeFocusRequester = remember { FocusRequester() }
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // Set from onFocusChanged on the whole Row, so it is true while either text field inside
        // the row holds focus.
        var hasFocus by remember { mutableStateOf(false) }

        // When the viewport height is known and this row has focus, bring the row into view.
        LaunchedEffect(viewportHeight, hasFocus) {
            if (isInPreview) return@LaunchedEffect

            if (hasFocus && viewportHeight > 0) {
                // Waits one frame so layout has run before the scroll request; the effect reruns
                // when the viewport height changes while focused, so the row is scrolled again.
                withFrameNanos { }
                bringIntoViewRequester.bringIntoView()
            }
        }

        // Initialized only from the first props; later parent values reach these through the
        // mirroring effects below, not through remember.
        var seatValue by remember { mutableStateOf(seat.toFieldValue()) }
        var barcodeValue by remember { mutableStateOf(barcode.toFieldValue()) }

        // Local dismiss flags so a field's error clears as soon as the user edits that
        // field. Both flags are reset whenever the parent bumps `validationRevision`.
        var seatErrorDismissed by remember { mutableStateOf(false) }
        var barcodeErrorDismissed by remember { mutableStateOf(false) }

        // Runs on first composition and again on every change of validationRevision, so fresh
        // validation results are shown even for fields the user already edited.
        LaunchedEffect(props.validationRevision) {
            seatErrorDismissed = false
            barcodeErrorDismissed = false
        }

        // Null while the user has edited the field since the last revision, even if the props
        // still carry an error string.
        val effectiveSeatError = props.seatError.takeIf { !seatErrorDismissed }
        val effectiveBarcodeError = props.barcodeError.takeIf { !barcodeErrorDismissed }

        // When the parent updates the value, mirror the update into our local field
        // value so the UI reflects it.
        LaunchedEffect(seat) {
            // Comparing first keeps the user's caret in place when the parent only echoes back
            // text the user typed; a real outside change resets the caret to the end.
            if (props.seat != seatValue.annotatedString.text) {
                seatValue = props.seat.toFieldValue()
            }
        }

        LaunchedEffect(barcode) {
            if (props.barcode != barcodeValue.annotatedString.text) {
                barcodeValue = props.barcode.toFieldValue()
            }
        }

        // Keyed on Unit, so this runs only once while this row stays in the composition. Only the
        // first row takes initial focus: its seat field, or its barcode field when seat input is
        // disabled.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so a row added later that is marked first also takes focus when it
            // enters the composition.
            if (isInPreview) return@LaunchedEffect
            withFrameNanos { }
            if (props.enableSeatInput) {
                if (props.isFirstRow) {
                    seatFocusRequester.requestFocus()
                }
            } else if (props.isFirstRow) {
                barcodeFocusRequester.requestFocus()
            }
        }

        // When a seat error is shown, focus the seat field and bring the row into view.
        LaunchedEffect(effectiveSeatError) {
            if (isInPreview) return@LaunchedEffect
            // The read-only seat field has no focus requester, so a seat error only moves focus
            // when seat input is enabled.
            if (props.enableSeatInput && effectiveSeatError != null) {
                withFrameNanos { }
                seatFocusRequester.requestFocus()
                bringIntoViewRequester.bringIntoView()
            }
        }

        // When a barcode error is shown, focus the barcode field and bring the row into view.
        LaunchedEffect(effectiveBarcodeError) {
            if (isInPreview) return@LaunchedEffect
            if (effectiveBarcodeError != null) {
                withFrameNanos { }
                barcodeFocusRequester.requestFocus()
                bringIntoViewRequester.bringIntoView()
            }
        }

        // Max intrinsic height makes the row as tall as its tallest column, so the seat and
        // barcode columns line up while error text is shown under one of them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { hasFocus = it.hasFocus }
                .bringIntoViewRequester(bringIntoViewRequester)
                .height(IntrinsicSize.Max)
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (props.enableSeatInput) {
                Box(modifier = Modifier.width(88.dp), contentAlignment = Alignment.TopStart) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // Remembered per focusManager, so the same lambda is reused across
                        // recompositions; Next moves focus onward, usually to the barcode field.
                        val onSeatKeyboardNext: KeyboardActionScope.() -> Unit =
                            remember(focusManager) { { focusManager.moveFocus(FocusDirection.Next) } }
                        val seatKeyboardActions = KeyboardActions(onNext = onSeatKeyboardNext)
                        DesignSystemTextField(
                            value = seatValue,
                            onValueChange = { newValue ->
                                val newText = newValue.annotatedString.text
                                val previousText = seatValue.annotatedString.text
                                val isEdit = newText == previousText
                                seatValue = newValue
                                if (!isEdit) {
                                    // Reached only when the text differs from the previous value;
                                    // updates that change only the selection or composition
                                    // (isEdit true) store the new value without notifying the
                                    // parent or clearing the error.
                                    seatErrorDismissed = true
                                    props.onSeatChange(newText)
                                }
                            },
                            label = stringResource(R.string.barcode_seat),
                            keyboardActions = seatKeyboardActions,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next,
                            ),
                            isError = effectiveSeatError != null,
                            modifier = Modifier.fillMaxWidth(),
                            requester = seatFocusRequester,
                        )
                        if (effectiveSeatError != null) {
                            ErrorText(text = effectiveSeatError)
                        }
                    }
                }
            } else {
                // When seat input is off the seat is shown read-only straight from props, with no
                // local state, error or focus requester.
                Box(modifier = Modifier.width(88.dp), contentAlignment = Alignment.TopStart) {
                    val seatConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration()
                    DesignSystemTextField(
                        value = seat.toFieldValue(),
                        onValueChange = { },
                        label = stringResource(R.string.barcode_seat),
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        configuration = seatConfiguration,
                    )
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Next on the barcode field drops focus from the row instead of moving on, so
                    // hasFocus becomes false and the viewport effect stops scrolling this row.
                    val onBarcodeKeyboardNext: KeyboardActionScope.() -> Unit =
                        remember(focusManager) { { focusManager.clearFocus(force = true) } }
                    val barcodeKeyboardActions = KeyboardActions(onNext = onBarcodeKeyboardNext)
                    // Whitespace is stripped from each change, and if the stripped text is longer
                    // than MAX_BARCODE_LENGTH the whole change is dropped, so the field keeps its
                    // old value.
                    DesignSystemTextField(
                        value = barcodeValue,
                        onValueChange = { newValue ->
                            val cleaned = newValue.annotatedString.text
                                .filter { !it.isWhitespace() }
                            if (cleaned.length <= MAX_BARCODE_LENGTH) {
                                val newText = cleaned
                                val isEdit = newText == barcodeValue.annotatedString.text
                                // The incoming value, with its selection, is kept only when
                                // nothing was stripped; otherwise the caret goes to the end, so
                                // pasting "12 34" gives "1234" with the caret at 4.
                                barcodeValue = if (newText == newValue.annotatedString.text) {
                                    newValue
                                } else {
                                    newText.toFieldValue()
                                }
                                if (!isEdit) {
                                    barcodeErrorDismissed = true
                                    props.onBarcodeChange(newText)
                                }
                            }
                        },
                        label = stringResource(R.string.barcode_barcode),
                        keyboardActions = barcodeKeyboardActions,
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next,
                        ),
                        isError = effectiveBarcodeError != null,
                        modifier = Modifier.fillMaxWidth(),
                        requester = barcodeFocusRequester,
                    )
                    // Line under the barcode field holding the error on the left and the character
                    // count on the right.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        if (effectiveBarcodeError != null) {
                            ErrorText(
                                text = effectiveBarcodeError,
                                modifier = Modifier.weight(1f),
                            )
                        } else {
                            // Takes the error's place so the count stays pushed to the right edge
                            // when there is no error.
                            Spacer(Modifier.weight(1f))
                        }
                        // Counts the local field text after whitespace removal, so it matches what
                        // was sent to onBarcodeChange, for example "8" for an eight-character
                        // barcode.
                        DesignSystemText(
                            text = barcodeValue.annotatedString.text.length.toString(),
                            style = DesignSystemTypography.Style.Text4,
                            color = DesignSystemTypography.Color.Tertiary,
                        )
                    }
                }
            }
        }
    }

    /**
     * Helper text in the critical color, used under both the seat field and the barcode field;
     * callers may pass a weight modifier to share the row with the counter.
     */
    @Composable
    public fun ErrorText(text: String, modifier: Modifier = Modifier) {
        DesignSystemHelperText(
            text = text,
            color = DesignSystemTypography.Color.Critical,
            modifier = modifier,
        )
    }
}
