package com.galrotro.legacy.checkout.view.compose

/** No-op callback used by the fourth preview. */
internal object PreviewsLambda4Empty : Function0<Unit> {
    /**
     * Does nothing and returns Unit, so invoking it has no side effects.
     */
    override fun invoke() = Unit
}
