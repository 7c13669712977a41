/*
 * Hosts the map event fragment inside an edge-to-edge activity whose lifecycle steps come from its
 * base class. `generateComponent` builds the activity component from the launching intent.
 * `generateInstanceComponent` builds the instance component from that result, and
 * `injectSelfWithInstanceComponent` injects this activity with it. `setContentView` gives the
 * fragment the intent's extras as its arguments. The navigation queue points at this activity only
 * between `onResume` and `onPause`, and `provideInstance` answers the fragment's requests for its
 * `Host`.
 */
package com.galrotro.android.event

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.modules.EndEventScreenModule
import com.galrotro.android.dagger.modules.MapDataModule
import com.galrotro.android.dagger.modules.MapboxEventExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.EventHostActivityComponent
import com.galrotro.android.dagger.subcomponents.EventHostActivityInstanceComponent
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.android.ui.activities.InstanceComponentBaseFragmentActivity
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigableModule
import com.galrotro.android.ui.navigable.WebUriNavigableModule
import com.galrotro.android.utilities.content.IntentUtils
import com.galrotro.di.host.activity.FeatureHostActivityHelper
import java.util.Objects

class EventHostActivity :
    InstanceComponentBaseFragmentActivity<
        Parcelable?,
        EventHostActivityComponent,
        EventHostActivityInstanceComponent,
        >(), InstanceProvider {

    private val featureHostComponent by FeatureHostActivityHelper.registerFeatureHostScope(this) {
        createActivityComponent()
    }

    var navigation: MapboxUiEventFragment.Navigation? = null

    override fun onCreate() {
        val color = ContextCompat.getColor(this, R.color.sg_white_alpha_80)
        // The status bar uses the light style with a transparent scrim. The navigation bar uses
        // the same translucent white in both modes, and `detectDarkMode` always returns true, so
        // the dark variant is always chosen.
        enableEdgeToEdge(
            // status bar
            statusBarStyle = SystemBarStyle.light(
                scrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
            ),
            // navigation bar
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = color,
                darkScrim = color,
                detectDarkMode = { true },
            ),
        )
    }

    override fun setContentView() {
        // The view is inflated without a parent. The `FrameLayout` cast below throws
        // `ClassCastException` if the layout's root is some other view.
        val view = layoutInflater.inflate(R.layout.activity_event, null, false)
        // The layout must contain the fragment container, as a generated view binding would require
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.sg_fragment_container)
        if (fragmentContainer != null) {
            setContentView(view as FrameLayout)
            // The event fragment the layout names reads its configuration from its arguments: the
            // launching intent's extras, as a wrapper would pass them.
            val fragment = fragmentContainer.getFragment<MapboxUiEventFragment?>()
            // Arguments are filled only when the fragment has none, so any arguments it already
            // holds are kept. `getFragment` yields null when the container holds no fragment, and
            // then nothing is set.
            if (fragment != null && fragment.arguments == null) {
                fragment.arguments = intent.extras
            }
            return
        }
        // Mirrors the failure a generated view binding raises when a required view is missing.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.sg_fragment_container),
        )
    }

    /**
     * The activity starts with no initial state.
     */
    override fun createInitialState(): Parcelable? = null

    override fun generateComponent(component: ActivityComponent): EventHostActivityComponent {
        // Both modules receive the same intent. `requireNonNull` throws before either module is
        // built if the intent is null.
        val isDeeplink = IntentUtils.isDeeplink(intent)
        return component.eventHostActivityComponentBuilder()
            .create(
                MapDataModule(Objects.requireNonNull(intent), isDeeplink),
                MapboxEventExtraHandlerModule(Objects.requireNonNull(intent)),
            )
    }

    override fun generateInstanceComponent(component: EventHostActivityComponent): EventHostActivityInstanceComponent {
        return component.newEventActivityInstanceComponentBuilder().create(
            CustomTabsControllerModule(this, true),
            PhoneCallPromptNavigableModule(),
            WebUriNavigableModule(),
            EndEventScreenModule {
                startActivity(IntentFactory.getRootDiscoveryActivityIntent(this))
            },
        )
    }

    override fun injectSelfWithInstanceComponent(component: EventHostActivityInstanceComponent) {
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Binding on resume pairs with clearing the dependency in `onPause`, so the queue never
        // targets an activity that is paused.
        instanceComponent.legacyActivityNavigationQueue.bind(this)
    }

    override fun onPause() {
        super.onPause()
        val legacyActivityNavigationQueue = instanceComponent.legacyActivityNavigationQueue
        // Unbinding is only allowed on the main thread
        check(Looper.getMainLooper().thread == Thread.currentThread()) {
            "Consumers must bind/unbind on the main UI thread."
        }
        // Setting the dependency to null is the unbind.
        legacyActivityNavigationQueue.dependency = null
    }

    /**
     * Up navigation leads to the same root discovery screen as ending the event.
     */
    override fun getUpNavigationActivityIntent(): Intent = IntentFactory.getRootDiscoveryActivityIntent(this)

    override fun provideInstance(clazz: Class<*>): Any? {
        return when (clazz) {
            // Each request for `Host` gets a new empty object. Any other class yields null.
            MapboxUiEventFragment.Host::class.java -> object : MapboxUiEventFragment.Host {}
            else -> null
        }
    }
}
