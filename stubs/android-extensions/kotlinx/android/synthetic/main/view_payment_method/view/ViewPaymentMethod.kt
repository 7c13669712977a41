// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/view_payment_method.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.view_payment_method.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.galrotro.android.R

val View.imageDefault: ImageView get() = ViewCompat.requireViewById(this, R.id.imageDefault)
val View.imageMore: ImageView get() = ViewCompat.requireViewById(this, R.id.imageMore)
val View.radioSelection: RadioButton get() = ViewCompat.requireViewById(this, R.id.radioSelection)
val View.imageIcon: ImageView get() = ViewCompat.requireViewById(this, R.id.imageIcon)
val View.textLastFour: TextView get() = ViewCompat.requireViewById(this, R.id.textLastFour)
val View.textNameAndExpiry: TextView get() = ViewCompat.requireViewById(this, R.id.textNameAndExpiry)
val View.progress: ProgressBar get() = ViewCompat.requireViewById(this, R.id.progress)
