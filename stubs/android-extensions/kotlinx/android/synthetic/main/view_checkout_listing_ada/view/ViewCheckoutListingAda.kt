// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/view_checkout_listing_ada.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.view_checkout_listing_ada.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.galrotro.android.R

// The layout holds a com.galrotro.android.ui.views.FirstLineCenteredIconTextView; typed as its superclass until that class is in the build.
val View.view_ada: ConstraintLayout get() = ViewCompat.requireViewById(this, R.id.view_ada)
