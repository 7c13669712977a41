/*
 * A concrete scope with no overrides, so Action keeps the interface's default body.
 */
package com.galrotro.performer.view.fragment.view

public class PerformerToolbarScopeImpl : PerformerToolbarScope
