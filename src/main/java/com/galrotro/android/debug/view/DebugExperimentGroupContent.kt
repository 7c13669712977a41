package com.galrotro.android.debug.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator

/**
 * The body of one override group: a progress indicator while loading, then the group's overrides
 * filtered by the search query.
 */
@Composable
internal fun DebugExperimentGroupContent(
    props: DebugExperimentOverrideGroupProps,
    query: TextFieldValue,
) {
    when (val overrides = props.overrides) {
        DebugExperimentOverrideGroupProps.Overrides.Loading -> DesignSystemCircularProgressIndicator()

        is DebugExperimentOverrideGroupProps.Overrides.Loaded -> DebugExperimentOverrides(
            set = overrides.props,
            query = query.text,
            onSelect = props.onVariantSelected,
        )
    }
}

/**
 * The options of an expanded override row; the one matching the row's selection is marked, and
 * tapping one reports it through [onSelect].
 */
@Composable
internal fun DebugExperimentOptions(
    options: List<DebugExperimentOverrideProps.Option>,
    props: DebugExperimentOverrideProps,
    onSelect: (DebugExperimentOverrideProps, DebugExperimentOverrideProps.Option) -> Unit,
    clicked: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            SelectableOption(
                selected = when (option) {
                    DebugExperimentOverrideProps.Option.NoOverride -> props.selected == null
                    is DebugExperimentOverrideProps.Option.OverrideVariant -> option.variant == props.selected
                    is DebugExperimentOverrideProps.Option.MisconfiguredVariant -> false
                },
                onClick = { if (clicked) onSelect(props, option) },
                option = option,
            )
        }
    }
}
