package com.galrotro.android.event

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.commit
import com.galrotro.android.R
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.modules.EventRoutingModule
import com.galrotro.android.dagger.modules.StartEventScreenModule
import com.galrotro.android.dagger.subcomponents.EventRoutingActivityComponent
import com.galrotro.android.databinding.ActivityEventRoutingBinding
import com.galrotro.android.event.ui.EventRoutingFragment
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.domain.common.model.event.Event
import javax.inject.Inject

class EventRoutingActivity : BaseFragmentActivity<Parcelable?, EventRoutingActivityComponent>(),
    InstanceProvider {
    private lateinit var binding: ActivityEventRoutingBinding

    @Inject
    lateinit var routingNavigation: EventRoutingFragment.Navigation

    /**
     * This activity keeps no state of its own.
     */
    override fun createInitialState(): Parcelable? {
        return null
    }

    /**
     * The component hands the routed event to the lambda through routingNavigation once the
     * routing fragment has loaded it.
     */
    override fun generateComponent(component: ActivityComponent) = component
        .eventRoutingActivityComponentBuilder()
        .create(
            eventRoutingModule = EventRoutingModule(intent),
            startEventScreenModule = StartEventScreenModule { event ->
                // The event page gets the routed event beside the original link and extras, then
                // the routing screen leaves the back stack.
                startActivity(
                    Intent(intent).setClass(this, EventHostActivity::class.java)
                        .putExtra("com.galrotro.android.extraKeys.extras.EVENT", event as Event),
                )
                finish()
            }
        )

    override fun injectSelf(component: EventRoutingActivityComponent) {
        component.inject(this)
    }

    override fun setContentView() {
        binding = ActivityEventRoutingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager restores the tagged fragment, so a new one is
        // added only when none is found. This avoids two routing fragments in the container.
        val fragment = supportFragmentManager.findFragmentByTag(ROUTING_FRAGMENT_TAG) as? EventRoutingFragment
        // Always assign the current navigation, also to a restored fragment
        (fragment ?: EventRoutingFragment().apply {
            supportFragmentManager.commit {
                add(binding.fragmentContainer.id, this@apply, ROUTING_FRAGMENT_TAG)
            }
        }).navigation = routingNavigation
    }

    /**
     * Fragments asking for a Host get one that hands out this activity's component. Any other type
     * gets null.
     */
    override fun provideInstance(type: Class<*>): EventRoutingFragment.Host? {
        return when (type) {
            EventRoutingFragment.Host::class.java -> object : EventRoutingFragment.Host {
                override val activityComponent: EventRoutingActivityComponent
                    get() = component()
            }
            else -> null
        }
    }

    companion object {
        private const val ROUTING_FRAGMENT_TAG = "RoutingFragmentTag"
    }
}
