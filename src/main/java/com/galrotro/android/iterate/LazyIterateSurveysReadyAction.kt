package com.galrotro.android.iterate

// Marks the surveys as ready, then runs the given action.
internal class LazyIterateSurveysReadyAction(
    private val impl: LazyIterateSurveysImpl,
    private val lambda: LazyIterateSurveysAction,
) : () -> Unit {
    override fun invoke() {
        impl.logger.d("LazyIterateSurveysImpl", "Initialization complete")
        // Set under the same lock as the pending queue, before the wrapped action runs.
        synchronized(impl) { impl.state = LazyIterateSurveysImpl.State.Ready }
        lambda()
    }
}
