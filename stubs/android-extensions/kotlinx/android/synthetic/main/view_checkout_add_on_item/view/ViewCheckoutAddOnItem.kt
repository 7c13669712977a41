// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/view_checkout_add_on_item.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.view_checkout_add_on_item.view

import android.view.View
import androidx.core.view.ViewCompat
import com.galrotro.android.R

val View.check_box_delegate: View get() = ViewCompat.requireViewById(this, R.id.check_box_delegate)
