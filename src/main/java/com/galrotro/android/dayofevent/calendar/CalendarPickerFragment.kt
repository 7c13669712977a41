/*
 * Shows the calendars passed in the fragment arguments as a tappable list inside a dialog, and
 * reports the chosen calendar's id through an injected CalendarSelectNotifier. In onCreate the
 * fragment locates an Injector among its parent fragments, host or activity and injects itself.
 * That has to happen before any row is tapped, because the click handler reads
 * calendarSelectNotifier. onViewCreated then builds the RecyclerView adapter from the
 * "EXTRA_USER_CALENDAR_LIST" argument. Each holder keeps its bound item so the click handler can
 * send that item's calendarId and then dismiss the dialog.
 */
package com.galrotro.android.dayofevent.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.R
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.utilities.requireParcelableArrayList
import com.galrotro.android.ui.widgets.GalroTroTextView

import javax.inject.Inject

class CalendarPickerFragment : DialogFragment() {

    /**
     * This is lateinit, so reading it before inject(this) runs in onCreate throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var calendarSelectNotifier: CalendarSelectNotifier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Walk up the parent fragments looking for a provider whose component is an Injector,
        // then fall back to the host and finally the activity
        var found: Any? = null
        var fragment: Fragment? = this
        while (fragment != null) {
            val candidate = (fragment as? ComponentProvider<*>)?.component
            if (candidate is Injector) {
                found = candidate
                break
            }
            fragment = fragment.parentFragment
        }

        // If the walk found no Injector, the host's component and then the activity's component
        // are tried. The exception is thrown only when neither of them is a ComponentProvider with
        // a component.
        val component = found
            ?: (host as? ComponentProvider<*>)?.component
            ?: (activity as? ComponentProvider<*>)?.component
            ?: throw IllegalArgumentException(
                "Some containing object (Fragment parent(s) or Activity of $this must implement " +
                    Injector::class.simpleName
            )

        (component as Injector).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sg_calendar_picker_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recycler_calendar_list)!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The argument list is copied into a new ArrayList for the adapter. requireArguments
        // throws IllegalStateException if the fragment was created without arguments.
        requireView().findViewById<RecyclerView>(R.id.recycler_calendar_list)!!.adapter = object : BaseRecyclerAdapter<UserCalendarViewModel, UserCalendarHolder>(
            @Suppress("UNCHECKED_CAST")
            ArrayList(requireArguments().requireParcelableArrayList(
                "EXTRA_USER_CALENDAR_LIST"
            ) as List<UserCalendarViewModel>)
        ) {
            override fun onBindViewHolder(holder: UserCalendarHolder, item: UserCalendarViewModel) {
                // Storing the item on the holder lets the click listener, which is set only once
                // in onCreateViewHolder, read whichever calendar is currently bound after the
                // holder is recycled.
                holder.userCalendarViewModel = item
                holder.itemView.findViewById<GalroTroTextView>(R.id.calendar_title)!!.text = item.calendarName
                holder.itemView.findViewById<GalroTroTextView>(R.id.calendar_email)!!.text = item.calendarEmail
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCalendarHolder {
                return UserCalendarHolder(parent).apply {
                    // The listener is attached once per holder rather than on every bind. A tap
                    // sends the bound calendar's id to the notifier and then closes the dialog.
                    itemView.findViewById<LinearLayout>(R.id.layout_calendar_item)!!.setOnClickListener {
                        calendarSelectNotifier.onCalendarSelected.accept(userCalendarViewModel.calendarId)
                        dismiss()
                    }
                }
            }
        }
    }

    class UserCalendarHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.sg_calendar_picker_item, parent, false)
    ) {
        /**
         * Reassigned on every bind and read by the row's click listener.
         */
        lateinit var userCalendarViewModel: UserCalendarViewModel
    }

    /**
     * Implemented by a component reached from a ComponentProvider parent fragment, host or
     * activity; onCreate calls it once per fragment creation.
     */
    interface Injector {
        fun inject(fragment: CalendarPickerFragment)
    }
}
