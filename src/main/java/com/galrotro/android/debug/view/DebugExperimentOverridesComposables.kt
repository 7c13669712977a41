/*
 * Renders a debug screen for overriding experiment flags: a search field above grouped flag lists,
 * rows that expand to show option choices, and styled option chips. DebugExperimentOverrideGroups
 * holds the search text and hands the same query to every group's content.
 * DebugExperimentOverrides filters flags by name, adds a NoOverride choice to each flag's options
 * and passes user picks to the caller's onSelect. SelectableOption picks the colours and label for
 * a single option from whether it is selected and whether it is misconfigured. These functions
 * never change the flag data; the current selection arrives in props and changes leave only
 * through callbacks.
 */
package com.galrotro.android.debug.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.basicMarquee
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.debug.compose.DebugSection
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.text.DesignSystemText
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf

/**
 * Puts one search field above one DebugSection per group, in list order. Every group gets the same
 * query, so a single search narrows all groups at once. An empty list shows only the search field.
 */
@Composable
public fun DebugExperimentOverrideGroups(list: PersistentList<DebugExperimentOverrideGroupProps>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(
            bottom = DesignSystemTheme.dimensions.contentVerticalMargin
        )
    ) {
        // TextFieldValue.Saver stores both the text and the selection, so the typed search
        // survives configuration changes and saved-state restoration.
        var query by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue())
        }

        DesignSystemTextField(
            value = query,
            label = "Search",
            onValueChange = {
                query = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .composed { this },
        )

        list.forEach { props ->
            DebugSection(
                title = props.title,
                color = DesignSystemTheme.colors.backgroundSecondary,
                content = {
                    DebugExperimentGroupContent(
                        props = props,
                        query = query,
                    )
                },
            )
        }
    }
}

/**
 * Shows only the flags whose names match query, or a "No matching flags" message when none do.
 * Each flag is a row that expands on tap to show its options. A pick is reported through onSelect,
 * and the passed set is left unchanged.
 */
@Composable
public fun DebugExperimentOverrides(
    set: PersistentSet<DebugExperimentOverrideProps>,
    query: String = "",
    onSelect: (DebugExperimentOverrideProps, DebugExperimentOverrideProps.Option) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Case-insensitive substring match on name. This shadows the parameter, so the rest of the
        // body sees only the filtered result, which is a List rather than a set.
        val set = set.filter { it.name.contains(query, ignoreCase = true) }

        // Only the message appears in this case, because the forEach below has nothing to draw.
        if (set.isEmpty()) {
            DesignSystemText(
                text = "No matching flags",
                style = DesignSystemTypography.Style.Text1,
                color = DesignSystemTypography.Color.Secondary,
            )
        }

        // The expanded state is remembered by position inside forEach and keyed on props.name. If
        // a different flag moves into this slot, for example after the query changes, its row
        // starts collapsed.
        set.forEach { props ->

            var clicked by remember(props.name) {
                mutableStateOf(false)
            }

            // NoOverride is appended last, so the reset choice always follows the flag's own
            // options. The list is rebuilt only when props.options changes.
            val options = remember(props.options) {
                props.options + persistentListOf(DebugExperimentOverrideProps.Option.NoOverride)
            }

            // Tapping anywhere in the row flips clicked. That one flag both starts the name
            // marquee and reveals the options below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { clicked = !clicked },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    modifier = if (clicked) {
                        // The name is limited to one line, so the marquee lets a long name scroll
                        // into view, but only while the row is expanded.
                        Modifier.basicMarquee()
                    } else {
                        Modifier
                    },
                    text = props.name,
                    style = DesignSystemTypography.Style.Text1Strong,
                    maxLines = 1,
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    DesignSystemText(
                        text = remember(props.selected) {
                            // The current selection's label is re-derived only when props.selected
                            // changes.
                            DebugExperimentOverrideProps.toLabel(props.selected)
                        },
                        style = DesignSystemTypography.Style.Text1,
                    )
                }

                AnimatedVisibility(visible = clicked) {
                    DebugExperimentOptions(
                        options = options,
                        props = props,
                        onSelect = onSelect,
                        clicked = clicked,
                    )
                }

            }
        }
    }
}

/**
 * The chip style comes from two flags, selected and misconfigured, which give four colour
 * combinations. The border width is 1.dp in every case.
 */
@Composable
public fun SelectableOption(
    selected: Boolean,
    onClick: () -> Unit,
    option: DebugExperimentOverrideProps.Option,
) {
    val colors = DesignSystemTheme.colors
    val shapes = DesignSystemTheme.shapes

    // Only MisconfiguredVariant counts as misconfigured. The value is recomputed only when option
    // changes.
    val isMisconfigured = remember(option) {
        when (option) {
            is DebugExperimentOverrideProps.Option.MisconfiguredVariant -> true

            DebugExperimentOverrideProps.Option.NoOverride,
            is DebugExperimentOverrideProps.Option.OverrideVariant,
                -> false
        }
    }

    val (
        background: Color,
        borderColor: Color,
        borderWidth: Dp,
    ) = when {

        // A selected misconfigured option gets the pressed critical background and the critical
        // border. An unselected normal option falls through to else, with the secondary background
        // and the primary border.
        selected && isMisconfigured -> Triple(
            colors.backgroundButtonCriticalPressed,
            colors.borderCritical,
            1.dp,
        )

        selected && !isMisconfigured -> Triple(
            colors.backgroundButtonSecondaryPressed,
            colors.borderPrimarySelected,
            1.dp,
        )

        !selected && isMisconfigured -> Triple(
            colors.backgroundButtonCritical,
            colors.borderCritical,
            1.dp,
        )

        else -> Triple(
            colors.backgroundButtonSecondary,
            colors.borderPrimary,
            1.dp,
        )

    }

    val optionAttributes by rememberUpdatedState(
        SelectableOptionAttributes(
            borderWidth = borderWidth,
            background = background,
            border = borderColor,
            shape = shapes.buttonSmall,
        )
    )

    // The horizontal 8.dp padding sits outside the background and border, while the later
    // padding(8.dp) insets the label inside them. The clip comes after both, so it applies only to
    // the inner content area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .background(
                color = optionAttributes.background,
                shape = optionAttributes.shape,
            )
            .border(
                width = optionAttributes.borderWidth,
                color = optionAttributes.border,
                shape = optionAttributes.shape,
            )
            .clickable {
                onClick()
            }
            .padding(8.dp)
            .clip(optionAttributes.shape),
        contentAlignment = Alignment.TopStart,
    ) {
        // The label is cached per option. NoOverride shows "Default". An OverrideVariant with
        // remoteKey k shows the variant label followed by " (k)", or the label alone when
        // remoteKey is null. A misconfigured option shows its remoteKey, or the fallback text when
        // that is null.
        val label = remember(option) {
            when (option) {
                DebugExperimentOverrideProps.Option.NoOverride -> "Default"
                is DebugExperimentOverrideProps.Option.OverrideVariant -> {
                    DebugExperimentOverrideProps.toLabel(option.variant) + (
                        if (option.remoteKey != null) {
                            " (${option.remoteKey})"
                        } else {
                            ""
                        }
                        )
                }

                is DebugExperimentOverrideProps.Option.MisconfiguredVariant -> {
                    option.remoteKey
                        ?: "Misconfigured Variant"
                }
            }
        }
        DesignSystemText(
            text = label,
            style = DesignSystemTypography.Style.Text1,
            color = if (isMisconfigured) {
                // Misconfigured options use PrimaryAlt text, which sits on the critical
                // backgrounds chosen above.
                DesignSystemTypography.Color.PrimaryAlt
            } else {
                DesignSystemTypography.Color.Primary
            },
        )
    }
}
