package com.galrotro.android.ui.view

/**
 * Marker interface for views that override the parent used for snack bars.
 */
interface SnackBarViewParentOverride
