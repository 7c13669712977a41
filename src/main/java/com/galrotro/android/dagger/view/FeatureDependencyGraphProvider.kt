package com.galrotro.android.dagger.view

/**
 * Sets up a new sub-dependencygraph and provides it
 */
public interface FeatureDependencyGraphProvider<T : Any> {
    /**
     * Per the interface doc, each call sets up a new sub-graph rather than returning a shared one.
     */
    public fun provide(): FeatureDependencyGraph<T>
}
