// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/view_checkout_price.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.view_checkout_price.view

import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.galrotro.android.R

val View.text_price: TextView get() = ViewCompat.requireViewById(this, R.id.text_price)
val View.text_price_description_switcher: TextSwitcher get() = ViewCompat.requireViewById(this, R.id.text_price_description_switcher)
val View.text_price_ea: TextView get() = ViewCompat.requireViewById(this, R.id.text_price_ea)
