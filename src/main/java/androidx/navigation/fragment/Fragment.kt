package androidx.navigation.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Find a [NavController] given the containing [Fragment].
 *
 * It first walks up from this fragment through its parent fragments, returning the
 * controller of the first [NavHostFragment] found, either as the fragment itself or as
 * the primary navigation fragment of its parent fragment manager. Otherwise it falls
 * back to this fragment's view, or, for a [DialogFragment] without a view, to the
 * decor view of its dialog's window.
 *
 * @throws IllegalStateException if the given fragment
 * [does not have a NavController set][Navigation.findNavController]
 * with it or one of the fragments between it and the [NavController]'s host.
 */
fun Fragment.findNavController(): NavController {
    // Starts at this fragment itself, so a NavHostFragment calling this gets its own controller.
    var findFragment: Fragment? = this
    while (findFragment != null) {
        if (findFragment is NavHostFragment) {
            return findFragment.navHostController
        }

        // Checked at each level, so a NavHostFragment that is primary navigation fragment but not
        // an ancestor is still found.
        val primaryNavigationFragment =
            findFragment.parentFragmentManager.primaryNavigationFragment
        if (primaryNavigationFragment is NavHostFragment) {
            return primaryNavigationFragment.navHostController
        }

        // Ends after the top-level fragment, whose parentFragment is null.
        findFragment = findFragment.parentFragment
    }

    // Reached only when no NavHostFragment was found on the way up.
    val currentView = view
    if (currentView != null) {
        return Navigation.findNavController(currentView)
    }

    // A DialogFragment may have no view of its own; fall back to its dialog's window.
    val dialogDecorView = (this as? DialogFragment)?.dialog?.window?.decorView
        ?: throw IllegalStateException("Fragment $this does not have a NavController set")

    // Throws IllegalStateException if no NavController is set on this decor view.
    return Navigation.findNavController(dialogDecorView)
}
