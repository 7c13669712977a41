/*
 * Top-bar actions in a row scope: passes props to AsyncPropsContent with a body that calls
 * LucideShare2.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.composables.icons.lucide.LucideShare2
import com.galrotro.presentation.props.AsyncProps

@Composable
private fun RowScope.PerformerHeaderAndContentTopBarActions(
    props: AsyncProps<*, *>,
) {
    AsyncPropsContent(props = props) {
        LucideShare2()
    }
}
