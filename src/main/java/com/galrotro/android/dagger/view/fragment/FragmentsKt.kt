package com.galrotro.android.dagger.view.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider

public fun <Dependencies : Any> Fragment.featureDependencies(
    provider: FeatureDependencyGraphProvider<Dependencies>
): Lazy<Dependencies> {
    // Deferred until first read, not fragment construction.
    return lazy {
        // The graph is held by a fragment-scoped ViewModel so it is only provided once per fragment
        val viewModel: OncePerFragmentViewModel<Dependencies> by viewModels()
        // A stored graph survives recreation such as rotation; provide() runs only while the
        // ViewModel holds null.
        val graph: FeatureDependencyGraph<Dependencies> = viewModel.value ?: provider.provide().also {
            viewModel.value = it
        }
        // The graph types its dependencies as Any, so they are cast back to the requested type.
        @Suppress("UNCHECKED_CAST")
        graph.dependencies as Dependencies
    }
}
