package com.galrotro.android.design.abi.theme

/**
 * The breakpoints a [DesignSystemBreakpointFactory] builds for one [ConstraintsAge]. Only passed
 * through; no caller reads a member of it yet.
 */
class DesignSystemBreakpoints
