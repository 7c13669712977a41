/*
 * Runs a two-page onboarding carousel: a ViewPager fed by an inline adapter, with a sliding
 * indicator and a Next/Done/Sign-up button below it. The page-change listener moves the indicator
 * by indicatorPixelOffset per page and relabels the button. It is also called directly once the
 * controls are laid out and on every resume, to re-sync the current page. The next button either
 * advances the pager or, on the last page, tracks completion and finishes, routing to auth when
 * logged out and sign-up is enabled. Skip tracks a close event and finishes, and creation marks
 * onboarding as seen before the user does anything.
 */
package com.galrotro.android.ui.activities

import android.graphics.drawable.AnimationDrawable
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.galrotro.android.R
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.OnboardingActivityComponent
import com.galrotro.android.databinding.ActivityOnboardingBinding
import com.galrotro.android.databinding.OnboardingControlsBinding
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.onboarding.OnboardingPageView
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserOnboardingUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import com.galrotro.java.tracker.TsmUserOnboardingClose
import com.galrotro.java.tracker.TsmUserOnboardingComplete
import com.galrotro.java.tracker.TsmUserOnboardingNext

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
class OnboardingActivity : BaseFragmentActivity<OnboardingActivity.State, OnboardingActivityComponent>() {

    lateinit var binding: ActivityOnboardingBinding
    internal lateinit var logger: Logger
    /**
     * Pixel distance the indicator travels per page; it stays 0 until the controls are laid out,
     * so any earlier listener call leaves the indicator at x = 0.
     */
    internal var indicatorPixelOffset = 0

    // Set by OnboardingActivity_ViewBinding.
    @JvmField
    var mCoaching: View? = null

    @JvmField
    var mPager: android.support.v4.view.ViewPager? = null

    @JvmField
    var mIndicator: View? = null

    @JvmField
    var mNextButton: android.widget.TextView? = null

    @JvmField
    var mImages: Array<android.widget.ImageView>? = null

    /**
     * Lazy and read from binding, so it must not be touched before setContentView assigns binding.
     */
    internal val pager: ViewPager
        by lazy { binding.pager as ViewPager }

    /**
     * Binds the controls from the same inflated root, so it also depends on binding being set
     * first.
     */
    val controlsBinding: OnboardingControlsBinding
        by lazy { OnboardingControlsBinding.bind(binding.root) }

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Follows the finger between pages, e.g. offset 300 px, position 0, positionOffset 0.5
            // gives 150 px, halfway to page 1's spot.
            controlsBinding.indicator.translationX = position * indicatorPixelOffset + positionOffset * indicatorPixelOffset
        }

        override fun onPageSelected(position: Int) {
            // Returns early for -1, leaving the indicator and label unchanged.
            if (position == -1) {
                return
            }

            controlsBinding.indicator.translationX = (position * indicatorPixelOffset).toFloat()

            // Position 1 is the last of the two pages; its label follows the same login and
            // showSignUp test the click handler uses for routing, so the text matches what tapping
            // does.
            when (position) {
                1 -> {
                    when {
                        !authController.isLoggedIn && state.showSignUp -> controlsBinding.next.setText(R.string.onboarding_sign_up)
                        else -> controlsBinding.next.setText(R.string.onboarding_done)
                    }
                    analytics.trackFragmentOnStartAsScreen("Onboarding Second (Personalized Feed)", null)
                }
                else -> {
                    controlsBinding.next.setText(R.string.onboarding_next)
                    analytics.trackFragmentOnStartAsScreen("Onboarding First (One Stop Shop)", null)
                }
            }
        }
    }

    private val adapter: PagerAdapter = object : PagerAdapter() {

        // Fixed at two pages; the listener and click handler treat position 1 as the end, so
        // changing this count means updating both.
        override fun getCount(): Int = 2

        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        override fun isViewFromObject(view: View, any: Any): Boolean = view === any

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val backgroundImage: Int
            val titleText: Int
            val descriptionText: Int
            // Any position other than 0 gets the second page's artwork and text.
            when (position) {
                0 -> {
                    backgroundImage = R.drawable.background_perfect_seat_anim
                    titleText = R.string.onboarding_page_one_title
                    descriptionText = R.string.onboarding_page_one_description
                }
                else -> {
                    backgroundImage = R.drawable.background_personalized_feed_anim
                    titleText = R.string.onboarding_page_two_title
                    descriptionText = R.string.onboarding_page_two_description
                }
            }

            val page = OnboardingPageView(container.context)
            val binding = page.binding

            binding.backgroundImage.setImageResource(backgroundImage)
            // Only an AnimationDrawable is started, and a post on the page stops it after 5000 ms,
            // so the background animates for at most five seconds.
            when (val background = binding.backgroundImage.drawable) {
                is AnimationDrawable -> {
                    background.start()
                    page.postDelayed({
                        background.stop()
                    }, 5000L)
                }
            }

            binding.textTitle.setText(titleText)
            binding.textDescription.setText(descriptionText)

            // The page fills the container; destroyItem removes this same view, since it is also
            // the key object.
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

    /**
     * showSignUp defaults to true when the intent carries no such extra.
     */
    override fun createInitialState(): State = State(
        showSignUp = intent.getBooleanExtra("com.galrotro.android.extraKeys.SHOW_SIGN_UP", true),
    )

    override fun generateComponent(activityComponent: ActivityComponent): OnboardingActivityComponent = activityComponent.newOnboardingActivityComponent()

    override fun injectSelf(onboardingActivityComponent: OnboardingActivityComponent) = onboardingActivityComponent.inject(this)

    /**
     * Marks onboarding as seen in both the in-memory flag and preferences at creation, so it
     * counts as seen even if the user leaves without finishing.
     */
    override fun onCreate() {
        playStoreReviewController.setOnValidScreen()

        // intro completed
        onboarding.hasSeenOnboarding = true
        onboarding.onboardingPreferences.setHasSeenOnboarding(true)
    }

    override fun onResume() {
        super.onResume()

        // re-apply indicator, button text and screen tracking for the current page
        pageChangeListener.onPageSelected(pager.currentItem)

        // Runs after the re-sync above, closing onboarding whenever services have already been
        // connected.
        if (onboarding.hasPassedConnectServices) {
            finish()
        }
    }

    override fun setContentView() {
        binding = ActivityOnboardingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        pager.apply {
            addOnPageChangeListener(pageChangeListener)
            setAdapter(this@OnboardingActivity.adapter)
            // With two pages the limit is 1, keeping both pages alive so neither is rebuilt and
            // its animation restarted on swipe.
            setOffscreenPageLimit(this@OnboardingActivity.adapter.getCount() - 1)
        }

        ViewUtils.runWhenLaidOut(controlsBinding.root) {
            // Centres travel on screen, e.g. width 1080 and indicator 200 give 540 - 100 = 440 px
            // per page.
            val halfOfScreenWidth = resources.displayMetrics.widthPixels / 2
            val halfOfIndicatorWidth = controlsBinding.indicator.width / 2
            indicatorPixelOffset = halfOfScreenWidth - halfOfIndicatorWidth

            // Re-applies the current page now that the offset is known, moving the indicator off x
            // = 0.
            pageChangeListener.onPageSelected(pager.currentItem)
        }

        controlsBinding.next.setOnClickListener {
            val uiOrigin = TsmEnumUserOnboardingUiOrigin.HOME

            val currentPosition = pager.currentItem
            // Last page reached, so the flow ends instead of advancing.
            if (currentPosition == 1) {
                // End of onboarding flow
                analytics.track(
                    TsmUserOnboardingComplete().apply {
                        ui_origin = uiOrigin
                    },
                )

                when {
                    !authController.isLoggedIn && state.showSignUp -> {
                        // Closes onboarding before opening auth, so going back from auth does not
                        // return here.
                        finish()
                        navigator.navigate(
                            AuthNavDestination(
                                AuthNavDestination.Args(
                                    tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.ONBOARDING,
                                    tsmEnumUserLoginSplashUiOrigin = TsmEnumUserLoginSplashUiOrigin.ONBOARDING,
                                    tsmEnumUserRegisterUiOrigin = TsmEnumUserRegisterUiOrigin.ONBOARDING,
                                ),
                            ),
                        )
                    }
                    else -> finish()
                }
            } else {
                // User advancing onboarding flow
                analytics.track(
                    TsmUserOnboardingNext().apply {
                        ui_origin = uiOrigin
                    }
                )

                // Smooth-scrolls one page; the listener then updates the indicator and button
                // label.
                pager.setCurrentItem(currentPosition + 1, true)
            }
        }

        controlsBinding.skip.setOnClickListener { onSkip() }
    }

    /**
     * Ends onboarding from any page without the auth routing the last-page button does.
     */
    fun onSkip() {
        val uiOrigin = TsmEnumUserOnboardingUiOrigin.HOME

        analytics.logScreen("Onboarding Skip", null)
        analytics.track(
            TsmUserOnboardingClose().apply {
                ui_origin = uiOrigin
            },
        )

        finish()
    }

    @Parcelize
    @StabilityInferred(parameters = 0)
    data class State(
        val showSignUp: Boolean,
    ) : Parcelable
}
