package com.galrotro.di.host.activity

import android.content.Context
import android.os.Parcelable
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.galrotro.di.common.ScopingViewModel
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.di.feature.FeatureFragmentFactory
import com.galrotro.domain.view.util.CommonSavedStateProvider
import com.galrotro.kotlin.ExplicitlyOwnedReadOnlyPropertyDelegate
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * A helper class that can be "installed" into activities that are [FeatureHost]s.
 *
 * Will add a [FeatureFragmentFactory] as early as possible to the activity's fragment manager
 * factory.
 *
 * Manages [FeatureComponentProvider] reattachment to the DI graph when activities are recreated
 * due to process death.
 */
public object FeatureHostActivityHelper {
  /**
   * Register the current [AppCompatActivity] as a [FeatureHost] and return the
   * activity-scoped component (a [FeatureHostFragmentFactoryProvider]) that provides fragments for this host. It should
   * only be called once, in [Activity.onCreate] or similar.
   *
   * Must be called before [AppCompatActivity.onContextAvailable].
   */
  public fun <Component> AppCompatActivity.registerFeatureHostScope(
    component: () -> Component,
  ): Lazy<Component> where Component : FeatureComponentProvider, Component : FeatureHostFragmentFactoryProvider {
    // The lambda makes a random key only when no saved one exists. The provider keeps the key in
    // saved state under these two keys, so a recreated activity can get its component back.
    val savedStateProvider = CommonSavedStateProvider(
      this,
      "FEATURE_HOST_ACTIVITY_HELPER_SAVED_STATE_BUNDLE_KEY",
      "FEATURE_HOST_ACTIVITY_HELPER_SAVED_STATE_IDENTIFIER_KEY",
      { ActivityKey(UUID.randomUUID().toString()) },
    )

    val activityKey: ActivityKey by ExplicitlyOwnedReadOnlyPropertyDelegate(this@FeatureHostActivityHelper, savedStateProvider)
    // The ViewModel is keyed by the activity key, so a recreated activity with the same key finds
    // the same ViewModel. component() runs only when that ViewModel is first created.
    val modelLazy = kotlin.lazy {
      ViewModelProvider(
        this,
        viewModelFactory { initializer { ScopingViewModel(component()) } },
      )[activityKey.value, ScopingViewModel::class.java]
    }

    // Installing the fragment factory is deferred to the context-available callback, so it is in
    // place as early as the activity allows.
    addOnContextAvailableListener(
      SetupOnContextAvailableListener<Component>(
        activity = this,
        viewModelProvider = modelLazy::value,
      ),
    )

    // This wraps the same lazy the listener uses, so both share one ViewModel lookup and one
    // component.
    return kotlin.lazy {
      val viewModel = modelLazy.value

      @Suppress("UNCHECKED_CAST")
      viewModel.component as Component
    }
  }

  /**
   * The same registration, with the activity passed as the first argument.
   */
  @JvmName("registerFeatureHostScopeOf")
  public fun <Component> registerFeatureHostScope(
    activity: AppCompatActivity,
    component: () -> Component,
  ): Lazy<Component> where Component : FeatureComponentProvider, Component : FeatureHostFragmentFactoryProvider =
    activity.registerFeatureHostScope(component)

  /**
   * Parcelable so the key can be written into the saved state bundle. It just wraps the String
   * identifier.
   */
  @Parcelize
  @JvmInline
  public value class ActivityKey(
    val value: String,
  ) : Parcelable

  /**
   * Sets up the fragment factory for the activity as soon as its context is available.
   */
  public class SetupOnContextAvailableListener<Component>(
    public val activity: AppCompatActivity,
    public val viewModelProvider: () -> ScopingViewModel<*>,
  ) : OnContextAvailableListener where Component : FeatureHostFragmentFactoryProvider, Component : FeatureComponentProvider {
    override fun onContextAvailable(context: Context) {
      val fragmentFactory = activity.supportFragmentManager.fragmentFactory
      // Setup is skipped when a FeatureFragmentFactory is already installed. The listener is still
      // removed below either way.
      if (fragmentFactory !is FeatureFragmentFactory) {
        val viewModel = viewModelProvider()
        with(activity.supportFragmentManager) {
          val fragmentFactory = (viewModel.component as FeatureHostFragmentFactoryProvider).fragmentFactory
          fragmentFactory as FeatureFragmentFactory
          // The component provider is set before the factory is installed, so no fragment can be
          // created through it without one.
          fragmentFactory.componentProvider = viewModel.component as FeatureComponentProvider

          with(activity.supportFragmentManager) {
            val existingFragmentFactory = this.fragmentFactory
            // This repeats the outer check. Failing it means setup ran twice on this activity.
            require(existingFragmentFactory !is FeatureFragmentFactory) {
              "fragmentFactory should not be a FeatureFragmentFactory. Maybe setup is getting called twice on the same activity?"
            }

            // The factory it replaces is kept on the new one, so that factory is not lost.
            fragmentFactory.existingFragmentFactory = existingFragmentFactory
            this.fragmentFactory = fragmentFactory
          }
        }
      }

      // Removed after a single run whether or not setup happened, so it never fires again for this
      // activity.
      activity.removeOnContextAvailableListener(this)
    }
  }
}
