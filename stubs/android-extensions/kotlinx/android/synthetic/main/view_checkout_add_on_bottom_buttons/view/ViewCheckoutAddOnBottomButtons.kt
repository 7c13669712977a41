// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/view_checkout_add_on_bottom_buttons.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.view_checkout_add_on_bottom_buttons.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.galrotro.android.R

val View.add: TextView get() = ViewCompat.requireViewById(this, R.id.add)
val View.progress: ProgressBar get() = ViewCompat.requireViewById(this, R.id.progress)
