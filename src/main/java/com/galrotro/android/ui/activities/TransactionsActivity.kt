/*
 * Hosts the transactions screen. setContentView inflates the layout, installs the brand toolbar as
 * the action bar, and adds a TransactionsFragment unless one with its tag already exists. It then
 * hands that fragment a listener through which the fragment can close the activity. Back presses
 * and the INITIAL creation state get custom transition animations, and the Dagger subcomponent is
 * built and injected through the base class hooks.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable

import com.galrotro.android.R
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.TransactionsActivityComponent
import com.galrotro.android.dayofevent.history.TransactionsFragment
import com.galrotro.android.ui.widgets.BrandAppBarLayout

class TransactionsActivity : BaseFragmentActivity<Parcelable?, TransactionsActivityComponent>() {

    /**
     * Finishes the activity first, then runs the caller's block with this activity as receiver.
     * The block therefore runs on an activity that is already finishing.
     */
    private val listener = object : TransactionsFragment.TransactionsListener {
        override fun finish(afterFinish: Activity.() -> Unit) {
            this@TransactionsActivity.finish()
            this@TransactionsActivity.afterFinish()
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_transactions)
        // The !! fails fast if the layout has no brand app bar.
        setSupportActionBar(findViewById<BrandAppBarLayout>(R.id.brand_app_bar_layout)!!.toolbar)

        // Looked up by tag so a fragment the FragmentManager already holds is reused instead of a
        // second copy being added.
        var transactionsFragment = supportFragmentManager.findFragmentByTag(TransactionsFragment::class.java.simpleName) as? TransactionsFragment

        if (transactionsFragment == null) {
            transactionsFragment = TransactionsFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.main_activity_root, transactionsFragment, TransactionsFragment::class.java.simpleName)
                .commit()
        }

        // Assigned on both paths, so a reused fragment is wired to this activity as well as a new
        // one.
        transactionsFragment.listener = listener
    }

    companion object {}

    override fun createInitialState(): Parcelable? {
        return null
    }

    override fun generateComponent(activityComponent: ActivityComponent): TransactionsActivityComponent {
        return activityComponent.newTransactionsActivityComponent()
    }

    override fun injectSelf(transactionsActivityComponent: TransactionsActivityComponent) {
        transactionsActivityComponent.inject(this)
    }

    override fun onBeforeCreateView(creationState: CreationState, savedState: Bundle?) {
        super.onBeforeCreateView(creationState, savedState)

        if (creationState == CreationState.INITIAL) {
            overridePendingTransition(R.anim.abc_fade_in, R.anim.slide_out_to_right)
        }
    }

    /**
     * Uses navigateBack instead of super.onBackPressed, then replaces the transition with a
     * fade-in and push-down-out pair.
     */
    override fun onBackPressed() {
        navigateBack()
        overridePendingTransition(R.anim.abc_fade_in, R.anim.push_down_out)
    }
}
