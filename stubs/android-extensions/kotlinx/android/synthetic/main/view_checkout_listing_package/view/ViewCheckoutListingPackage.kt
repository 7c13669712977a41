// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/view_checkout_listing_package.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.view_checkout_listing_package.view

import android.view.View
import androidx.core.view.ViewCompat
import com.galrotro.android.R
import com.galrotro.android.ui.views.FirstLineCenteredIconTextView

val View.view_package: FirstLineCenteredIconTextView get() = ViewCompat.requireViewById(this, R.id.view_package)
