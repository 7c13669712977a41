/*
 * Renders a modal bottom sheet where a user enters a presale access code, shown with an image, a
 * title and either a detail text or a tappable list of presales. PresaleAccessCodeBottomSheet
 * composes nothing without props and otherwise hands SheetContent to the design-system sheet
 * layout. SheetContent stacks the fixed sections and then picks the extra ones by which Props
 * subclass it received. The typed code stays inside AccessCodeInput and leaves only through
 * applyAction. The caller answers by passing a new errorText in the props or a non-null
 * AppliedCode, which drive the border, the button and the field reset. Each presale row gets its
 * subtitle by comparing that presale's start and end dates with the current time.
 */
package com.galrotro.android.event.ui.hybrid

import android.annotation.SuppressLint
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.galrotro.android.api.listings.model.ApiPresale
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

object ComposePresaleAccessCodeBottomSheet {

    @Composable
    fun PresaleAccessCodeBottomSheet(props: Props?, modalBottomSheetState: ModalBottomSheetState, appliedCode: AppliedCode?) {
        // With null props no layout is composed at all, so the passed sheet state has nothing of
        // this sheet to show.
        if (props != null) {
            DesignSystemModalBottomSheetLayout(
                modalBottomSheetState,
                {
                    // appliedCode is passed through unchanged so AccessCodeInput can key an effect
                    // on it and reset itself when the caller reports a newly applied code.
                    SheetContent(props = props, appliedCode = appliedCode)
                }
            ) {}
        }
    }

    @Composable
    fun SheetContent(modifier: Modifier = Modifier, props: Props, appliedCode: AppliedCode?) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header sits outside the scrolling column, so it stays in place while the image,
            // input and lists below it scroll.
            BottomSheetHeader(title = props.bottomSheetTitle)

            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                PerformerImage(imageUrl = props.imageUrl)
                Title(title = props.title)
                // Only the list variant carries a body, and it appears between the title and the
                // code input.
                if (props is Props.PresaleListProps) {
                    Body(body = props.body)
                }
                AccessCodeInput(
                    applyAction = props.applyAction,
                    errorText = props.errorText,
                    clearErrorAction = props.clearErrorAction,
                    accessCode = appliedCode
                )
                // Props is sealed with these two subclasses, so a sheet gets either the detail
                // text under the input or the presale list, never both.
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
    fun PerformerImage(imageUrl: String?) {
        Box(
            modifier = Modifier.padding(bottom = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            // A URL passing isNotNullOrBlank is loaded cropped into a full-width band 168dp high;
            // otherwise the local lock drawable is shown with extra top padding in its place.
            if (imageUrl.isNotNullOrBlank()) {
                SgImage(
                    url = imageUrl,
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

    @Composable
    fun Title(title: String?) {
        // A null title is drawn as empty text, so the heading keeps its padding and spacing rather
        // than disappearing.
        DesignSystemText(
            style = DesignSystemTypography.Style.Heading4,
            text = title.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun Body(body: String?) {
        // With a null body nothing is composed, so no empty padded row is left behind.
        body?.let {
            DesignSystemText(
                text = body,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Tertiary,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun DetailText(detailText: String?) {
        // The divider is composed only together with the text, so a missing detail text leaves no
        // stray divider.
        detailText?.let {
            Divider()
            DesignSystemText(
                text = detailText,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
                modifier = Modifier
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 32.dp)
            )
        }
    }

    @SuppressLint("GalroTroMaterialReplacementComposable")
    @Composable
    fun AccessCodeInput(
        applyAction: (String) -> Unit,
        errorText: String?,
        clearErrorAction: () -> Unit,
        accessCode: AppliedCode?
    ) {
        // The typed code uses rememberSaveable and survives activity recreation, while the label
        // and enabled flags below use plain remember and start over at their defaults after
        // recreation.
        var codeText by rememberSaveable { mutableStateOf("") }
        // Both labels are resolved here during composition, because stringResource cannot be
        // called from the coroutine in which clickAction runs.
        val defaultLabelText = stringResource(R.string.sg_apply)
        val applyingLabelText = stringResource(R.string.sg_applying)
        // The default label is captured once when first remembered; later writes to this state
        // come from clickAction, the accessCode effect and the error branch.
        val buttonLabelText = remember { mutableStateOf(defaultLabelText) }
        // It starts disabled; the effect keyed on codeText below sets the real value after the
        // first composition.
        val buttonEnabled = remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()

        // Shared by the button and the keyboard Done action. It disables the button first, so
        // another tap or Done during the wait starts no second submit. It then shows the applying
        // label and drops focus, and waits 350 ms. Only then does it call applyAction, which gets
        // whatever codeText holds at that moment.
        suspend fun clickAction() {
            buttonEnabled.value = false
            buttonLabelText.value = applyingLabelText
            focusManager.clearFocus(force = true)
            delay(350)
            applyAction(codeText)
        }

        // When the user applies an access code, and they need to go re-enter another code, clear
        // field and reset the buttonLabelText so the text isn't stuck in the 'Applying..." state
        LaunchedEffect(accessCode) {
            // This runs when accessCode changes, not on every recomposition, so the user can type
            // another code after one has been applied.
            if (accessCode != null) {
                // Emptying the text also makes the codeText effect below disable the button, so
                // after a successful apply the button stays off until a new code is typed.
                codeText = ""
                buttonLabelText.value = defaultLabelText
            }
        }

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 32.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .border(
                        1.dp,
                        when {
                            // The outline covers the whole row, field and button alike, and turns
                            // critical whenever the props carry any errorText, including an empty
                            // one.
                            errorText == null -> DesignSystemTheme.colors.borderPrimarySelected
                            else -> DesignSystemTheme.colors.borderCritical
                        },
                        MaterialTheme.shapes.small
                    )
            ) {
                // The Material text field reads subtitle1 and caption from the theme for its text
                // and label, so this local theme swaps in design-system text styles in the
                // tertiary colour for this field only.
                MaterialTheme(
                    typography = MaterialTheme.typography.copy(
                        subtitle1 = DesignSystemTheme.typography.text2.textStyle.copy(
                            color = DesignSystemTheme.colors.textTertiary
                        ),
                        caption = DesignSystemTheme.typography.text4.textStyle.copy(
                            color = DesignSystemTheme.colors.textTertiary
                        )
                    )
                ) {
                    // This calls the overload taking text and callbacks, not this function again.
                    // Each keystroke stores the text and calls clearErrorAction, so a shown error
                    // is dropped as soon as the user edits. Done submits only when the button
                    // would accept a tap and the text is not blank, so the keyboard follows the
                    // same rules as the button.
                    AccessCodeInput(
                        text = codeText,
                        onValueChanged = {
                            codeText = it
                            clearErrorAction.invoke()
                        },
                        onDone = {
                            if (buttonEnabled.value && codeText.isNotBlank()) {
                                coroutineScope.launch {
                                    clickAction()
                                }
                            }
                        },
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(end = 8.dp),
                    )
                }

                // Keyed on codeText, so it reruns after each change: "" or "   " disables the
                // button, while "A1" enables it.
                LaunchedEffect(codeText) {
                    if (codeText.isBlank()) {
                        buttonEnabled.value = false
                    } else {
                        buttonEnabled.value = true
                    }
                }

                // If there is an error, the button is hidden and the error text is shown instead.
                if (errorText == null) {
                    // Each tap launches clickAction in the composition's scope, so the delay and
                    // the apply call run off the click handler.
                    Button(
                        onClick = {
                            coroutineScope.launch {
                                clickAction()
                            }
                        },
                        enabled = buttonEnabled.value,
                        modifier = Modifier.padding(end = 10.dp)
                    ) {
                        // The MutableState itself is passed, so the label reads its value while it
                        // composes.
                        AccessCodeInputButtonLabel(buttonLabelText)
                    }
                } else {
                    buttonEnabled.value = true
                    buttonLabelText.value = defaultLabelText
                    DesignSystemText(
                        text = errorText,
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Critical,
                        modifier = Modifier.padding(end = 12.dp)
                    )
                }
            }
        }
    }

    /**
     * The code field itself: a password-style field, labelled as a promo code, whose keyboard Done
     * action submits.
     */
    @Composable
    fun AccessCodeInput(
        text: String,
        onValueChanged: (String) -> Unit,
        onDone: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Its own borders are transparent because the enclosing Row draws the single outline
        // around field and button.
        OutlinedTextField(
            modifier = modifier,
            value = text,
            onValueChange = onValueChanged,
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
                onDone = { onDone() }
            )
        )
    }

    /**
     * The apply button's label: the default label, or the applying one while a code is submitted.
     */
    @Composable
    fun AccessCodeInputButtonLabel(label: MutableState<String>) {
        Text(text = label.value)
    }

    /**
     * The branches are tried in order. If both dates are set and DateHelper finds now inside them,
     * the ends text shows the expiry date. Otherwise a start later than now gives the starts text,
     * and an expiry before now gives the ended text. Anything else returns null, for example a
     * past start with no expiry, or only a future expiry, and the row then shows no subtitle.
     */
    private fun presaleSubtitle(context: Context, startsAt: Date?, expiresAt: Date?): String? {
        // One instant is read, so every branch compares against the same time.
        val now = Date()
        return when {
            startsAt != null && expiresAt != null && DateHelper.isDateInRange(startsAt, expiresAt, now) -> {
                context.getString(
                    R.string.listing_presale_date_ends,
                    DateHelper.getPresaleDateString(expiresAt)
                )
            }

            startsAt != null && startsAt.after(now) -> {
                context.getString(
                    R.string.listing_presale_date_starts,
                    DateHelper.getPresaleDateString(startsAt)
                )
            }

            expiresAt != null && expiresAt.before(now) -> {
                context.getString(
                    R.string.listing_presale_date_ended,
                    DateHelper.getPresaleDateString(expiresAt)
                )
            }

            else -> null
        }
    }

    @Composable
    fun PresalesList(presalesListTitle: String?, presales: List<ApiPresale>?, presaleClickAction: (presale: ApiPresale) -> Unit) {
        // The divider, title and rows are dropped together unless the title passes
        // isNotNullOrBlank and the list passes isNotNullOrEmpty.
        if (presalesListTitle.isNotNullOrBlank() && presales.isNotNullOrEmpty()) {
            Divider()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(vertical = 24.dp)
            ) {
                DesignSystemText(
                    style = DesignSystemTypography.Style.Text2Strong,
                    text = presalesListTitle.orEmpty(),
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 8.dp)
                )
                presales?.let {
                    // Rows appear in list order, and a plain forEach inside a scrolling Column
                    // composes every row, not just the visible ones.
                    presales.forEach {
                        Presale(presale = it, presaleClickAction = presaleClickAction)
                    }
                }
            }
        }
    }

    @Composable
    fun Presale(presale: ApiPresale, presaleClickAction: (presale: ApiPresale) -> Unit) {
        // clickable comes before padding, so the whole padded row, not just its content, responds
        // to a tap with the row's presale.
        Row(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable { presaleClickAction.invoke(presale) }
                .padding(horizontal = 20.dp, vertical = 10.dp)
        ) {
            // The icon is fixed at 52dp square, with 20dp spacing to the text column and chevron.
            SgImage(
                url = presale.iconUrl,
                modifier = Modifier.size(52.dp)
            )
            // weight(1f) gives the text the width between the icon and the chevron, which is why
            // the subtitle is cut to one ellipsized line.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    text = presale.title,
                    style = DesignSystemTypography.Style.Text2Strong
                )

                val context = LocalContext.current
                // The subtitle is worked out on each composition against the current time, so it
                // changes only when the row recomposes.
                val subtitle = presaleSubtitle(context, presale.startsAt, presale.expiresAt)
                subtitle?.let {
                    DesignSystemText(
                        text = subtitle,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Tertiary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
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

    /**
     * These are the fields every sheet variant supplies and that SheetContent and AccessCodeInput
     * read without knowing the subclass.
     */
    interface BaseProps {
        val bottomSheetTitle: String
        val imageUrl: String?
        val title: String
        /**
         * Receives the field's raw text after the submit delay; blank text never reaches it,
         * because both triggers check the enabled state first.
         */
        val applyAction: (String) -> Unit
        /**
         * Any non-null value puts the input in its error state: critical border, the error text in
         * place of the button, and the button state reset to enabled with the default label.
         */
        val errorText: String?
        val clearErrorAction: () -> Unit
    }

    /**
     * Being sealed, Props has only the two subclasses below, which is what SheetContent's
     * is-checks rely on.
     */
    sealed class Props : BaseProps {
        /**
         * Props for a single presale; [detailText] is shown below the access code input.
         */
        data class IndividualPresaleProps(
            val eventId: Long,
            override val bottomSheetTitle: String,
            override val imageUrl: String?,
            override val title: String,
            override val applyAction: (String) -> Unit,
            override val errorText: String?,
            override val clearErrorAction: () -> Unit,
            val detailText: String,
        ) : Props()

        /**
         * Props for one or more presales; [body] and a list of [presales] are shown.
         */
        data class PresaleListProps(
            val eventId: Long,
            override val bottomSheetTitle: String,
            override val imageUrl: String?,
            override val title: String,
            override val applyAction: (String) -> Unit,
            override val errorText: String?,
            override val clearErrorAction: () -> Unit,
            val body: String,
            val presalesListTitle: String?,
            val presales: List<ApiPresale>?,
            val presaleClickAction: (ApiPresale) -> Unit
        ) : Props() {
            /**
             * Only the image, the callbacks and the list data come from the caller. The event id
             * is 0, the sheet title, title and body are fixed strings, and errorText is null, so a
             * sheet built this way starts without an error.
             */
            constructor(
                imageUrl: String?,
                applyAction: (String) -> Unit,
                clearErrorAction: () -> Unit,
                presalesListTitle: String?,
                presales: List<ApiPresale>?,
                presaleClickAction: (ApiPresale) -> Unit
            ) : this(
                eventId = 0L,
                bottomSheetTitle = "Access code",
                imageUrl = imageUrl,
                title = "Shawn Mendes: Wonder, The World Tour",
                applyAction = applyAction,
                clearErrorAction = clearErrorAction,
                body = "Tickets will go on sale to the general public at 10 AM ET on January 21, 2022.",
                errorText = null,
                presalesListTitle = presalesListTitle,
                presaleClickAction = presaleClickAction,
                presales = presales
            )
        }
    }
}
