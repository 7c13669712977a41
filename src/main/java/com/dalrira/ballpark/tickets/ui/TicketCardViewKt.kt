/*
 * Renders one ticket as a card with a white barcode panel on top and, below it, a background image
 * overlaid with seat labels, up to four detail cells and a terms button. TicketCardView stacks
 * TicketBarcodeView above a Box that layers TicketCardBackground under a column of SeatInfoView
 * and TicketDetailsView. TicketBarcodeView gets a BarcodeMessageViewModel scoped to the ticket id,
 * writes the ticket into its ticketFlow, and collects barcodeMessages into BarcodeView. The
 * barcode and the screenshot notice are hidden for embargoed, forwarded or bad-format barcodes,
 * but the barcode display text is always shown. Taps on the terms button go back to the caller
 * through onClick.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.dalrira.ballpark.tickets.domain.Barcode
import com.dalrira.ballpark.tickets.domain.Ticket
import com.dalrira.ballpark.tickets.ui.components.BarcodeFormatSelector
import com.dalrira.ballpark.tickets.ui.components.BarcodeView
import com.dalrira.ballpark.tickets.ui.components.shared.nonScaledSp
import com.galrotro.android.R

/**
 * Shows an uppercased label above its value and skips either text when it is blank. Test tags come
 * from the raw label, so a label "Row" yields the tags "Row", "RowLabel" and "RowValue".
 */
@Composable
fun LabelValueColumn(modifier: Modifier, textColor: Color, label: String, value: String) {
    Column(
        modifier = modifier
            .wrapContentWidth()
            .padding(horizontal = 10.dp)
            .testTag(label),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A blank label drops only the label text; the value can still render alone.
        if (label.isNotBlank()) {
            Text(
                text = label.uppercase(),
                color = textColor, modifier = Modifier.testTag(label + "Label"),
                textAlign = TextAlign.Center,
                letterSpacing = (0.45).sp,
                style = MaterialTheme.typography.h6,
            )
        }
        if (value.isNotBlank())
            Text(
                text = value, color = textColor, modifier = Modifier.testTag(label + "Value"),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4,
            )
    }
}

/**
 * Wraps the whole ticket in a rounded, elevated card tagged "ticket-card-<id>" for UI tests;
 * onClick is passed down unchanged to the terms button.
 */
@Composable
fun TicketCardView(
    ticket: Ticket, backgroundColor: Color,
    textColor: Color, onClick: () -> Unit
) {
    Card(
        shape = RoundedCornerShape(15.dp),
        elevation = 10.dp,
        backgroundColor = backgroundColor,
        modifier = Modifier
            .padding(bottom = 5.dp)
            .fillMaxWidth()
            .semantics { testTag = "ticket-card-${ticket.id}" }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, shape = RoundedCornerShape(15.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // heightIn caps the height bound at 250 dp before fillMaxHeight(0.4f) takes 40% of
            // that bound, so a bound of 200 dp gives 80 dp and any bound of 250 dp or more gives
            // 100 dp.
            val seatBoxModifier = Modifier
                .fillMaxWidth()
                .requiredHeightIn(min = 0.dp)
                .heightIn(max = 250.dp)
                .fillMaxHeight(0.4f)
            TicketBarcodeView(ticket = ticket, modifier = seatBoxModifier)
            // The Box layers its children in order, so the background image is drawn first and the
            // seat and detail column is drawn over it.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                TicketCardBackground(ticket)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    SeatInfoView(textColor, ticket)
                    // The 0.7 weight gives the details column its share of the space left in the
                    // parent column after SeatInfoView is measured.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .weight(0.7f, fill = true)
                    ) {
                        TicketDetailsView(textColor, ticket, onClick)
                    }
                }
            }
        }
    }
}

/**
 * Lays out whichever of section, row and seat are non-null side by side, centred. Each slot gets a
 * minimum width of 55% of the screen width split evenly, e.g. a 400 dp screen with all three
 * present gives about 73.3 dp each, and a maximum of the full screen width.
 */
@Composable
fun SeatInfoView(
    textColor: Color,
    ticket: Ticket
) {
    val items = listOf(ticket.location.section, ticket.location.row, ticket.location.seat).filterNotNull()
    val containerWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val width = containerWidth * 0.55f / items.size
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One modifier is shared by every slot, so all present items get the same width
            // bounds.
            val nextModifier = Modifier.widthIn(width.dp, containerWidth.dp)
            items.forEach {
                LabelValueColumn(
                    modifier = nextModifier,
                    textColor = textColor,
                    label = it.label,
                    value = it.value
                )
            }
        }
    }
}

/**
 * Draws a 32 dp baseball that moves down and back between 10 dp and 130 dp every 1600 ms while
 * spinning a full turn every 1500 ms. The spin uses the default restart mode, so it jumps from 360
 * back to 0, and because the two periods differ the bounce and spin drift out of phase.
 * clearAndSetSemantics with an empty block removes the image, including its content description,
 * from the semantics tree.
 */
@Composable
fun AnimatedBaseball(modifier: Modifier) {
    val infiniteTransition = rememberInfiniteTransition()
    val offset by infiniteTransition.animateFloat(
        initialValue = 10f,
        targetValue = 130f,
        animationSpec = infiniteRepeatable(
            animation = tween(1600, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    val offsetRotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = LinearEasing)
        )
    )
    // The image is laid out from the passed modifier.
    Image(
        painter = painterResource(id = R.drawable.ic_baseball_image),
        contentDescription = "rotating baseball",
        modifier = modifier
            .width(32.dp)
            .offset(y = offset.dp)
            .rotate(offsetRotation)
            .clearAndSetSemantics { }
    )
}

/**
 * Builds the white barcode panel for a ticket. The barcode itself comes from BarcodeView, fed with
 * messages collected from a view model scoped to this ticket.
 */
@Composable
fun TicketBarcodeView(
    ticket: Ticket,
    modifier: Modifier
) {
    // The key includes the ticket id, so each ticket gets its own view model instance within the
    // current owner. The ticket id also travels in the default-args bundle under "ticketId" for
    // FACTORY to read.
    val model = viewModel<BarcodeMessageViewModel>(
        key = "BarcodeMessageViewModel: " + ticket.id,
        factory = BarcodeMessageViewModel.FACTORY,
        extras = MutableCreationExtras().apply {
            set(
                DEFAULT_ARGS_KEY,
                bundleOf("ticketId" to ticket.id),
            )
        },
    )
    // Keyed on the id alone, so the effect runs again only when the id changes. A new Ticket
    // object with the same id is not written again.
    LaunchedEffect(ticket.id) { model.ticketFlow.value = ticket }
    val barcode = ticket.barcode
    val format = barcode.format
    val formatString = format.name
    // A format name containing "PDF417", in any letter case, selects PDF417. Every other name
    // falls back to QR.
    val selectedBarcode = when {
        formatString.contains("PDF417", ignoreCase = true) -> BarcodeFormatSelector.PDF417
        else -> BarcodeFormatSelector.QR
    }
    // Collecting as state recomposes the panel whenever the view model emits new barcode messages.
    val barcodeMessages by model.barcodeMessages.collectAsState()
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxHeight(1.0f)
            .background(Color.White, shape = RectangleShape)
            .padding(8.dp),
    ) {
        // The barcode row is left out for embargoed, forwarded or bad-format barcodes. The display
        // text below is still shown in those states.
        if (barcode.state != Barcode.State.EMBARGOED &&
            barcode.state != Barcode.State.FORWARDED &&
            barcode.state != Barcode.State.BAD_FORMAT
        ) {
            // Wide formats stretch across the row, others get a fixed square.
            val barcodeModifier = if (selectedBarcode.isPdf417) {
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(0.8f)
            } else {
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(140.dp)
                    .width(140.dp)
            }.semantics(false) { testTag = "barcode" }
            // Two baseballs and the barcode each take weight 1, so each gets a third of the row
            // width, and the 140 dp row height fixes the height available to all three.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .fillMaxWidth()
                    .height(140.dp)
            ) {
                AnimatedBaseball(modifier = Modifier.weight(1.0f, fill = true))
                BarcodeView(
                    ticket.id,
                    barcodeMessages,
                    selectedBarcode,
                    selectedBarcode.name,
                    modifier = barcodeModifier.weight(1.0f, fill = true)
                )
                AnimatedBaseball(modifier = Modifier.weight(1.0f, fill = true))
            }
        }
        // Shown in every barcode state, including the states that hide the barcode itself.
        Text(
            barcode.display,
            color = Color.Black,
            textAlign = TextAlign.Center,
            fontSize = 14.nonScaledSp,
            style = MaterialTheme.typography.caption,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 10.dp)
        )
        // Uses the same three-state check as the barcode row, so the notice appears exactly when a
        // barcode is drawn.
        if (barcode.state != Barcode.State.EMBARGOED &&
            barcode.state != Barcode.State.FORWARDED &&
            barcode.state != Barcode.State.BAD_FORMAT
        ) {
            Text(
                "A screenshot of your ticket will not be accepted",
                color = Color.Black,
                textAlign = TextAlign.Center,
                fontSize = 14.nonScaledSp,
                style = MaterialTheme.typography.caption,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 2.dp)
            )
        }
    }
}

/**
 * Loads the team background image with memory, disk and network caching enabled. The request falls
 * back to "" when the ticket has no dynamic background or its image URL is null.
 */
@Composable
fun TicketCardBackground(ticket: Ticket) {
    val background = ticket.dynamicBackground
    val backgroundImage = background?.imageUrl ?: ""
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .apply {
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                    data(backgroundImage)
                    // The GIF decoder factory lets animated GIF backgrounds be decoded and played.
                    decoderFactory(GifDecoder.Factory())
                }
                .build(),
            contentDescription = "Team Background",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Draws a divider, then a grid of up to four extended-data entries followed by the terms button. A
 * null extendedData counts as zero entries.
 */
@Composable
fun TicketDetailsView(
    textColor: Color,
    ticket: Ticket,
    onClick: () -> Unit
) {
    val itemCount = ticket.extendedData?.count() ?: 0
    Divider(
        color = textColor.copy(alpha = 0.7f),
        modifier = Modifier
            .padding(horizontal = 15.dp)
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Uses one column for up to two entries and two columns for three or more. For example,
        // three entries fill two rows of a two-column grid before the button row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (itemCount > 2) 2 else 1),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 5.dp),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .weight(1.0f, fill = true)

        ) {
            // At most four details are shown.
            val displayCount = if (itemCount <= 4) itemCount else 4
            // Reached only when displayCount is above 0, which needs a non-null extendedData, so
            // the !! below cannot meet null here.
            items(displayCount) { index ->
                val itemString = ticket.extendedData!![index].toString()
                Column {
                    Text(itemString, color = textColor)
                }
            }
            // With no entries, one empty text cell is added before the button row.
            if (itemCount < 1) {
                item {
                    Column {
                        Text("")
                    }
                }
            }
            // maxLineSpan makes the button row span the full grid width with either column count.
            item(span = { GridItemSpan(maxLineSpan) }) {
                AccountInfoView(textColor = textColor, modifier = Modifier, onClick = onClick)
            }
        }
    }
}

/**
 * Renders the centred "VIEW TICKET TERMS" text button across the full width, in bold with wide
 * letter spacing, and calls onClick when it is tapped.
 */
@Composable
fun AccountInfoView(textColor: Color, modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "VIEW TICKET TERMS",
                color = textColor,
                style = MaterialTheme.typography.h5,
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.5.sp
            )
        }
    }
}
