/*
 * Renders a modal bottom sheet in which the user enters a presale access code, with an image, a
 * title, the code field and either detail text or a list of presales. PresaleAccessCodeBottomSheet
 * hosts SheetContent in the design-system modal layout, and SheetContent routes each field of
 * Props into the smaller composables. The variant of Props decides which sections appear.
 * AccessCodeInput keeps the typed text and the apply button state itself and hands the code out
 * through onApplyAccessCode. It clears the field when a new AppliedCode arrives and swaps the
 * button for errorText while an error is present.
 */
package com.galrotro.android.event.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.utilities.datetime.between
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.listings.ApiPresale
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Groups the sheet's composables under one name; its only state lives in AccessCodeInput's
 * remembered values.
 */
public object ComposePresaleAccessCodeBottomSheet {

    @Suppress("MagicNumber")
    @Composable
    public fun PresaleAccessCodeBottomSheet(
        props: Props,
        sheetState: ModalBottomSheetState,
        appliedCodeInfo: AppliedCode?,
        modifier: Modifier,
    ) {
        // The sheet is laid over an empty main content lambda, so only the sheet itself is drawn.
        // System bar padding is chained after the caller's modifier, so it adds to any padding the
        // caller gave.
        DesignSystemModalBottomSheetLayout(
            state = sheetState,
            sheetContent = {
                SheetContent(
                    modifier.then(Modifier.systemBarsPadding()),
                    props,
                    appliedCodeInfo
                )
            }
        ) {}
    }

    @Suppress("MagicNumber")
    @Composable
    public fun SheetContent(
        modifier: Modifier = Modifier,
        props: Props,
        appliedCodeInfo: AppliedCode?,
    ) {
        // The outer column holds the header fixed while the inner column scrolls, so the title
        // stays visible when the content is taller than the sheet.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetHeader(title = stringResource(id = R.string.access_code))
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PerformerImage(props.imageUrl)
                Title(props.title)
                // Each variant gets its own sections: Body and PresalesList only for
                // PresaleListProps, DetailText only for IndividualPresaleProps. Image, title and
                // code input are shared.
                if (props is Props.PresaleListProps) {
                    Body(props.body)
                }
                // appliedCodeInfo is passed as code, and each new non-null value makes
                // AccessCodeInput clear the field and restore the button label.
                AccessCodeInput(
                    onApplyAccessCode = props.onApplyAccessCode,
                    errorText = props.errorText,
                    clearErrorAction = props.clearErrorAction,
                    code = appliedCodeInfo
                )
                if (props is Props.IndividualPresaleProps) {
                    DetailText(props.detailText)
                }
                if (props is Props.PresaleListProps) {
                    PresalesList(props.presalesListTitle, props.presales, props.presaleClickAction)
                }
            }
        }
    }

    @Composable
    public fun Title(title: String) {
        DesignSystemText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
            text = title,
            style = DesignSystemTypography.Style.Heading4,
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    public fun PerformerImage(imageUrl: String?) {
        Box(
            modifier = Modifier.padding(bottom = 32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A null or blank URL falls back to the lock drawable, so an empty string never
            // reaches SgImage.
            if (imageUrl.isNotNullOrBlank()) {
                SgImage(
                    url = imageUrl,
                    description = null,
                    modifier = Modifier
                        .height(168.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_lock_default),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    alignment = Alignment.Center
                )
            }
        }
    }

    @Suppress("MagicNumber")
    @Composable
    public fun Body(body: String?) {
        // A null body draws nothing. SheetContent always passes PresaleListProps.body, which is
        // non-null, so from there the text always shows.
        if (body != null) {
            DesignSystemText(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                text = body,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Tertiary,
                textAlign = TextAlign.Center
            )
        }
    }

    @Suppress("LongMethod")
    @Composable
    public fun AccessCodeInput(
        onApplyAccessCode: (String) -> Unit,
        errorText: String?,
        clearErrorAction: () -> Unit,
        code: AppliedCode?,
    ) {
        // Only the typed text is saveable and survives recreation. Button text and enabled state
        // use plain remember, so after recreation they start from the default label and false
        // until the effect keyed on the text runs again.
        val codeText = rememberSaveable { mutableStateOf("") }
        val applyingText = stringResource(id = R.string.sg_applying)
        val defaultApplyText = stringResource(id = R.string.sg_apply)
        val applyButtonText = remember { mutableStateOf(defaultApplyText) }
        val applyButtonEnabled = remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current
        val scope = rememberCoroutineScope()

        // The keyboard's Done action and the Apply button share this. It drops focus, disables the
        // button and shows the applying label, then waits 350 ms before it reads codeText.value
        // and hands it on. The button stays disabled on the applying label until a new applied
        // code or an error resets it.
        suspend fun clickAction(focusManager: FocusManager, applyingText: String, onApplyAccessCode: (String) -> Unit, applyButtonEnabled: MutableState<Boolean>, applyButtonText: MutableState<String>, codeText: MutableState<String>) {
            focusManager.clearFocus(force = true)
            applyButtonEnabled.value = false
            applyButtonText.value = applyingText
            delay(350)
            onApplyAccessCode.invoke(codeText.value)
        }

        // Reset values if a code has been applied successfully
        LaunchedEffect(code) {
            // A null code changes nothing, so when the applied code goes back to null the text the
            // user typed is kept.
            if (code != null) {
                // This runs once each time a different applied code is passed in, so later edits
                // are kept. The enabled flag is not reset here; the effect below turns it off once
                // the text becomes empty.
                codeText.value = ""
                applyButtonText.value = defaultApplyText
            }
        }

        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 32.dp)
        ) {
            // Any non-null errorText, even an empty string, picks the critical border color. Null
            // picks the selected-border color.
            Row(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = errorText?.let { DesignSystemTheme.colors.borderCritical } ?: DesignSystemTheme.colors.borderPrimarySelected,
                        shape = MaterialTheme.shapes.small
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The override of subtitle1 and caption reaches only the text field inside this
                // block, and gives it the design-system text styles in the tertiary color.
                MaterialTheme(
                    typography = MaterialTheme.typography.copy(
                        subtitle1 = DesignSystemTheme.typography.text2.textStyle.copy(color = DesignSystemTheme.colors.textTertiary),
                        caption = DesignSystemTheme.typography.text4.textStyle.copy(color = DesignSystemTheme.colors.textTertiary)
                    )
                ) {
                    // weight(1f) gives the field whatever width the button or error text leaves.
                    // Its own borders are transparent, so the Row's border is the only outline
                    // shown. Each edit also calls clearErrorAction, which brings the Apply button
                    // back.
                    OutlinedTextField(
                        modifier = Modifier
                            .weight(1f)
                            .padding(16.dp),
                        value = codeText.value,
                        onValueChange = {
                            codeText.value = it
                            clearErrorAction.invoke()
                        },
                        label = {
                            Text(text = stringResource(id = R.string.promo_code))
                        },
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            cursorColor = DesignSystemTheme.colors.textPrimary,
                            focusedBorderColor = Color.Transparent,
                            unfocusedBorderColor = Color.Transparent,
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                if (applyButtonEnabled.value) {
                                    // The Done key goes through the same enabled check as the
                                    // button. While a submission is waiting, the flag is false, so
                                    // pressing Done again does nothing.
                                    scope.launch {
                                        clickAction(focusManager, applyingText, onApplyAccessCode, applyButtonEnabled, applyButtonText, codeText)
                                    }
                                }
                            }
                        )
                    )
                }
                // Keyed on the text, so the button turns on when there is at least one character
                // and off when the field is empty. For example, typing "A" enables it and deleting
                // it disables it.
                LaunchedEffect(codeText.value) {
                    applyButtonEnabled.value = codeText.value.isNotEmpty()
                }
                // While errorText is non-null, the error message takes the button's place in the
                // row.
                if (errorText == null) {
                    Button(
                        onClick = {
                            scope.launch {
                                clickAction(focusManager, applyingText, onApplyAccessCode, applyButtonEnabled, applyButtonText, codeText)
                            }
                        },
                        modifier = Modifier.padding(end = 10.dp),
                        enabled = applyButtonEnabled.value
                    ) {
                        Text(applyButtonText.value)
                    }
                } else {
                    // Resetting the button during an error means that once clearErrorAction
                    // removes the error, the button comes back enabled with the default label.
                    // Without this it would stay on the applying label.
                    applyButtonEnabled.value = true
                    applyButtonText.value = defaultApplyText
                    DesignSystemText(
                        text = errorText,
                        modifier = Modifier.padding(end = 12.dp),
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Critical,
                    )
                }
            }
        }
    }

    @Composable
    public fun DetailText(detailText: String?) {
        // A null detailText draws neither the divider nor the text.
        // IndividualPresaleProps.detailText is non-null, so from SheetContent both always appear.
        if (detailText != null) {
            Divider()
            // The markdown is turned into styled annotated text at Text2 size before it is drawn
            // in the secondary color.
            val annotatedText = buildDesignSystemAnnotatedTextFromMarkdown(detailText, DesignSystemTypography.Style.Text2)
            DesignSystemText(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 24.dp,
                    end = 20.dp,
                    bottom = 32.dp,
                ),
                text = annotatedText,
                color = DesignSystemTypography.Color.Secondary
            )
        }
    }

    @Composable
    public fun PresalesList(title: String?, presales: List<ApiPresale>?, presaleClickAction: (ApiPresale) -> Unit) {
        // Both a non-blank title and a non-empty list are needed. If either is missing, the whole
        // section is left out, divider included.
        if (!title.isNullOrBlank() && presales.isNotNullOrEmpty()) {
            Divider()
            Column(
                modifier = Modifier.padding(vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
                    text = title,
                    style = DesignSystemTypography.Style.Text2Strong,
                )
                presales?.forEach { presale ->
                    Presale(presale, presaleClickAction)
                }
            }
        }
    }

    @Composable
    public fun Presale(presale: ApiPresale, presaleClickAction: (ApiPresale) -> Unit) {
        // clickable comes before padding, so the tap area covers the padded row and not just its
        // contents.
        Row(
            modifier = Modifier
                .clickable { presaleClickAction.invoke(presale) }
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            SgImage(
                url = presale.iconUrl,
                description = null,
                modifier = Modifier.size(52.dp)
            )
            // The weighted column takes the width between the 52 dp icon and the chevron, so a
            // long date line is cut off with an ellipsis.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    text = presale.title,
                    style = DesignSystemTypography.Style.Text2Strong,
                )
                val context = LocalContext.current
                // When no case applies, the date line is left out and only the title shows.
                val dateText = getPresaleDateText(context, presale.startsAt, presale.expiresAt)
                if (dateText != null) {
                    DesignSystemText(
                        text = dateText,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Tertiary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_presale_chevron),
                contentDescription = null,
                tint = DesignSystemTheme.colors.iconTertiary
            )
        }
    }

    // Describes when the presale ends, starts or ended, relative to now
    @Composable
    private fun getPresaleDateText(context: Context, startDate: Date?, endDate: Date?): String? {
        // now is read on each composition, so the label changes only when this row recomposes, not
        // as time passes.
        val now = Date()
        val dateFormat = dateFormatter(stringResource(id = R.string.listing_presale_date_format))
        // Order matters. The open window is checked first, then a future start, then a past end.
        // For example, a start yesterday and an end tomorrow give the "ends" text with the end
        // date. A start tomorrow gives "starts". A start and end both in the past give "ended". A
        // past start with no end falls through to null.
        return when {
            startDate != null && endDate != null && now.between(startDate, endDate) ->
                context.getString(R.string.listing_presale_date_ends, dateFormat.value(endDate))
            startDate != null && startDate.after(now) ->
                context.getString(R.string.listing_presale_date_starts, dateFormat.value(startDate))
            endDate != null && endDate.before(now) ->
                context.getString(R.string.listing_presale_date_ended, dateFormat.value(endDate))
            else -> null
        }
    }

    /**
     * SheetContent branches on these two variants to decide which sections to show. Shared fields
     * come from BaseProps, and each variant adds only its own content.
     */
    public sealed class Props : BaseProps {
        public data class IndividualPresaleProps(
            val eventId: Long,
            val bottomSheetTitle: String,
            override val imageUrl: String?,
            override val title: String,
            override val onApplyAccessCode: (String) -> Unit,
            override val errorText: String?,
            override val clearErrorAction: () -> Unit,
            val detailText: String,
        ) : Props()

        public data class PresaleListProps(
            val eventId: Long,
            val bottomSheetTitle: String,
            override val imageUrl: String?,
            override val title: String,
            override val onApplyAccessCode: (String) -> Unit,
            override val errorText: String?,
            override val clearErrorAction: () -> Unit,
            val body: String,
            val presalesListTitle: String?,
            val presales: List<ApiPresale>?,
            val presaleClickAction: (ApiPresale) -> Unit
        ) : Props()
    }

    /**
     * Declares the fields both variants provide, so SheetContent can read image, title, callbacks
     * and error from any Props without casting.
     */
    private sealed interface BaseProps {
        val imageUrl: String?
        val title: String
        val onApplyAccessCode: (String) -> Unit
        val errorText: String?
        val clearErrorAction: () -> Unit
    }
}
