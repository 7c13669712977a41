// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/view_tracking_venue_item.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.view_tracking_venue_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.galrotro.android.R

val View.text_name: TextView get() = ViewCompat.requireViewById(this, R.id.text_name)
val View.text_location: TextView get() = ViewCompat.requireViewById(this, R.id.text_location)
val View.image_venue: ImageView get() = ViewCompat.requireViewById(this, R.id.image_venue)
