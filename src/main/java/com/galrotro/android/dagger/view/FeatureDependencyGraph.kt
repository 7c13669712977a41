package com.galrotro.android.dagger.view

/**
 * Holds the dependencies for a specific feature
 */
public interface FeatureDependencyGraph<T : Any> {
    /**
     * T appears in no member; dependencies is typed Any, so callers must cast it.
     */
    public val dependencies: Any
}
