// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/view_referral_prospect_suggestion.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.view_referral_prospect_suggestion.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.galrotro.android.R
import com.galrotro.android.ui.view.UserAvatarView

val View.select: CheckBox get() = ViewCompat.requireViewById(this, R.id.select)
val View.name: TextView get() = ViewCompat.requireViewById(this, R.id.name)
val View.email: TextView get() = ViewCompat.requireViewById(this, R.id.email)
val View.avatar: UserAvatarView get() = ViewCompat.requireViewById(this, R.id.avatar)
