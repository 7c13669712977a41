/*
 * Draws the search screen in Compose: a bar with a back or search icon and a text field, a
 * divider, and a body that crossfades between a network error, a generic error and the result
 * list. SearchScreen owns one LazyListState and passes it to SearchContent, so the field's focus
 * callback can scroll that same list to its top, and any user scroll can drop focus and the
 * keyboard. SearchContent maps presentation list items into the autocomplete view's item types and
 * slides a rate-limit banner in below the list. SearchField keeps its own TextFieldValue, copies
 * outside query changes into it, and calls onRunSearch for each distinct text it holds as well as
 * on the IME search key.
 */
package com.galrotro.android.search.view

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.composite.DesignSystemNetworkErrorState
import com.galrotro.android.search.core.model.SearchResultProps
import com.galrotro.android.search.presentation.SearchContentState
import com.galrotro.android.search.presentation.SearchFilter
import com.galrotro.android.search.presentation.SearchListItem
import com.galrotro.android.search.presentation.SearchProps
import com.galrotro.android.search.presentation.SearchSection
import com.galrotro.android.search.presentation.SearchTransientError
import com.galrotro.android.search.view.autocomplete.SearchAutocompleteComposables
import com.galrotro.android.utilities.datetime.EventDateFormatter
import kotlinx.coroutines.launch

/**
 * Search screen: a search bar (back arrow or search icon, then the text field), a divider, and the
 * content crossfading over [SearchProps.contentState]. [autoFocusTick] is handed to [SearchField].
 */
@Composable
internal fun SearchScreen(
    props: SearchProps,
    eventDateFormatter: EventDateFormatter.Impl,
    onItemClick: (SearchResultProps) -> Unit,
    autoFocusTick: Int,
    onBackClick: (() -> Unit)?,
    applyStatusBarInset: Boolean,
    modifier: Modifier = Modifier
) {
    // Created here rather than in SearchContent, so it stays remembered while the body shows an
    // error state, and so it can be shared with the field's onFocused scroll.
    val listState = rememberLazyListState()
    // Scope tied to this composition; coroutines launched from onFocused are cancelled if the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Any user scroll clears focus and dismisses the IME.
    LaunchedEffect(listState.isScrollInProgress) {
        // The effect restarts each time the flag flips, and only the flip to true acts, so the end
        // of a scroll leaves focus alone. The keyboard controller can be null, hence the safe
        // call.
        if (listState.isScrollInProgress) {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }

    // Clear focus and dismiss the IME on ON_PAUSE.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        // Runs on every ON_PAUSE, so returning to the screen starts with no focus and no keyboard
        // unless the user taps the field or autoFocusTick changes.
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    // Status bar padding comes before all children, so with applyStatusBarInset true the search
    // bar starts below the status bar; otherwise the modifier is left unchanged.
    Column(
        modifier = modifier.fillMaxSize()
            .then(if (applyStatusBarInset) Modifier.statusBarsPadding() else Modifier)
    ) {
        // Search bar: back arrow (or search icon) + field.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = DesignSystemTheme.dimensions.contentVerticalMargin)
                .background(
                    color = DesignSystemTheme.colors.backgroundSecondary,
                    shape = RoundedCornerShape(6.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 48dp touch target that is clickable only when onBackClick is non-null, so the
            // search-icon variant takes no clicks.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .then(
                        if (onBackClick != null) Modifier.clickable(onClick = onBackClick)
                        else Modifier
                    ),
                contentAlignment = Alignment.Center
            ) {
                // When a back handler exists, the back arrow gets a spoken label; otherwise the
                // search icon is decorative, and its null content description lets screen readers
                // skip it.
                Icon(
                    painter = painterResource(
                        if (onBackClick != null) R.drawable.sg_ic_arrow_back_white_24dp
                        else R.drawable.ic_sg_search
                    ),
                    contentDescription = if (onBackClick != null) stringResource(R.string.sg_back) else null,
                    tint = DesignSystemTheme.colors.palette.brandPrimary
                )
            }

            // This when is an expression with no else branch, so each SearchFilter value must map
            // to a placeholder string; adding a filter value without a branch does not compile.
            val searchPlaceholderRes = when (props.filter) {
                SearchFilter.ALL -> R.string.search_placeholder
                SearchFilter.EVENTS -> R.string.search_placeholder_events
                SearchFilter.PERFORMERS -> R.string.search_placeholder_performers
                SearchFilter.VENUES -> R.string.search_placeholder_venues
            }
            // The field shows props.query, with null shown as an empty field. On focus the shared
            // list scrolls to item 0, so results are seen from their top while the user types.
            SearchField(
                text = props.query.orEmpty(),
                onQueryChanged = props.onQueryChanged,
                onRunSearch = props.onRunSearch,
                onFocused = {
                    scope.launch { listState.scrollToItem(0) }
                },
                onQueryCleared = props.onQueryCleared,
                focusKey = autoFocusTick,
                placeholderRes = searchPlaceholderRes,
                modifier = Modifier.weight(1f).padding(start = 8.dp)
            )
        }

        DesignSystemDivider(modifier = Modifier.padding(horizontal = 16.dp))

        // Content crossfades over the content state; non-list states use the padded full-size modifier.
        val contentModifier = Modifier.fillMaxSize().padding(horizontal = 20.dp)
        // The two error states have their own layouts, both retrying through props.onRetry. The
        // previous state's content stays composed while the fade runs.
        Crossfade(
            targetState = props.contentState,
            modifier = Modifier.weight(1f),
            label = "searchContentState"
        ) { contentState ->
            when (contentState) {
                SearchContentState.ERROR_NETWORK -> DesignSystemNetworkErrorState(
                    modifier = contentModifier,
                    onClick = props.onRetry
                )

                // The generic error uses the padded full-size modifier and offers a retry.
                SearchContentState.ERROR_GENERIC -> DesignSystemErrorState(
                    painter = null,
                    title = stringResource(R.string.sg_something_went_wrong),
                    description = null,
                    modifier = contentModifier,
                    action = DesignSystemErrorStateAction(
                        label = stringResource(R.string.sg_retry),
                        onClick = props.onRetry
                    )
                )

                // The list gets no padding modifier but does get the screen-level listState, so
                // its scroll position is kept across a round trip through an error state and back.
                SearchContentState.CONTENT -> SearchContent(
                    props = props,
                    eventDateFormatter = eventDateFormatter,
                    onItemClick = onItemClick,
                    listState = listState
                )
            }
        }
    }
}

/**
 * Non-intrusive banner shown while searches are rate limited, with a retry button wired to [onRetry].
 */
@Composable
internal fun RateLimitBanner(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // A full-width strip on the secondary background with the design system's layout margins, and
    // no shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = DesignSystemTheme.colors.backgroundSecondary)
            .paddingLayoutMargins(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The message takes the remaining width through weight(1f), so the retry button keeps its
        // natural size at the end of the row.
        DesignSystemText(
            text = stringResource(R.string.search_error_rate_limited),
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.Secondary,
            modifier = Modifier.weight(1f)
        )
        DesignSystemTextButton(
            size = DesignSystemButtonSize.Small,
            style = DesignSystemButtonStyle.Primary,
            text = stringResource(R.string.sg_retry),
            onClick = onRetry
        )
    }
}

/**
 * Result list built from [SearchProps.items], followed by the rate-limit banner that slides in while
 * [SearchProps.transientError] is [SearchTransientError.RATE_LIMITED].
 */
@Composable
internal fun SearchContent(
    props: SearchProps,
    eventDateFormatter: EventDateFormatter.Impl,
    onItemClick: (SearchResultProps) -> Unit,
    listState: androidx.compose.foundation.lazy.LazyListState,
    modifier: Modifier = Modifier
) {
    // Localized title for each section header.
    val sectionTitles = mapOf(
        SearchSection.TOP to stringResource(R.string.autocomplete_separator_top),
        SearchSection.PERFORMERS to stringResource(R.string.autocomplete_separator_performers),
        SearchSection.EVENTS to stringResource(R.string.autocomplete_separator_events),
        SearchSection.VENUES to stringResource(R.string.autocomplete_separator_venues),
        SearchSection.LISTS to stringResource(R.string.autocomplete_separator_lists),
        SearchSection.RECENTS to stringResource(R.string.previous_searches_and_viewed_events_title),
        SearchSection.SUGGESTIONS to stringResource(R.string.autocomplete_separator_suggestions)
    )
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(modifier = modifier.fillMaxSize()) {
        // Each presentation item becomes the autocomplete view's item of the same kind, with the
        // same key, in the same order. Header titles come from sectionTitles through getValue,
        // which throws NoSuchElementException for a section missing from that map.
        SearchAutocompleteComposables.Content(
            list = ArrayList(props.items.map { item ->
                when (item) {
                    is SearchListItem.Divider ->
                        com.galrotro.android.search.view.autocomplete.SearchListItem.Divider(item.key)

                    is SearchListItem.Header ->
                        com.galrotro.android.search.view.autocomplete.SearchListItem.Header(
                            sectionTitles.getValue(item.section),
                            item.key
                        )

                    is SearchListItem.Result ->
                        com.galrotro.android.search.view.autocomplete.SearchListItem.Result(
                            item.result,
                            item.imageKind,
                            item.isCircleImage,
                            item.showDefaultImageBackground,
                            item.tintDefaultImage,
                            item.isTracking,
                            item.isTrackingEnabled,
                            item.isRecent,
                            item.key
                        )
                }
            }),
            listState = listState,
            eventDateFormatter = eventDateFormatter,
            onItemClick = onItemClick,
            onTrackChanged = props.onTrackChanged,
            onDeleteRecent = props.onDeleteRecent,
            onScroll = remember(keyboardController) {
                {
                    // Hides only the keyboard; clearing focus is left to SearchScreen's scroll
                    // effect. Keying remember on the controller keeps one lambda instance across
                    // recompositions, so Content does not get a new callback each time props
                    // change.
                    keyboardController?.hide()
                }
            },
            modifier = Modifier.weight(1f)
        )
        // Slides down from one full height above its place (offset -it) while fading in, and
        // leaves the same way. It is visible only while transientError is exactly RATE_LIMITED;
        // any other value hides it.
        androidx.compose.animation.AnimatedVisibility(
            visible = props.transientError == SearchTransientError.RATE_LIMITED,
            enter = slideInVertically(initialOffsetY = { -it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
        ) {
            // Retry runs the current query again, and a null query is sent as an empty string.
            RateLimitBanner(
                modifier = Modifier.fillMaxWidth(),
                onRetry = { props.onRunSearch(props.query.orEmpty()) }
            )
        }
    }
}

/**
 * Search text field. Each edit is reported to [onQueryChanged] and the current text is passed to
 * [onRunSearch]; a change of [focusKey] requests focus and shows the keyboard.
 */
@Composable
internal fun SearchField(
    text: String,
    onQueryChanged: (String) -> Unit,
    onRunSearch: (String) -> Unit,
    onFocused: () -> Unit,
    onQueryCleared: () -> Unit,
    focusKey: Int,
    @StringRes placeholderRes: Int,
    modifier: Modifier = Modifier
) {
    // Remembered so the same requester stays attached to the field's modifier across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Seeded from text only on the first composition; later changes to text reach it through the
    // sync effect. The cursor starts after the last character, so text "rock" gives selection
    // 4..4.
    val textFieldState = remember {
        mutableStateOf(
            TextFieldValue(
                text = text ?: "",
                selection = androidx.compose.ui.text.TextRange((text ?: "").length)
            )
        )
    }

    // Keeps the field in sync when the query is changed from outside, cursor at the end.
    androidx.compose.runtime.LaunchedEffect(text) {
        val current = textFieldState.value.text
        val incoming = text
        // An incoming value equal to what the field already holds is skipped. When the parent
        // echoes the user's own edit back through text, the user's cursor and selection are kept
        // instead of being moved to the end.
        if (current != incoming) {
            textFieldState.value = TextFieldValue(
                text = incoming,
                selection = androidx.compose.ui.text.TextRange(incoming.length)
            )
        }
    }

    LaunchedEffect(focusKey) {
        // The effect runs on the first composition and on each new focusKey. Zero or a negative
        // value never takes focus, so a caller that starts at 0 and increments gets one focus
        // request per increment.
        if (focusKey > 0) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // Keyed on the text alone, so cursor or selection moves do not rerun it. It calls onRunSearch
    // on the first composition with the initial text, and again for each text value present when
    // it relaunches, whether typed or synced in from text.
    LaunchedEffect(textFieldState.value.text) {
        onRunSearch(textFieldState.value.text)
    }

    // Selection handles use the brand colour, and selected text gets the same colour at 40% alpha;
    // this applies only inside this provider.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = DesignSystemTheme.colors.palette.brandPrimary,
            backgroundColor = DesignSystemTheme.colors.palette.brandPrimary.copy(alpha = 0.4f)
        )
    ) {
        // Each edit updates local state first and then reports the text to onQueryChanged. If the
        // parent passes the same text back, the sync effect finds it equal and leaves the field
        // alone.
        BasicTextField(
            value = textFieldState.value,
            onValueChange = { value ->
                textFieldState.value = value
                onQueryChanged(value.text)
            },
            enabled = true,
            readOnly = false,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                keyboardController?.hide()
                onRunSearch(textFieldState.value.text)
            }),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.weight(1f)) {
                        // The placeholder is drawn under the inner field in the same Box, only
                        // while the local text is empty. It disappears on the first typed
                        // character, even before the parent updates text.
                        if (textFieldState.value.text.isEmpty()) {
                            DesignSystemText(
                                text = stringResource(placeholderRes),
                                style = DesignSystemTypography.Style.Text2,
                                color = DesignSystemTypography.Color.Secondary
                            )
                        }
                        innerTextField()
                    }
                    // The clear button appears only for non-empty text. onQueryCleared does not
                    // touch local state, so the field empties only once the parent passes an empty
                    // text, which the sync effect then copies in.
                    if (textFieldState.value.text.isNotEmpty()) {
                        IconButton(onClick = onQueryCleared) {
                            Icon(
                                painter = painterResource(R.drawable.sg_ic_clear_white_24dp),
                                contentDescription = stringResource(com.galrotro.android.R.string.sg_clear),
                                tint = DesignSystemTheme.colors.palette.brandPrimary
                            )
                        }
                    }
                }
            },
            modifier = modifier.focusRequester(focusRequester)
                .fillMaxWidth()
                .onFocusChanged {
                    // onFocusChanged also reports focus loss; only states with hasFocus true call
                    // onFocused, which here scrolls the result list to its top.
                    if (it.hasFocus) {
                        onFocused()
                    }
                }
        )
    }
}
