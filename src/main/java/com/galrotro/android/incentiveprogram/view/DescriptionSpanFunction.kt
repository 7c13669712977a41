package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps

// Adds a trailing space to the text when an action follows it.
private fun descriptionSpan(
    action: IncentiveProgramCardProps.Action?,
    text: String,
): @Composable DesignSystemSpan.Builder.() -> Any =
    {
        if (action != null) "$text " else text
    }
