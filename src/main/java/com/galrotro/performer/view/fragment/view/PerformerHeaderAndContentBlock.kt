/*
 * Private composable wrapper that passes its props, back action and lazy-list content unchanged to
 * PerformerHeaderAndContent, adding no logic.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.galrotro.presentation.props.AsyncProps

@Composable
private fun PerformerHeaderAndContentBlock(
    props: AsyncProps<*, *>,
    goBack: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    PerformerHeaderAndContent(
        props = props,
        goBack = goBack,
        content = content,
    )
}
