/*
 * Exposes two dependency holders, both typed as Any, under separate type parameters.
 */
package com.galrotro.android.dagger.view.fragment

public interface HybridDI<out Arch2ScopedDependencies : Any, out LegacyScopedDependencies : Any> {
    public val arch2ScopedDependencies: Any
    public val legacyScopedDependencies: Any
}
