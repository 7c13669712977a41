package com.galrotro.android.design.compose.component.text

/** Marker interface for scopes in which an expandable text's button may be placed. */
public interface ExpandableTextButtonScope
