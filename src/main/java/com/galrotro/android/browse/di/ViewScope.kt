package com.galrotro.android.browse.di

/**
 * Scope marker of the view graph; its component exposes the fragment dependency graph accessors.
 */
public annotation class ViewScope
