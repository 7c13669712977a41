package com.galrotro.android.app

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.galrotro.android.contract.ReviewPromptSurface

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public val SETTLE_DELAY: Duration = 2.toDuration(DurationUnit.SECONDS)
public val SURFACE_POLL: Duration = 250.toDuration(DurationUnit.MILLISECONDS)

public val AFTER_FORCED_SIGN_IN: Duration = 1.toDuration(DurationUnit.MINUTES)

public val REQUEST_WINDOW: Duration = 5.toDuration(DurationUnit.MINUTES)

/**
 * Returns true when the deepest resumed [Fragment] under this [Activity] (or the
 * [Activity] itself when there is none) is a [ReviewPromptSurface] that is not blocked
 * from presenting the review prompt.
 */
public fun Activity.canShowReviewPrompt(): Boolean {
    // Activities without a fragment manager, or with no resumed fragment, are checked themselves.
    val leaf: Any = ((this as? FragmentActivity)?.supportFragmentManager?.deepestResumedFragment()) ?: this
    return leaf is ReviewPromptSurface && !leaf.isReviewPromptBlocked
}

private fun FragmentManager.deepestResumedFragment(): Fragment? {
    // At each level the last resumed fragment in the manager's list wins, then its own resumed
    // children are searched.
    return fragments
        .asSequence()
        .filter { it.isResumed }
        .map { child -> child.childFragmentManager.deepestResumedFragment() ?: child }
        .lastOrNull()
}
