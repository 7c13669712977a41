package com.galrotro.android.design.compose.component.text

/** Scope in which an expandable text's button is placed: the current state and the toggle. */
public interface ExpandableTextButtonScope {
    public val isExpanded: Boolean
    public val onToggle: () -> Unit
}
