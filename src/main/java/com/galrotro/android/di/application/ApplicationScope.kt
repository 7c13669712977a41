package com.galrotro.android.di.application

/**
 * Scope marker of the application graph: bindings contributed to it live as long as the app.
 */
public annotation class ApplicationScope
