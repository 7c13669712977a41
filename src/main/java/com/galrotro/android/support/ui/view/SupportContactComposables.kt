/*
 * Lays out support content as one vertically scrolling column and picks what to draw for each
 * entry from its SupportItemSpec variant. SupportContactSheetContent adds the sheet background and
 * padding, then delegates to SupportContactList. SupportContactList hands topic-option entries to
 * SupportTopicOptions, which draws a bordered, height-capped list that scrolls on its own inside
 * the outer scroll. Plain topics and option rows share ContactSupportTopicItemContent, but only
 * option rows respond to taps.
 */
package com.galrotro.android.support.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal object SupportContactComposables {

    @Composable
    fun SupportContactList(
        list: List<SupportItemSpec>,
        modifier: Modifier = Modifier,
    ) {
        // spacedBy puts 12dp between adjacent items only, not before the first or after the last.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Items are drawn in list order, and an empty list yields an empty column.
            list.forEach { spec ->
                when (spec) {
                    // Loading is matched by equality rather than a type check, so it is drawn
                    // inline wherever it sits in the list.
                    SupportItemSpec.Loading -> SupportLoadingContent()
                    is SupportItemSpec.Topic -> Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                1.dp,
                                DesignSystemTheme.colors.divider,
                                RoundedCornerShape(8.dp),
                            ),
                    ) {
                        // A plain topic gets the same rounded divider border as the options list
                        // but no click handler, so it is display only.
                        ContactSupportTopicItemContent(
                            ContactSupportTopicItemProps(
                                title = spec.title,
                                subtitle = spec.subtitle,
                            )
                        )
                    }
                    is SupportItemSpec.TopicOptions -> SupportTopicOptions(spec.options)
                    is SupportItemSpec.Category -> SupportContactCategoryButton(
                        text = spec.category.title,
                        onClick = spec.onClick,
                    )
                    is SupportItemSpec.Method -> SupportContactMethodItemContent(
                        SupportContactMethodItemProps(
                            title = spec.contactMethod.text,
                            onClick = spec.onClick,
                        )
                    )
                }
            }
        }
    }

    @Composable
    fun SupportContactSheetContent(
        list: List<SupportItemSpec>,
        modifier: Modifier = Modifier,
    ) {
        // The caller's modifier comes first, then background, then padding; SupportContactList
        // appends fillMaxWidth and scroll after that, so the coloured area includes the padding
        // and the scrolling content sits inside it.
        SupportContactList(
            list = list,
            modifier = modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
        )
    }

    @Composable
    fun SupportTopicOptions(
        list: ArrayList<TopicOption>,
    ) {
        // The 176dp cap gives the nested verticalScroll a finite height inside the outer scrolling
        // column, without which Compose rejects the nested scroll; for example, rows totalling
        // 300dp show 176dp and scroll. The border is drawn before clip, and clip comes before
        // scroll, so scrolled rows stay inside the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 176.dp)
                .border(
                    1.dp,
                    DesignSystemTheme.colors.divider,
                    RoundedCornerShape(8.dp),
                )
                .clip(RoundedCornerShape(8.dp))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Each row is clickable across the full width and calls that option's own onClick.
            list.forEach { item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = item.onClick),
                    contentAlignment = Alignment.TopStart,
                ) {
                    ContactSupportTopicItemContent(
                        ContactSupportTopicItemProps(
                            title = item.title,
                            subtitle = item.subtitle,
                        )
                    )
                }
            }
        }
    }
}
