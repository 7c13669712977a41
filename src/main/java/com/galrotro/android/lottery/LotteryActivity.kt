/*
 * Hosts the lottery flow: it builds a per-activity dependency component from the status bar height
 * and the origin named in the launch uri, then injects the navigator and registers itself as the
 * navigator's delegate until destroyed. It installs one LotteryFragment as the root and resolves a
 * numeric lottery id from matching deep links. On back presses it tracks a dismiss event unless
 * the terms screen is showing. close() records whether the exit should slide down, and finish()
 * reads that choice to pick the transition.
 */
package com.galrotro.android.lottery

import android.content.UriMatcher
import android.net.Uri
import android.os.Parcelable
import com.galrotro.android.R
import com.galrotro.android.constants.Constants
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.getAuthIntent
import com.galrotro.android.lottery.analytics.LotteryAnalytics
import com.galrotro.android.lottery.dagger.LotteryActivityComponent
import com.galrotro.android.lottery.dagger.LotteryComponent
import com.galrotro.android.lottery.dagger.LotteryHost
import com.galrotro.android.lottery.navigation.LotteryNavigatorDelegate
import com.galrotro.android.lottery.navigation.LotteryOrigin.VALUE
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.utilities.WindowUtils
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class LotteryActivity : BaseFragmentActivity<Parcelable?, Any>(), LotteryHost {

    @Inject
    lateinit var lotteryNavigator: LotteryNavigatorDelegate

    /**
     * Defaults to true, so finishes not started by close() still slide down.
     */
    private var shouldAnimateOut: AtomicBoolean = AtomicBoolean(true)

    override val lotteryComponent: LotteryActivityComponent
        get() = component as AppLotteryActivityComponent

    /**
     * The origin name must match an enum name exactly, including case; otherwise the existing
     * fallback applies.
     */
    override fun generateComponent(activityComponent: ActivityComponent): Any {
        val statusBarHeight: Int = WindowUtils.getStatusBarHeight(window)
        // Falls back to a deeplink origin when the uri carries no known origin parameter
        val lotteryOrigin: VALUE = intent?.data?.getQueryParameter("lottery_origin")?.let { origin -> VALUE.values().firstOrNull { it.name == origin } }
            ?: VALUE.DEEPLINK

        return activityComponent.newLotteryActivityComponent(LotteryActivityModule(), statusBarHeight, lotteryOrigin)
    }

    /**
     * Relies on generateComponent having produced an AppLotteryActivityComponent, as
     * lotteryComponent and newLotteryComponent also do; any other type throws ClassCastException.
     */
    override fun injectSelf(component: Any) {
        (component as AppLotteryActivityComponent).inject(this)
    }

    override fun close(shouldAnimate: Boolean) {
        // Set before finish() because finish() reads it to choose the exit animation.
        shouldAnimateOut.set(shouldAnimate)
        finish()
    }

    override fun createInitialState(): Parcelable? {
        return null
    }

    override fun newLotteryComponent(): LotteryComponent {
        return (component as AppLotteryActivityComponent).newLotteryComponent()
    }

    override fun onBackPressed() {
        // Manually intercepting back button press in order to track dismissal event
        val fragment = supportFragmentManager.findFragmentById(R.id.sg_fragment_container)
        (fragment as? LotteryFragment)?.apply {
            // Back from the terms screen only returns to the lottery, so it isn't counted as a
            // dismissal.
            val isTermsFragmentResumed = childFragmentManager.findFragmentByTag(LotteryTermsFragment.TAG)?.isResumed == true
            if (!isTermsFragmentResumed) {
                viewModel.track(LotteryAnalytics.Event.DISMISS)
            }
        }

        super.navigateBack()
    }

    override fun onCreate() {
        overridePendingTransition(R.anim.sg_animation_appears_from_bottom, R.anim.sg_nothing)

        // Cleared in onDestroy, so the navigator holds this activity only while it is alive.
        this.lotteryNavigator.navigatorDelegate = this
    }

    override fun onDestroy() {
        this.lotteryNavigator.navigatorDelegate = null

        super.onDestroy()
    }

    /**
     * Returns the last path segment only when the uri matches lotteryUriMatcher. For example,
     * galrotro.com/lotteries/42 gives "42", while a non-numeric segment or a missing uri gives
     * null.
     */
    override fun extractDeeplinkLotteryId(): String? {
        val uri: Uri? = this.intent?.data
        val lotteryId: String? = if (uri != null) {
            uri.takeIf {
                lotteryUriMatcher.match(uri) == 0
            }?.let { it.pathSegments?.lastOrNull() }
        } else {
            null
        }

        return lotteryId
    }

    override fun navigateToAuth() {
        startActivity(getAuthIntent(this@LotteryActivity))
    }

    override fun finish() {
        val fadeOut = if (shouldAnimateOut.get()) R.anim.sg_animation_disappears_to_bottom else R.anim.sg_nothing

        super.finish()

        // Overridden after super.finish() so this pair replaces the default exit transition.
        overridePendingTransition(R.anim.sg_nothing, fadeOut)
    }

    override fun setContentView() {
        setContentView(R.layout.activity_lottery)

        val fragmentTag = LotteryFragment.TAG

        // Skips creation when a fragment with this tag survives recreation, so no duplicate root
        // is added; commitNow makes the fragment available before this method returns.
        supportFragmentManager.findFragmentByTag(fragmentTag) ?: run {
            val rootFragment = LotteryFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.sg_fragment_container, rootFragment, fragmentTag)
                .setPrimaryNavigationFragment(rootFragment)
                .commitNow()
        }
    }

    companion object {
        val lotteryUriMatcher = UriMatcher(UriMatcher.NO_MATCH).also {
            it.addURI(Constants.GalroTroUris.LOTTERIES.authority, "#", 0)
            it.addURI("galrotro.com", "lotteries/#", 0)
            it.addURI("www.galrotro.com", "lotteries/#", 0)
        }
    }
}
