package com.galrotro.android.ui.activities

import android.os.Parcelable
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityComponent

/**
 * Base Activity class to inherit to include dagger components managed to the instance lifecycle
 * of the Activity.
 *
 * @param <State> a class containing the state of this activity (should support Parcelable)
 * @param <ScreenComponent> the activity level component for this activity
 * @param <InstanceComponent> the component bound to this activity instance
 */
abstract class InstanceComponentBaseFragmentActivity<State: Parcelable?, ScreenComponent, InstanceComponent : Any> : BaseFragmentActivity<State, ScreenComponent>() {
    public lateinit var instanceComponent: InstanceComponent

    protected abstract fun injectSelfWithInstanceComponent(instanceComponent: InstanceComponent)

    final override val component: InstanceComponent
        get() = instanceComponent

    @Suppress("UNCHECKED_CAST")
    final override fun initializeGraph() {
        // The screen component must exist before the instance component is derived from it, so the
        // parent graph is built first.
        super.initializeGraph()
        instanceComponent = generateInstanceComponent(component()) as InstanceComponent
    }

    /**
     * The default assumes a PaymentMethodsAddActivityComponent. Other screen components must
     * override this, or the cast throws.
     */
    open fun generateInstanceComponent(component: ScreenComponent): Any {
        return (component as PaymentMethodsAddActivityComponent).paymentMethodsAddActivityInstanceComponent()
    }

    /**
     * The screen component is ignored. Injection uses instanceComponent, which must already be set
     * by initializeGraph, or lateinit access throws.
     */
    final override fun injectSelf(@Suppress("UNUSED_PARAMETER") component: ScreenComponent) {
        injectSelfWithInstanceComponent(instanceComponent)
    }
}
