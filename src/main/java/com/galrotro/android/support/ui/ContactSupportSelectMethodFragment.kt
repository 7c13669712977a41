/*
 * Shows a support sheet that lists the email and call contact methods passed in through the
 * fragment arguments. The fragment gets a tracker and a navigator through its Injector and reads
 * its Parcelable Configuration lazily, on first use. It inflates its binding with an SDK-themed
 * context and renders a Compose header with one clickable row per method below it. A tap checks
 * the method's type and calls the matching navigator method. Configuration writes and reads its
 * fields in a fixed order, so both sides of the parcel code must change together.
 */
package com.galrotro.android.support.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.ui.databinding.SgContactSupportSelectMethodFragmentBinding
import com.galrotro.android.support.ui.view.ContactSupportHeaderComposables
import com.galrotro.android.support.ui.view.SupportContactComposables
import com.galrotro.android.support.ui.view.SupportItemSpec
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.java.tracker.ActionTracker
import javax.inject.Inject

class ContactSupportSelectMethodFragment : BaseGalroTroFragment<Parcelable, ContactSupportSelectMethodFragment.Injector>() {

    /**
     * This is resolved on first access, which must happen after the arguments are set. If the
     * argument is missing, checkNotNull throws IllegalStateException with a message that names the
     * key.
     */
    private val configuration: Configuration by lazy {
        checkNotNull(arguments?.getParcelable(ARG_CONFIGURATION)) { "Required Argument Missing: $ARG_CONFIGURATION" }
    }

    @Inject
    lateinit var analytics: ActionTracker

    @Inject
    lateinit var supportInfoNavigator: SupportInfoNavigator

    /**
     * Each call wraps the base context in a new ContextThemeWrapper that uses the SDK theme.
     * requireContext() goes through this override, so the inflation below picks up the theme.
     * Returns null while the fragment is detached.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { baseContext ->
            ContextThemeWrapper(baseContext, SdkTheme.requireTheme())
        }
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflater is cloned with the themed context, so the views in the layout resolve SDK
        // theme attributes.
        val binding = SgContactSupportSelectMethodFragmentBinding.inflate(
            inflater.cloneInContext(requireContext()),
            container,
        )

        // Chat is not offered as a selectable contact method here
        val items = configuration.contactMethods
            .filterNot { it is ContactMethod.ChatContactMethod }
            .map { contactMethod ->
                SupportItemSpec.Method(
                    contactMethod = contactMethod,
                    onClick = {
                        when (contactMethod) {
                            is ContactMethod.EmailContactMethod -> supportInfoNavigator.openEmailContactMethod(contactMethod)
                            is ContactMethod.CallContactMethod -> supportInfoNavigator.openCallContactMethod(contactMethod)
                            // Filtered out above.
                            is ContactMethod.ChatContactMethod -> Unit
                        }
                    },
                )
            }

        // The Compose content stacks the header above the sheet rows. The rows are built from
        // items, which is computed once, when the view is created.
        binding.composeActions.setContent {
            Column {
                ContactSupportHeaderComposables.ContactSupportHeader(
                    title = stringResource(R.string.sg_contact_support_this_event_title),
                )
                SupportContactComposables.SupportContactSheetContent(items)
            }
        }
        return binding.rootView
    }

    /**
     * Fragment arguments: where support was opened from, plus the candidate contact methods in the
     * order the rows show them.
     */
    data class Configuration(
        val supportOrigin: SupportOrigin,
        val contactMethods: ArrayList<ContactMethod>,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel layout is the origin's enum name, then the count, then each method as a
         * Parcelable. For two methods that is a string, the int 2 and two parcelables.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(supportOrigin.name)
            dest.writeInt(contactMethods.size)
            contactMethods.forEach { dest.writeParcelable(it, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Configuration> = object : Parcelable.Creator<Configuration> {
                // Reads the fields back in the exact order they were written. An origin name that
                // is not in SupportOrigin makes valueOf throw, and a null string or a null element
                // fails the non-null assertion.
                override fun createFromParcel(parcel: Parcel): Configuration {
                    return Configuration(
                        supportOrigin = SupportOrigin.valueOf(parcel.readString()!!),
                        contactMethods = parcel.readInt().let { size ->
                            ArrayList<ContactMethod>(size).apply {
                                repeat(size) {
                                    // Passes this class's class loader so the ContactMethod
                                    // parcelables can be resolved while unparcelling.
                                    add(parcel.readParcelable<ContactMethod>(Configuration::class.java.classLoader)!!)
                                }
                            }
                        },
                    )
                }

                override fun newArray(size: Int): Array<Configuration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    interface Injector {
        fun inject(fragment: ContactSupportSelectMethodFragment)
    }

    companion object {
        /**
         * Bundle key made from the fragment's canonical class name plus a fixed suffix, which
         * keeps it apart from the keys of other classes.
         */
        @JvmField
        val ARG_CONFIGURATION = ContactSupportSelectMethodFragment::class.java.canonicalName + ".categories"
    }
}
