/*
 * Lets one class act as a window insets listener, an Rx Predicate and an Rx Function for the
 * activity, holding a single captured object whose expected type depends on the id. The insets
 * method ignores the id and treats the captured object as the activity. test and apply use the id
 * to choose which captured function type to call, and cast its result to the expected type. A
 * captured object of the wrong type for the id throws ClassCastException.
 */
package com.galrotro.android.ui.activities

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.R
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Shared body for several [GAEventActivity] Rx callbacks and its insets listener; [`$id`] selects the branch.
 */
class GAEventActivityLambda14(
    val `$id`: Byte,
    val captured: Any
) : OnApplyWindowInsetsListener, Predicate<Any>, Function<Any, Any?> {
    /**
     * Pushes the action row and the toolbar below the status bar by its top inset; for example, a
     * 63-pixel inset gives both views a 63-pixel top margin.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = captured as GAEventActivity
        val topOffset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        (activity.binding.slantHeader.findViewById<View>(R.id.layout_actions).layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin = topOffset
        (activity.binding.slantHeader.findViewById<View>(R.id.toolbar).layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin = topOffset

        // Changing layoutParams in place does not re-measure by itself, so a layout pass is
        // requested to apply the new margins.
        activity.binding.slantHeader.requestLayout()
        // The listener removes itself after the first pass, so later inset changes no longer
        // update these margins.
        ViewCompat.setOnApplyWindowInsetsListener(activity.binding.rootView, null)

        // The insets are returned unchanged rather than consumed, leaving them available to the
        // rest of the dispatch.
        return insets
    }

    /**
     * Ids 0 and 7, and every id outside 2 to 4, call a GAEventActivityLambda3. Ids 2, 3 and 4 call
     * a SearchActivityLambda0. Each result is cast to Boolean.
     */
    override fun test(value: Any): Boolean {
        return when {
            `$id`.toInt() == 0 -> {
                (captured as GAEventActivityLambda3).invoke(value) as Boolean
            }

            `$id`.toInt() == 2 -> {
                (captured as SearchActivityLambda0).invoke(value) as Boolean
            }

            `$id`.toInt() == 3 -> {
                (captured as SearchActivityLambda0).invoke(value) as Boolean
            }

            `$id`.toInt() == 4 -> {
                (captured as SearchActivityLambda0).invoke(value) as Boolean
            }

            `$id`.toInt() == 7 -> {
                (captured as GAEventActivityLambda3).invoke(value) as Boolean
            }

            else -> {
                (captured as GAEventActivityLambda3).invoke(value) as Boolean
            }
        }
    }

    /**
     * Id 1 calls a GAEventActivityLambda3 and casts the result to String, while ids 5 and 6 cast
     * it to List. Every other id calls a SearchActivityLambda0 and casts the result to AuthUser.
     */
    override fun apply(value: Any): Any? {
        when {
            `$id`.toInt() == 1 -> {
                return (captured as GAEventActivityLambda3).invoke(value) as String?
            }

            `$id`.toInt() == 5 -> {
                return (captured as GAEventActivityLambda3).invoke(value) as List<*>?
            }

            `$id`.toInt() == 6 -> {
                return (captured as GAEventActivityLambda3).invoke(value) as List<*>?
            }

            else -> {
                return (captured as SearchActivityLambda0).invoke(value) as AuthUser?
            }
        }
    }
}
