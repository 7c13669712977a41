package com.galrotro.android.about.di

/**
 * Scope marker the About fragment's dependency graph provider is contributed to; only used as
 * `FeatureDependencyGraphScope::class`.
 */
public abstract class FeatureDependencyGraphScope private constructor()
