/*
 * Builds the large header shown above event tickets: a 480 dp box whose bottom holds a centered
 * title, an optional date/time line and an optional venue line. EventTicketsHeaderView reads the
 * ticket content from its props and maps it through mapEventTicketContentToProps into text-only
 * props, recomputing only when the content changes. It passes them to
 * EventTicketsLargeCardTextView, which first lays out the title invisibly to learn whether it
 * wraps. On the following composition it may split the title into two single-line texts.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.secondaryDisplayText
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object EventTicketsHeaderComposables {

  data class EventTicketsHeaderProps(
    val onHelpClick: (() -> Unit)?,
    val onCloseClick: (() -> Unit)?,
    val data: EventTicketContent?,
    val eventTitle: String?,
    val isScrolledState: Boolean
  ) {

    /**
     * Shorter form for callers that only close the header: help callback and event title are null
     * and isScrolledState is false.
     */
    constructor(
      onCloseClick: (() -> Unit)?,
      content: EventTicketContent?,
    ) : this(null, onCloseClick, content, null, false)

    /**
     * Display-ready strings for the header text; any null string is left out of the title or hides
     * its line.
     */
    data class EventTicketsLargeCardTextViewProps(
      val primaryTitleText: String?,
      val secondaryTitleText: String?,
      val dateTimeText: String?,
      val infoText: String?,
      val allLabelsOpaque: Boolean
    )
  }

  @JvmStatic
  fun mapEventTicketContentToProps(
    context: Context,
    content: EventTicketContent
  ): EventTicketsHeaderProps.EventTicketsLargeCardTextViewProps {
    val displayInfo = content.displayInfo
    // Prefers shortTitle and falls back to title only when shortTitle is null.
    val displayTitle = displayInfo?.run { shortTitle ?: title }
    val layeredImageDisplay = displayInfo?.layoutStyles?.layeredImage

    val primaryText = when (displayInfo?.layout) {
      EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
        // With a layered image, eventTitleOverride replaces the primary title whenever it is
        // non-null.
        layeredImageDisplay?.eventTitleOverride ?: displayTitle?.primary
      }

      else -> {
        displayTitle?.primary
      }
    }

    val secondaryText = when (displayInfo?.layout) {
      EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
        // The secondary text is dropped whenever an override exists, because the override replaces
        // the whole title; for example, override "Finals" gives primary "Finals" and secondary
        // null.
        if (layeredImageDisplay?.eventTitleOverride == null && displayTitle != null) {
          displayTitle.secondaryDisplayText(context.resources)
        } else {
          null
        }
      }

      else -> {
        displayTitle?.secondaryDisplayText(context.resources)
      }
    }

    val dateTimeText = content.schedule?.getFormattedLocalDatetime(context)
    val infoText = content.venue?.name
    // No layered image styles means labels are not all opaque.
    val allOpaque = layeredImageDisplay?.allLabelsOpaque ?: false

    return EventTicketsHeaderProps.EventTicketsLargeCardTextViewProps(
      primaryText, secondaryText, dateTimeText, infoText, allOpaque
    )
  }

  @Composable
  fun EventTicketsHeaderView(
    props: EventTicketsHeaderProps,
    modifier: Modifier,
  ) {
    val data = props.data
    val context = LocalContext.current

    Box(
      modifier = modifier
        .fillMaxWidth()
        .height(480.dp),
      contentAlignment = Alignment.TopStart
    ) {
      // Keyed only on data, so the mapping reruns when the ticket content changes and not on every
      // recomposition.
      val headerProps = remember(data) {
        data?.let { mapEventTicketContentToProps(context, it) }
      }

      // With null content nothing is drawn and the box stays empty at its fixed height.
      headerProps?.let { props ->
        EventTicketsLargeCardTextView(
          props = props,
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .paddingLayoutMargins(),
        )
      }
    }
  }

  @Composable
  internal fun EventTicketsLargeCardTextView(
    modifier: Modifier,
    props: EventTicketsHeaderProps.EventTicketsLargeCardTextViewProps,
  ) {
    val primaryTitleText = props.primaryTitleText
    val infoText = props.infoText
    val dateTimeText = props.dateTimeText
    val secondaryTitleText = props.secondaryTitleText
    // Null parts are skipped before joining, so "Finals" with "Game 3" gives "Finals Game 3" and a
    // missing secondary gives just "Finals".
    val title = listOfNotNull(
      primaryTitleText,
      secondaryTitleText,
    ).joinToString(" ")
    // Keyed on title so that a new title resets the flag to false and is measured again from a
    // one-piece layout.
    val isTitle2Lines = remember(title) {
      mutableStateOf(false)
    }

    val headingStyle = DesignSystemTypography.Style.Heading2
    val textColor = DesignSystemTypography.Color.PrimaryAlt

    Column(
      modifier = modifier.then(Modifier.fillMaxWidth()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Both texts sit in the same Box, so the invisible copy overlaps the visible title and still
      // takes up layout space.
      Box(modifier = Modifier.testTag("event_tickets_header_title")) {
        // Invisible copy of the title, measured to decide whether it wraps to two lines
        DesignSystemText(
          text = title,
          modifier = Modifier.alpha(0f),
          style = headingStyle,
          color = textColor,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          onTextLayout = {
            isTitle2Lines.value = it.lineCount > 1
          }
        )

        // The joined title is shown when it fits on one line or when either part is missing,
        // because splitting needs both parts. If "Finals Game 3" wraps, the primary and secondary
        // parts each get their own single line instead of breaking mid-phrase.
        if (!isTitle2Lines.value || primaryTitleText == null || secondaryTitleText == null) {
          DesignSystemText(
            text = title,
            style = headingStyle,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
          )
        } else {
          Column(
            modifier = Modifier
              .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            // Each part is capped at one line and ellipsized, so the split title never exceeds two
            // lines.
            DesignSystemText(
              modifier = Modifier.fillMaxWidth(),
              text = props.primaryTitleText,
              style = headingStyle,
              color = textColor,
              textAlign = TextAlign.Center,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
            )
            DesignSystemText(
              modifier = Modifier.fillMaxWidth(),
              text = props.secondaryTitleText,
              style = headingStyle,
              color = textColor,
              textAlign = TextAlign.Center,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
            )
          }
        }
      }

      // The gap below the title is added only when at least one line under it will be drawn, so a
      // title-only header has no trailing space.
      if (dateTimeText.isNotNullOrEmpty() || infoText.isNotNullOrEmpty()) {
        Spacer(
          modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)
        )
      }

      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // Date/time and venue lines each appear only when their text is neither null nor empty;
        // orEmpty supplies the non-null String the text call takes.
        if (dateTimeText.isNotNullOrEmpty()) {
          DesignSystemText(
            text = props.dateTimeText.orEmpty(),
            style = DesignSystemTypography.Style.Text2,
            color = textColor,
            textAlign = TextAlign.Center,
          )
        }

        if (infoText.isNotNullOrEmpty()) {
          DesignSystemText(
            text = props.infoText.orEmpty(),
            style = DesignSystemTypography.Style.Text2,
            color = textColor,
            textAlign = TextAlign.Center,
          )
        }
      }
    }
  }
}
