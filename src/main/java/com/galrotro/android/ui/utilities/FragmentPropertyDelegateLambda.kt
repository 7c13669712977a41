/*
 * Supplies a no-argument function that returns either the owning fragment's activity or the
 * Configuration parcelable read from its arguments, chosen by classId.
 */
package com.galrotro.android.ui.utilities

import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment
import com.galrotro.android.utilities.Bundles

class FragmentPropertyDelegateLambda(
        private val owner: ContactSupportSelectTopicFragment,
        private val classId: Int
) : (() -> Any?) {
        /**
         * Any classId other than 0 reads the arguments, so invoking before they are set throws
         * from requireArguments.
         */
        override fun invoke(): Any? = when (classId) {
            0 -> owner.requireActivity()
            else -> Bundles.requireParcelable<ContactSupportSelectTopicFragment.Configuration>(
                owner.requireArguments(),
                ContactSupportSelectTopicFragment.ARG_CONFIGURATION
            )
        }
    }
