package com.galrotro.android.design.abi.theme

/**
 * The age of the layout constraints a [DesignSystemBreakpointFactory] builds breakpoints for.
 * Only passed through; no caller reads a member of it yet.
 */
class ConstraintsAge
