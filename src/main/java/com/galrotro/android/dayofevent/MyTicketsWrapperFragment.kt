package com.galrotro.android.dayofevent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import com.galrotro.android.contract.Logger
import com.galrotro.android.databinding.FragmentMyTicketsWrapperBinding
import com.galrotro.android.navigation.BottomNavigationScreen
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.mytickets.view.MyTicketsFragment
import com.galrotro.mytickets.view.MyTicketsSnackbarAnchorProvider
import javax.inject.Inject

/**
 * Hosts My Tickets inside the day-of-event activity, above the root bottom navigation. Its
 * arguments (previous activity, deeplink flags) are handed on to the My Tickets fragment.
 */
class MyTicketsWrapperFragment : Fragment(), MyTicketsSnackbarAnchorProvider {

    interface Injector {
        fun inject(fragment: MyTicketsWrapperFragment)
    }

    @Inject
    lateinit var logger: Logger

    /** Null outside onCreateView..onDestroyView; My Tickets anchors its snackbars to it. */
    var _binding: FragmentMyTicketsWrapperBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injector is the component of the nearest parent fragment or the activity.
        val injector = generateSequence<Fragment>(this) { parent -> parent.parentFragment }
            .mapNotNull { (it as? ComponentProvider<*>)?.component as? Injector }
            .firstOrNull()
            ?: (activity as? ComponentProvider<*>)?.component as? Injector
            ?: error("Some containing object of $this must implement ${Injector::class.simpleName}")
        injector.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_my_tickets_wrapper, container, false) as FrameLayout
        _binding = FragmentMyTicketsWrapperBinding(
            root,
            root.findViewById<com.galrotro.android.ui.views.RootBottomNavigationAwareCoordinatorLayout>(R.id.root_coordinator)!!,
            root.findViewById<com.galrotro.android.ui.views.RootBottomNavigationView>(R.id.view_bottom_navigation)!!,
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar switches tabs from the Tickets tab, as each tab's host tells its own bar.
        _binding!!.viewBottomNavigation.syncData(BottomNavigationScreen.MY_TICKETS, arguments, viewLifecycleOwner.lifecycle)

        // Added once; after recreation the fragment manager restores it.
        if (childFragmentManager.findFragmentByTag(MyTicketsFragment.TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.my_tickets_wrapper_fragment_container,
                    MyTicketsFragment::class.java,
                    arguments,
                    MyTicketsFragment.TAG,
                )
                .commit()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
