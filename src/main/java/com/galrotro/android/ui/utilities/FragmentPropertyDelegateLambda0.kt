/*
 * Acts as a no-argument function bound to a ContactSupportSelectTopicFragment. A classId of 0
 * yields the fragment's activity, and any other value reads the required Configuration parcelable
 * from its arguments under ARG_CONFIGURATION.
 */
package com.galrotro.android.ui.utilities

import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment
import com.galrotro.android.utilities.Bundles

/* synthetic */ class FragmentPropertyDelegateLambda0(@JvmField val receiver: ContactSupportSelectTopicFragment, @JvmField val classId: Byte) : Function0<Any> {
  override fun invoke(): Any = when (classId) {
    0.toByte() -> receiver.requireActivity()
    else -> Bundles.requireParcelable<ContactSupportSelectTopicFragment.Configuration>(receiver.requireArguments(), ContactSupportSelectTopicFragment.Companion.ARG_CONFIGURATION)
  }
}
