package com.galrotro.android.ui.fragments

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.interfaces.BackNavigable
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.view.extensions.tintCompat
import android.os.Parcelable

/**
 * Base for top-level fragments; the host activity must implement BackNavigable and be a
 * BaseFragmentActivity.
 */
public abstract class TopFragment<FragmentState : Parcelable?, FragmentComponent> :
    BaseGalroTroFragment<FragmentState, FragmentComponent>() {
    lateinit var crashReporter: CrashReporter
    lateinit var analytics: Analytics

    @JvmField
    var navigable: BackNavigable? = null
    @JvmField
    var finished = false

    /** Set by fragments whose back press first plays an exit animation ([animateExit]). */
    @JvmField
    var hasExitAnimation = false

    /**
     * Casting here makes attaching to an activity that is not BackNavigable throw
     * ClassCastException at once.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        navigable = activity as BackNavigable
    }

    /**
     * Cleared before super so a posted back navigation finds null and does nothing after detach.
     */
    override fun onDetach() {
        navigable = null

        super.onDetach()
    }

    override fun onNavigationClick() {
        // Clicks are ignored unless added and resumed, so no navigation happens during
        // transitions.
        if (isAdded && isResumed) {
            val baseFragmentActivity = activity!! as BaseFragmentActivity<*, *>
            baseFragmentActivity.onNavigationClick()
        }
    }

    override fun onResume() {
        super.onResume()

        if (finished) {
            val v = view
            if (v != null) {
                finished = true

                // Navigate back once the view is laid out, but only while still resumed.
                v.post {
                    if (isResumed) {
                        val b = navigable
                        if (b != null) {
                            (b as BaseFragmentActivity<*, *>).navigateBack()
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends the fragment once: navigates back after the view is laid out, while still resumed.
     * Subclasses play their exit animation around this.
     */
    open fun animateExit() {
        val v = view
        if (v != null && !finished) {
            finished = true
            v.post {
                if (isResumed) {
                    (navigable as? BaseFragmentActivity<*, *>)?.navigateBack()
                }
            }
        }
    }

    fun setUpNavigationToolbar(toolbar: Toolbar, @StringRes titleResId: Int) {
        val backText = getString(titleResId)

        val context = toolbar.context
        val drawable = AppCompatResources.getDrawable(
            context,
            R.drawable.sg_ic_arrow_back_white_24dp
        )
        val color = getThemeColorCompat(R.attr.sgColorIconPrimary, context)
        // Mutate first so the tint applies only to this toolbar's copy, not to the shared drawable
        // state. A null drawable throws here.
        toolbar.navigationIcon = drawable!!
            .mutate()
            .also { it.tintCompat(color) }
        toolbar.setNavigationOnClickListener { onNavigationClick() }

        // A null or empty title leaves the toolbar's current title in place.
        if (!TextUtils.isEmpty(backText)) {
            toolbar.title = backText
        }
    }

    /**
     * The same setup for a support-library toolbar, such as the omni search view's.
     */
    fun setUpNavigationToolbar(toolbar: android.support.v7.widget.Toolbar, @StringRes titleResId: Int) {
        val backText = getString(titleResId)
        val context = toolbar.context
        val color = getThemeColorCompat(R.attr.sgColorIconPrimary, context)
        toolbar.navigationIcon = AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp)!!
            .mutate()
            .also { it.tintCompat(color) }
        toolbar.setNavigationOnClickListener { onNavigationClick() }
        if (!TextUtils.isEmpty(backText)) {
            toolbar.title = backText
        }
    }

    /**
     * The setup above, with the back arrow's click going to [navigationOnClickListener] when one is
     * given and, when a menu is given (0 meaning none), that menu with its item click listener.
     */
    fun setUpNavigationToolbar(
        toolbar: Toolbar,
        @StringRes titleResId: Int,
        navigationOnClickListener: View.OnClickListener?,
        @MenuRes menuResId: Int?,
        onMenuItemClickListener: Toolbar.OnMenuItemClickListener?,
    ) {
        setUpNavigationToolbar(toolbar, titleResId)
        navigationOnClickListener?.let { toolbar.setNavigationOnClickListener(it) }
        if (menuResId != null && menuResId != 0) {
            toolbar.menu.clear()
            toolbar.inflateMenu(menuResId)
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener)
        }
    }
}
