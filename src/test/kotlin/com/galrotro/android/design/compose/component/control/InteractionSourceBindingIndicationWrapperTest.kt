/*
 * Builds wrappers around one shared factory and a real activity lifecycle from Robolectric. It
 * checks equality both against the same instance and against a freshly built wrapper with its own
 * binder states.
 */
package com.galrotro.android.design.compose.component.control

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A control's indication wrapper compares as its factory, so Compose finds a remembered wrapper,
 * or a new one around the same factory, unchanged and keeps the indication's nodes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractionSourceBindingIndicationWrapperTest {
    /**
     * Equal only to itself, so two wrappers that compare equal must hold this very instance. The
     * constant hash code keeps hashCode consistent with equals.
     */
    private val factory = object : IndicationNodeFactory {
        override fun create(interactionSource: InteractionSource): DelegatableNode = object : Modifier.Node() {}
        override fun equals(other: Any?) = other === this
        override fun hashCode() = 0
    }
    private val lifecycle = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycle

    /**
     * Each call builds a new binder with new state holders, so two wrappers share only the factory
     * and the lifecycle.
     */
    private fun wrapper() = InteractionSourceBindingIndicationWrapper(
        InteractionSourceBinder(mutableStateOf(false), mutableStateOf(false), mutableStateOf(false)), factory, lifecycle,
    )

    @Test
    fun aWrapperEqualsItselfAndAWrapperOfTheSameFactory() {
        val wrapper = wrapper()
        assertTrue("a wrapper equals itself", wrapper.equals(wrapper))
        assertTrue("a wrapper equals a new wrapper of the same factory", wrapper.equals(wrapper()))
    }
}
