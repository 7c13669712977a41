package com.galrotro.android.di.application

import androidx.fragment.app.FragmentActivity

import com.galrotro.android.di.activity.GalroTroActivityGraph

import kotlin.jvm.internal.Ref

/**
 * The cast assumes the Application implements GalroTroApplicationGraph.Provider; any other
 * Application type throws ClassCastException here.
 */
@Suppress("CAST_NEVER_SUCCEEDS") // GalroTroApplication should always be returned
public fun FragmentActivity.createActivityComponent(): GalroTroActivityGraph {
    // applicationGraph stays null until Application.onCreate sets it, so calling earlier throws
    // IllegalStateException with the message below.
    val applicationGraph = checkNotNull(
        (application as GalroTroApplicationGraph.Provider)
            .applicationGraph,
    ) {
        "Should not attempt to access the application component until Application.onCreate has been called."
    }

    // The activity graph is handed to its own feature component provider once it has been created.
    val activityGraph = Ref.ObjectRef<GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl>()
    // The activity graph is built straight from the application graph's Impl instance, so the
    // application graph must be that Impl.
    val activityComponent = GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl(
        (applicationGraph as GalroTroApplicationGraph.Impl).thisGraphInstance,
        CreateActivityComponentFeatureComponentProviderProvider(activityGraph),
        CreateActivityComponentResultManagerOverride(),
    )
    // Until this assignment the shared ref holds null, so the provider must not be used before it.
    activityGraph.element = activityComponent
    return activityComponent
}
