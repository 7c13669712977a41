package com.galrotro.anvil.host.activity

import android.content.Context
import android.os.Parcelable
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import com.galrotro.anvil.common.ScopingViewModel
import com.galrotro.anvil.common.scopingViewModel
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.anvil.feature.FeatureFragmentFactory
import com.galrotro.di.host.activity.FeatureHostFragmentFactoryProvider
import com.galrotro.domain.view.util.CommonSavedStateProvider
import com.galrotro.kotlin.ExplicitlyOwnedReadOnlyPropertyDelegate
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * A helper object allowing a Feature Host Activity to automatically setup the FragmentFactory
 * of the FragmentManager without the need to inject a FragmentFactory.
 */
object FeatureHostActivityHelper {
    /**
     * Create an Activity scope during the Activity's onCreate, ensuring that our activity
     * has access to a fresh Component associated with its lifecycle. This component must be
     * able to provide a FragmentFactory instance. Typically this would be achieved by
     * implementing [FeatureHostFragmentFactoryProvider].
     *
     * This method returns a Lazy wrapper of the activity scoped [Component] which provides the
     * required FragmentFactory.
     */
    public fun <Component> registerFeatureHostScope(
        activity: AppCompatActivity,
        componentProvider: () -> Component,
    ): Lazy<Component> where Component : FeatureHostFragmentFactoryProvider, Component : FeatureComponentProvider {
        // On first launch a random UUID key is created. On recreation the key is restored from
        // saved state, so the same scoped component is found again.
        val savedStateProvider = CommonSavedStateProvider(
            activity,
            "FEATURE_HOST_ACTIVITY_HELPER_SAVED_STATE_BUNDLE_KEY",
            "FEATURE_HOST_ACTIVITY_HELPER_SAVED_STATE_IDENTIFIER_KEY",
            { ActivityKey(UUID.randomUUID().toString()) },
        )
        val activityKey: ActivityKey by ExplicitlyOwnedReadOnlyPropertyDelegate(
            this@FeatureHostActivityHelper,
            savedStateProvider,
        )
        // Lazy so the view model is built only on first use, from either the listener or the
        // returned Lazy. Both share this one instance.
        val viewModel by lazy {
            activity.scopingViewModel(activityKey.value, componentProvider)
        }

        // Runs when the base context is attached, before layout creation, so the fragment factory
        // is in place before any fragment is created.
        activity.addOnContextAvailableListener(
            listener = SetupOnContextAvailableListener(
                activity = activity,
                viewModelProvider = { viewModel },
            ),
        )

        return lazy { viewModel.component }
    }

    /**
     * An key stored with the saved state allowing the Activity to be re-associated with
     * the same Activity scoped component should it be re-created.
     */
    @JvmInline
    @Parcelize
    internal value class ActivityKey(val value: String) : Parcelable

    /**
     * A [OnContextAvailableListener] which affords a hook for an Activity's base context creation,
     * and should be called prior to the creation of the Activity's layout. Its main purpose
     * within Anvil is associating a Feature Host Activity's component with the Activity's creation
     * process.
     */
    internal class SetupOnContextAvailableListener<Component>(
        private val activity: AppCompatActivity,
        private val viewModelProvider: () -> ScopingViewModel<Component>,
    ) : OnContextAvailableListener where Component : FeatureHostFragmentFactoryProvider, Component : FeatureComponentProvider {

        override fun onContextAvailable(context: Context) {
            val fragmentFactory = activity.supportFragmentManager.fragmentFactory

            // Setup is skipped when a FeatureFragmentFactory is already installed.
            if (fragmentFactory !is FeatureFragmentFactory) {
                val component = viewModelProvider().component

                // Throws ClassCastException if the component's fragmentFactory is not a
                // FeatureFragmentFactory.
                val featureFragmentFactory = component.fragmentFactory as FeatureFragmentFactory
                val existingFragmentFactory = activity.supportFragmentManager.fragmentFactory
                featureFragmentFactory.componentProvider = component as FeatureComponentProvider

                if (existingFragmentFactory is FeatureFragmentFactory) {
                    throw IllegalStateException(
                        "fragmentFactory should not be a FeatureFragmentFactory. Maybe setup is getting called twice on the same activity?",
                    )
                }
                // The replaced factory is kept on the new one rather than discarded.
                featureFragmentFactory.existingFragmentFactory = existingFragmentFactory

                activity.supportFragmentManager.fragmentFactory = featureFragmentFactory
            }

            // Removed after its first call, whether or not a factory was installed, so setup never
            // runs twice from one registration.
            activity.removeOnContextAvailableListener(this)
        }
    }
}
