/*
 * Builds a tabbed screen of feature settings from the injected providers, with one tab and one
 * page per group. During setContentView each provider adds its views into its group's page, and
 * the pages are inflated once and cached in bindings. An adapter then hands those cached pages to
 * the ViewPager. Tab and pager listeners keep the selection in step in both directions, and inset
 * listeners pad the tab bar and pager for edge-to-edge drawing.
 */
package com.galrotro.android.config

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.ConfigActivityComponent
import com.galrotro.android.databinding.ActivityConfigBinding
import com.galrotro.android.databinding.DebugDrawerPageBinding
import com.galrotro.android.debug.ConfigFeatureGroup
import com.galrotro.android.debug.ConfigFeatureProvider
import com.galrotro.android.ui.activities.BaseFragmentActivity
import javax.inject.Inject

class ConfigActivity : BaseFragmentActivity<Parcelable?, ConfigActivityComponent>() {

  companion object {
    /**
     * Fixes tab order. A provider whose group is missing from this list still gets a page
     * inflated, but that page has no tab.
     */
    @JvmField
    val orderedGroups = listOf(
      ConfigFeatureGroup.Activity,
      ConfigFeatureGroup.Network,
      ConfigFeatureGroup.Experiments,
      ConfigFeatureGroup.Maps,
    )
  }

  private lateinit var binding: ActivityConfigBinding

  @Inject
  lateinit var featureProviders: Set<@JvmSuppressWildcards ConfigFeatureProvider>

  /**
   * Holds one page per group, filled in setContentView. The adapter looks pages up here by group.
   */
  private val bindings = HashMap<ConfigFeatureGroup, DebugDrawerPageBinding>()

  // The config screen keeps no state across recreation.
  override fun createInitialState(): Parcelable? = null

  override fun generateComponent(component: ActivityComponent): ConfigActivityComponent =
    component.featureFlagsActivityComponent()

  override fun injectSelf(component: ConfigActivityComponent) {
    component.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val scrim = ContextCompat.getColor(this, R.color.sg_white_alpha_80)

    // The navigation bar keeps the light scrim regardless of the system dark mode
    enableEdgeToEdge(
      statusBarStyle = SystemBarStyle.light(scrim, scrim),
      navigationBarStyle = SystemBarStyle.auto(scrim, scrim) { false },
    )

    super.onCreate(savedInstanceState)
  }

  override fun setContentView() {
    binding = ActivityConfigBinding.inflate(layoutInflater)
    super.setContentView(binding.root)
    val tabLayout = binding.debugTabLayout
    val viewPager = binding.debugViewPager

    // Only the tab bar takes the top inset. The insets are returned unconsumed, so the pager's
    // listener still receives the bottom one.
    ViewCompat.setOnApplyWindowInsetsListener(tabLayout) { view, windowInsets ->
      val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
      view.updatePadding(top = insets.top)
      windowInsets
    }

    ViewCompat.setOnApplyWindowInsetsListener(viewPager) { view, windowInsets ->
      val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
      view.updatePadding(bottom = insets.bottom)
      windowInsets
    }

    // Groups with no provider are dropped. For example, if providers exist only for Network and
    // Maps, groups is [Network, Maps], giving two tabs at positions 0 and 1.
    val groups = orderedGroups.filter { group ->
      featureProviders.any { it.group == group }
    }

    for (group in groups) {
      tabLayout.run {
        addTab(
          newTab().apply {
            setContentDescription(group.title)
            setIcon(group.icon)
          },
        )
      }
    }

    // Providers in the same group share one page and add their views in the set's iteration order.
    for (provider in featureProviders) {
      val pageBinding = bindings.getOrPut(provider.group) {
        DebugDrawerPageBinding.inflate(LayoutInflater.from(this), viewPager, false)
      }

      provider.addFeature(this@ConfigActivity, pageBinding.debugFeatures)
    }

    viewPager.adapter = object : PagerAdapter() {
      override fun getCount(): Int = groups.size

      override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The non-null assertion holds because every entry in groups was kept only if some
        // provider has that group, so its page exists.
        val view = bindings[groups[position]]!!.root
        container.addView(view)
        return view
      }

      override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

      // Pages are cached in bindings, so removing the view lets instantiateItem add it again.
      override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
      }
    }

    // Pager swipes select the matching tab, and tab taps move the pager. This works because tab
    // index and page position both come from groups.
    viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
    tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
  }
}
