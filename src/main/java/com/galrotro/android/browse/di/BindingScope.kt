package com.galrotro.android.browse.di

/**
 * Scope marker of the fragment binding graph that feature component providers contribute to.
 */
public annotation class BindingScope
