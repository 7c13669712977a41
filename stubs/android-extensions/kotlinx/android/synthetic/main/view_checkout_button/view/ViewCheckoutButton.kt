// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/view_checkout_button.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.view_checkout_button.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import com.galrotro.android.R

val View.button: CardView get() = ViewCompat.requireViewById(this, R.id.button)
val View.text_pay: TextView get() = ViewCompat.requireViewById(this, R.id.text_pay)
val View.no_charge_text: TextView get() = ViewCompat.requireViewById(this, R.id.no_charge_text)
val View.loading_indicator: ProgressBar get() = ViewCompat.requireViewById(this, R.id.loading_indicator)
