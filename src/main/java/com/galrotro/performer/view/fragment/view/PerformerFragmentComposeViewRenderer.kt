/*
 * Renders a performer screen in Compose from AsyncProps. The renderer keeps the current props in
 * Compose state, and the content set in createView switches between loading, failure and success
 * composables whenever render replaces that state. The success path goes through
 * PerformerHeaderAndContent, which stacks a fixed-height header image, a LazyColumn pushed below
 * it by a scroll-driven offset, and a TopAppBar whose background alpha grows as the header scrolls
 * away. A nested scroll connection and the lazy content builder share two remembered scroll
 * values. Failure props are turned into a message chosen by failure kind, and each event row pairs
 * a date card with title and time-and-venue text.
 */
package com.galrotro.performer.view.fragment.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.presentation.props.AsyncProps
import io.reactivex.disposables.Disposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.utilities.DateFormatting
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.successOrNull
import com.galrotro.presentation.props.RetriableProps
import java.util.Locale

/**
 * Holds no view references. props is snapshot state, so each render call recomposes whatever view
 * createView produced.
 */
class PerformerFragmentComposeViewRenderer : PerformerFragmentViewRenderer {

    /**
     * Starts as Loading, so a view created before the first render call shows the spinner.
     */
    private var props: AsyncProps<*, *> by mutableStateOf(AsyncProps.Loading)
    /**
     * The relay is not stored anywhere, so this subscription only ever receives the relay's
     * default Loading value, which it gets at construction.
     */
    val propsDisposable: Disposable = BehaviorRelay.createDefault(AsyncProps.Loading).subscribe {
        props = it
    }

    override fun createView(context: Context, inflater: LayoutInflater, container: ViewGroup?): View {
        return SgComposeView(context).apply {
            // Reading props inside setContent ties this composition to the state. The value is
            // copied into currentProps because a delegated property cannot be smart cast in the
            // branches.
            setContent {
                // Dynamic state-toggling depending on props
                when (val currentProps = props) {
                    // The Success branch passes an empty goBack lambda on to the header's
                    // navigation icon.
                    AsyncProps.Loading -> LoadingUiState()
                    is AsyncProps.Failure -> FailureUiState(currentProps)
                    is AsyncProps.Success -> SuccessUiState(currentProps) {}
                }
            }
        }
    }

    override fun onResume() = Unit
    override fun onPause() = Unit
    override fun onDestroyView() = Unit

    /**
     * Only assigns the state. Compose notices the change and recomposes the content on a later
     * frame.
     */
    override fun render(props: AsyncProps<*, *>) {
        this.props = props
    }
}

/**
 * Calls one slot chosen by the props type, passing the error for Failure and the data for Success.
 * The failure and loading slots draw nothing by default, and any other AsyncProps subtype also
 * draws nothing.
 */
@Composable
fun AsyncPropsContent(
    props: AsyncProps<*, *>,
    failure: @Composable (Any) -> Unit = {},
    loading: @Composable () -> Unit = {},
    contentOnSuccess: @Composable (Any) -> Unit
) {
    when (props) {
        is AsyncProps.Loading -> loading()
        is AsyncProps.Failure -> failure(props.error)
        is AsyncProps.Success -> contentOnSuccess(props.data)
        else -> {
        }
    }
}

/**
 * Does the same dispatch as the composable version, but for lazy-list builders, so callers can add
 * items per state inside a LazyColumn. Note that success comes before failure in this parameter
 * list.
 */
fun LazyListScope.AsyncPropsContent(
    props: AsyncProps<*, *>,
    success: LazyListScope.(payload: Any) -> Unit,
    failure: LazyListScope.(payload: Any) -> Unit = {},
    loading: LazyListScope.() -> Unit = {}
) {
    when (props) {
        is AsyncProps.Loading -> loading()
        is AsyncProps.Failure -> failure(props.error)
        is AsyncProps.Success -> success(props.data)
        else -> {
        }
    }
}

/**
 * Lays out one event row. On the left is a 90dp date card; on the right is a column with the
 * title, ellipsized after two lines, and a time-and-venue line.
 */
@Composable
internal fun Event(
    event: Event,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val dateTime = event.eventDateTime
        // The patterns give day of month, abbreviated month and abbreviated weekday, for example
        // 05, Mar and Tue in an English locale. Only the month and weekday formatters are given
        // the default locale.
        val day = dateFormatter(pattern = "dd")
        val month = dateFormatter(pattern = "MMM", locale = Locale.getDefault())
        val dayName = dateFormatter(pattern = "EEE", locale = Locale.getDefault())

        Card(
            modifier = Modifier
                .requiredWidth(90.dp)
                .padding(12.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = 2.dp,
        ) {
            DateCardContent(
                dateTime = dateTime,
                month = month,
                dayOfMonth = day,
                dayName = dayName
            )
        }

        // Padding is start 0dp and top, end and bottom 12dp, so the text sits right against the
        // card, whose own padding already adds 12dp.
        Column(
            modifier = Modifier.padding(0.dp, top = 12.dp, 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            DesignSystemText(
                content = event.title,
                style = DesignSystemTypography.Style.Text1Strong,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            val venue = event.venueDisplayLocation ?: "Unknown location"
            val context = LocalContext.current

            // Both branches fill the same two-argument format string, and venue is always the
            // second argument. A scheduled event supplies its time from DateFormatting.getTime,
            // while any other DateTime kind supplies the none_header text in the time slot.
            val formatedDate = when (dateTime) {
                is Event.DateTime.ScheduledDateTime -> {
                    context.getString(R.string.performer_screen_event_row_venue)
                        .format(
                            DateFormatting.getTime(context, dateTime.dateTime.time, false),
                            venue
                        )
                }
                else -> {
                    context.getString(R.string.performer_screen_event_row_venue)
                        .format(context.getString(R.string.none_header), venue)
                }
            }

            DesignSystemText(
                content = formatedDate,
                style = DesignSystemTypography.Style.Text1,
            )

        }

    }
}

@Composable
internal fun FailureUiState(
    failure: AsyncProps.Failure,
) {
    // Expects failure.error to be a RetriableProps wrapping GalroTroApiFailureProps. The cast
    // fails at runtime for any other error type.
    val failureProps = (failure.error as RetriableProps<GalroTroApiFailureProps>)
        .data
        .failureProps

    // Generic and timeout failures use string resources. An API-driven failure shows the API's
    // message and falls back to the generic text when that message is null.
    val failureText = when (failureProps) {
        GalroTroApiFailureProps.Props.Generic -> stringResource(id = R.string.network_error_generic_error)
        GalroTroApiFailureProps.Props.Timeout -> stringResource(id = R.string.network_error_timeout)
        is GalroTroApiFailureProps.Props.ApiDriven -> {
            failureProps.apiError.verboseMessageOrMessageIfEmpty
                ?: stringResource(id = R.string.network_error_generic_error)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The url is null, so the image comes only from the painter, which is the no-connection
        // drawable from common_module.
        SgImage(
            url = null,
            contentDescription = null,
            painter = painterResource(id = common_module.R.drawable.network_error_no_connection),
        )
        DesignSystemText(
            content = failureText,
            style = DesignSystemTypography.Style.Text1,
        )
    }
}

@Composable
internal fun LoadingUiState(
    modifier: Modifier = Modifier
) {
    CircularProgressIndicator(modifier = modifier)
}

@Composable
internal fun PerformerHeaderAndContent(
    props: AsyncProps<*, *>,
    goBack: () -> Unit,
    content: LazyListScope.() -> Unit
) {
    // A title exists only on Success, whose data is expected to be a PerformerScreen. Loading and
    // failure leave the title null.
    val performerName = when (props) {
        is AsyncProps.Success -> {
            (props.data as PerformerScreen).performerInfo.performerName
        }
        else -> null
    }

    // successOrNull gives null unless props is Success, so the header image gets a null url while
    // loading or after a failure.
    val imageUrl = (props.successOrNull() as PerformerScreen?)?.performerInfo?.performerImage?.mongo
    val headerHeight = 160.dp
    // Converted to pixels so that the offset and the fade fraction below use the same unit as
    // scroll deltas. At a density of 2.0, 160dp becomes 320px.
    val headerHeightPx = with(LocalDensity.current) { headerHeight.roundToPx().toFloat() }
    // Both values are passed to the nested scroll connection and to performerLazyContent, so the
    // two read the same remembered state across recompositions.
    val scrollValue = remember { mutableStateOf(0.0f) }
    val scrollItem = remember { mutableStateOf(0.0f) }
    // Nested scroll connection that tracks the scroll offset used to move the content below the header.
    val nestedScrollConnection = remember {
        // remember has no keys, so the connection is created once and keeps the pixel height from
        // the first composition.
        performerHeaderNestedScrollConnection(headerHeightPx, scrollItem, scrollValue)
    }

    Box(
        modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
        contentAlignment = Alignment.TopStart
    ) {

        Column(modifier = Modifier.fillMaxWidth(1f)) {
            SgImage(
                url = imageUrl,
                modifier = Modifier.fillMaxWidth(1f).height(headerHeight),
                contentDescription = null,
                painter = painterResource(id = R.drawable.fullscreen_view_placeholder),
                scale = ContentScale.FillBounds
            )
        }

        // The list's top sits at the header height plus scrollValue. With a 320px header and a
        // scrollValue of -120, the list starts 200px from the top, overlapping the image.
        val bottomContentPadding = IntOffset(0, headerHeightPx.toInt() + scrollValue.value.toInt())

        // Main Content
        Box(
            modifier = Modifier
                .fillMaxHeight(1f)
                .fillMaxWidth()
                .offset { bottomContentPadding },
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface, RectangleShape)
                    .fillMaxHeight()
                    .fillMaxWidth()
            ) {
                performerLazyContent(content, headerHeightPx, scrollValue, scrollItem)
            }
        }


        // This is the share of the header scrolled away: with a 320px header, a scrollValue of
        // -160 gives 0.5. Multiplying by 255 and masking to one byte turns 0.5 into an alpha of
        // 127. The red, green and blue bytes are all 0xFF, so the bar is white at that alpha.
        val animationFraction = (0f - scrollValue.value) / headerHeightPx
        val animationValue = (animationFraction * 255).toInt() and 0xFF
        val color = Color((animationValue shl 24) or 0xFF0000 or 0xFF00 or 0xFF)
        // Drawn last in the Box so it sits above the image and the list. The title gets the same
        // fraction so it can follow the fade.
        TopAppBar(
            title = { headerTitle(animationFraction, performerName) },
            navigationIcon = { headerNavigationIcon(goBack) },
            actions = { headerActions(props) },
            backgroundColor = color
        )
    }
}

@Composable
internal fun SectionHeader(text: String) {
    // A Heading1 text with 12dp padding on every side.
    DesignSystemText(
        modifier = Modifier.padding(12.dp),
        content = text,
        style = DesignSystemTypography.Style.Heading1
    )
}

@Composable
internal fun SuccessUiState(
    props: AsyncProps.Success,
    goBack: () -> Unit
) {
    // Insets the screen by both the navigation bar and the status bar, then fills the header's
    // list with successListContent for these props.
    Box(
        modifier = Modifier.navigationBarsPadding().statusBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        PerformerHeaderAndContent(props = props, goBack = goBack) {
            successListContent(props)
        }
    }
}
