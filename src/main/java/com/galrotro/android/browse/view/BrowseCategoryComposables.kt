/*
 * Renders a browse category section as a horizontally scrolling row of image cards. CategoryRow
 * builds a LazyRow over the section's categories, keyed by id, and emits one CategoryCard per
 * item. It gives the card the full parent width when the section holds exactly one category and a
 * fixed width otherwise. Each card stacks an optional cropped image, a darkening gradient and a
 * one-line name inside a clickable 4:3 box. Clicks travel back up to the caller's callback
 * together with the clicked item.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.browse.presentation.BrowseCategoryItem
import com.galrotro.android.browse.presentation.BrowseSection
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

/**
 * Card width used whenever the section has more than one category; with the 4:3 aspect ratio this
 * gives a card 115.5dp tall.
 */
val CATEGORY_CARD_WIDTH = 154.dp
/**
 * Inset of the name label from the card's bottom and start edges.
 */
val CATEGORY_TEXT_PADDING = 16.dp

@Suppress("LongMethod")
@Composable
fun CategoryCard(
  modifier: Modifier,
  category: BrowseCategoryItem,
  onClicked: () -> Unit,
) {
  // Remembered per category, so the semantics modifier receives the same lambda across
  // recompositions until the category changes; it sets the merged node's description to the name.
  val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember(category) {
    {
      contentDescription = category.name
    }
  }

  // Order matters here: aspectRatio after fillMaxWidth derives the height from the width (154dp
  // wide gives 115.5dp tall). Clip comes before background and clickable so the fill and click
  // feedback follow the card shape. mergeDescendants folds the image and text into one
  // accessibility node.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .aspectRatio(4f / 3f)
      .clip(DesignSystemTheme.shapes.card)
      .background(DesignSystemTheme.colors.backgroundSecondary)
      .semantics(mergeDescendants = true, properties = semanticsProperties)
      .clickable(onClick = onClicked),
    contentAlignment = Alignment.TopStart
  ) {
    // With a null imageUrl no image is drawn, and the secondary background shows through the
    // gradient instead.
    category.imageUrl?.let { imageUrl ->
      SgImage(
        modifier = Modifier.fillMaxSize(),
        url = imageUrl,
        contentDescription = category.name,
        contentScale = ContentScale.Crop
      )
    }

    // Darkening scrim so the label stays readable over the image
    Box(
      modifier = Modifier
        .fillMaxSize()
        .background(
          brush = Brush.verticalGradient(
            listOf(
              DesignSystemTheme.colors.palette.blackAlpha08,
              DesignSystemTheme.colors.palette.blackAlpha64
            )
          )
        )
    )

    // Drawn last so it sits above the gradient; align overrides the box's TopStart default, and
    // long names are cut to one line with an ellipsis.
    DesignSystemText(
      modifier = Modifier
        .align(Alignment.BottomStart)
        .padding(all = CATEGORY_TEXT_PADDING),
      text = category.name,
      style = DesignSystemTypography.Style.Text3Strong,
      color = DesignSystemTypography.Color.PrimaryAlt,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1
    )
  }
}

@Suppress("LongMethod")
@Composable
fun CategoryRow(
  section: BrowseSection.CategoryList,
  onCategoryClicked: (
    item: BrowseCategoryItem
  ) -> Unit,
) {
  // Applied inside the scrollable area, so the first and last cards are inset while the content
  // can still scroll under the margins; there is no top padding.
  val contentPadding = PaddingValues(
    start = DesignSystemTheme.dimensions.contentHorizontalMargin,
    end = DesignSystemTheme.dimensions.contentHorizontalMargin,
    bottom = DesignSystemTheme.dimensions.contentVerticalMargin
  )

  LazyRow(
    contentPadding = contentPadding,
    horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing)
  ) {
    // Keys must be unique within the section, because LazyRow rejects duplicate keys; stable keys
    // also keep item state attached to a category when the list changes.
    items(
      items = section.categories,
      key = { it.id },
    ) { item ->
      // A single category fills the row instead of using the fixed card width
      CategoryCard(
        modifier = Modifier.then(
          if (section.categories.size == 1) {
            Modifier.fillParentMaxWidth()
          } else {
            // A fixed width lets neighbouring cards peek in from the edge of the screen.
            Modifier.width(CATEGORY_CARD_WIDTH)
          }
        ),
        category = item,
        onClicked = { onCategoryClicked.invoke(item) }
      )
    }
  }
}
