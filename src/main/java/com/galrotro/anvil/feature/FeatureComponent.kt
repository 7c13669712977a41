package com.galrotro.anvil.feature

/**
 * Feature scoped component
 */
public interface FeatureComponent<Dependencies> {
    /**
     * Generic dependencies object to be consumed by the scoped component. If you want strong typing, you must create
     * your own interface for your contributed component.
     */
    val dependencies: Dependencies
}
