package com.galrotro.android.di.application

/**
 * Scope key of the application graph: classes contribute their bindings to it with
 * ContributesBinding / ContributesIntoSet, and they live as long as the application.
 */
public abstract class ApplicationGraph private constructor()
