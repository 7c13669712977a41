/*
 * Hosts the hybrid event fragment. It builds its Dagger component partly from the launch intent,
 * settles on one Configuration from that intent and attaches a single fragment that carries it.
 * setContentView checks a full Configuration extra first, then an Event extra, then the data URI.
 * Any id, slug or date that can't be read falls back to Error.DeeplinkFailure. The fragment gets
 * its own component builder through the Host that provideInstance hands out, which reads this
 * activity's component.
 */
package com.galrotro.android.event.ui

import android.content.Intent
import android.os.Parcelable

import androidx.core.app.AppOpsManagerCompat
import androidx.fragment.app.BackStackRecord

import com.galrotro.android.IntentFactory
import com.galrotro.android.constants.Constants
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.DaggerMainComponent
import com.galrotro.android.dagger.modules.MapboxEventActivityModule
import com.galrotro.android.dagger.modules.MapboxEventExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.HybridEventHostActivityComponent
import com.galrotro.android.dagger.subcomponents.HybridMapboxEventFragmentComponent
import com.galrotro.android.databinding.ActivityHybridEventBinding
import com.galrotro.android.event.bundles.ListingsFiltersModule
import com.galrotro.android.event.promotions.EventPromotionsModule
import com.galrotro.android.event.ui.hybrid.HybridMapboxUiEventFragment
import com.galrotro.android.map.MapDataModule
import com.galrotro.android.ui.R.string
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.event.Event
import com.zendesk.sdk.R.style

class HybridEventHostActivity :
    BaseFragmentActivity<HybridEventHostActivityComponent, Parcelable>(),
    InstanceProvider {

    lateinit var binding: ActivityHybridEventBinding

    /**
     * The cast requires DaggerMainComponent.ActivityComponentImpl and throws ClassCastException
     * for any other component. Only MapDataModule and MapboxEventExtraHandlerModule depend on the
     * intent. The other three modules are created fresh, and the last argument is null.
     */
    override fun generateComponent(activityComponent: ActivityComponent): HybridEventHostActivityComponent {
        val deeplink = string.isDeeplink(intent)
        val mainActivityComponent = activityComponent as DaggerMainComponent.ActivityComponentImpl
        val mapDataModule = MapDataModule(deeplink)
        val extraHandlerModule = MapboxEventExtraHandlerModule(intent)
        style.checkBuilderRequirement(mapDataModule, MapDataModule::class.java)
        style.checkBuilderRequirement(extraHandlerModule, MapboxEventExtraHandlerModule::class.java)
        return mainActivityComponent.HybridEventHostActivityComponentImpl(
            mapDataModule,
            extraHandlerModule,
            MapboxEventActivityModule(),
            ListingsFiltersModule(),
            EventPromotionsModule(),
            null,
        )
    }

    /**
     * Up navigation targets the root discovery activity however this screen was opened.
     */
    override fun getUpNavigationActivityIntent(): Intent {
        return IntentFactory.getRootDiscoveryActivityIntent(this)
    }

    override fun injectSelf(component: HybridEventHostActivityComponent) {
        component.inject(this)
    }

    /**
     * Answers only for HybridMapboxUiEventFragment.Host and creates a new Host on each call; every
     * other class gets null. The cast to T? is unchecked, so it relies on clazz matching the
     * returned object.
     */
    override fun <T : Any?> provideInstance(clazz: Class<T>): T? {
        return when (clazz) {
            HybridMapboxUiEventFragment.Host::class.java -> object : HybridMapboxUiEventFragment.Host() {
                override fun provideComponentBuilder(): HybridMapboxEventFragmentComponent.Builder {
                    return component.newHybridEventFragmentComponentBuilder()
                }
            }
            else -> null
        } as T?
    }

    override fun createInitialState(): Parcelable? {
        return null
    }

    /**
     * The layout is inflated first so that binding.fragmentContainer exists when the fragment is
     * added. The configuration is built on every call, even when an existing fragment leaves it
     * unused.
     */
    override fun setContentView() {
        binding = ActivityHybridEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val configuration = run {
            val mapper = EventIntentToConfigurationMapper
            val intent = intent
            val intentData = intent.data

            when {
                // A complete Configuration extra beats everything else, and the URI is then never
                // read. The extra must be non-null, because !! throws otherwise.
                intent.hasExtra("com.galrotro.android.extra.configuration") -> {
                    intent.getParcelableExtra<HybridMapboxUiEventFragment.Configuration>("com.galrotro.android.extra.configuration")!!
                }
                // The Event object itself is used, while the URI still supplies params. The URI
                // may be null, and getParams answers that with defaults.
                intent.hasExtra("com.galrotro.android.extraKeys.extras.EVENT") -> {
                    val eventExtra = intent.getParcelableExtra<Event>("com.galrotro.android.extraKeys.extras.EVENT")!!

                    HybridMapboxUiEventFragment.Configuration.ByEvent(
                        event = eventExtra,
                        intentDataParams = mapper.getParams(intentData),
                        intentData = intentData,
                    )
                }
                // Without either extra, missing data can't name an event, so the failure carries
                // no URI.
                intentData == null -> {
                    HybridMapboxUiEventFragment.Configuration.Error.DeeplinkFailure(null)
                }
                else -> {
                    // match returns -1 when nothing matches. Any code other than 0 and 2,
                    // including 1 and the root code, goes to the else branch.
                    when (val match = EventIntentToConfigurationMapper.URI_MATCHER.match(intentData)) {
                        0 -> {
                            // A result of 0 counts as a missing id and ends in DeeplinkFailure.
                            // UnhandledErrorHandler throws whenever it is invoked, so an error
                            // reported through it escapes instead of becoming DeeplinkFailure.
                            val eventIdString = string.getLastPathSegmentAsId(intentData, UnhandledErrorHandler).takeIf { it != 0L }
                            eventIdString?.let {
                                HybridMapboxUiEventFragment.Configuration.ByEventId(
                                    eventId = it,
                                    intentDataParams = mapper.getParams(intentData),
                                    intentData = intentData,
                                )
                            } ?: HybridMapboxUiEventFragment.Configuration.Error.DeeplinkFailure(intentData)
                        }
                        2 -> {
                            // Example: id=42 gives ByEventId(42), while id=abc or a missing id
                            // gives DeeplinkFailure, since toLongOrNull returns null.
                            val eventIdString = intentData.getQueryParameter("id")
                            val eventId = eventIdString?.toLongOrNull()
                            eventId?.let {
                                HybridMapboxUiEventFragment.Configuration.ByEventId(
                                    eventId = it,
                                    intentDataParams = mapper.getParams(intentData),
                                    intentData = intentData,
                                )
                            } ?: HybridMapboxUiEventFragment.Configuration.Error.DeeplinkFailure(intentData)
                        }
                        else -> {
                            when {
                                // Only a URI on the EVENT authority with no path segments is read
                                // further. Code 1's xxextraxx path and every unmatched URI fail
                                // here.
                                Constants.GalroTroUris.EVENT.authority != intentData.authority ||
                                    intentData.pathSegments.isNotEmpty() -> {
                                    HybridMapboxUiEventFragment.Configuration.Error.DeeplinkFailure(intentData)
                                }
                                else -> {
                                    val query = intentData.getQueryParameter("performers.slug")
                                    val performerSlug = query?.takeIf { stringConst -> stringConst.isNotEmpty() }
                                    // A date that DateHelper.DATE_FORMAT_ISO_8601 can't parse is
                                    // caught by runCatching and counts as missing instead of
                                    // crashing.
                                    val date = intentData.getQueryParameter("date")
                                        ?.takeIf { dateString -> dateString.isNotEmpty() }
                                        ?.let { dateString -> kotlin.runCatching { DateHelper.DATE_FORMAT_ISO_8601.get()!!.parse(dateString) }.getOrNull() }

                                    when {
                                        // The slug and the date must both be present and
                                        // non-empty; either one alone gives DeeplinkFailure.
                                        performerSlug != null && date != null -> {
                                            HybridMapboxUiEventFragment.Configuration.ByPerformerSlugAndDatte(
                                                performerSlug = performerSlug,
                                                date = date,
                                                intentDataParams = mapper.getParams(intentData),
                                                intentData = intentData,
                                            )
                                        }
                                        else -> {
                                            HybridMapboxUiEventFragment.Configuration.Error.DeeplinkFailure(intentData)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // An already attached event fragment is kept as it is; otherwise a new one is added
        val existingFragment = supportFragmentManager.findFragmentByTag("EventFragmentTag") as? HybridMapboxUiEventFragment
        // The tag searched for here must equal the one used in doAddOp below, or every recreation
        // would add another fragment.
        if (existingFragment == null) {
            val fragment = HybridMapboxUiEventFragment().apply {
                arguments = AppOpsManagerCompat.bundleOf(
                    "configuration" to configuration,
                )
            }
            // The fragment goes into binding.fragmentContainer under EventFragmentTag. commit is
            // asynchronous, so the fragment isn't attached yet when this method returns.
            val transaction = BackStackRecord(supportFragmentManager)
            transaction.doAddOp(binding.fragmentContainer.id, fragment, "EventFragmentTag", 1)
            transaction.commit()
        }
    }
}
