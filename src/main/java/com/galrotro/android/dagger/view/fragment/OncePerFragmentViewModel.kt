/*
 * A ViewModel that holds one nullable feature dependency graph, which stays null until assigned.
 */
package com.galrotro.android.dagger.view.fragment

import androidx.lifecycle.ViewModel

import com.galrotro.android.dagger.view.FeatureDependencyGraph

internal class OncePerFragmentViewModel<T : Any> : ViewModel() {
    public var value: FeatureDependencyGraph<T>? = null
}
