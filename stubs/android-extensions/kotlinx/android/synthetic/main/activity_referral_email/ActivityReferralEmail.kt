// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/activity_referral_email.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.activity_referral_email

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.msv2.MultiStateViewV2

val Activity.toolbar: Toolbar get() = ActivityCompat.requireViewById(this, R.id.toolbar)
val Activity.title_text: TextView get() = ActivityCompat.requireViewById(this, R.id.title_text)
val Activity.msv: MultiStateViewV2 get() = ActivityCompat.requireViewById(this, R.id.msv)
val Activity.send: TextView get() = ActivityCompat.requireViewById(this, R.id.send)
val Activity.emails: RecyclerView get() = ActivityCompat.requireViewById(this, R.id.emails)
val Activity.suggestions: RecyclerView get() = ActivityCompat.requireViewById(this, R.id.suggestions)
