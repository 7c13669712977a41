// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/fragment_lottery.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.fragment_lottery

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import com.galrotro.android.ui.widgets.DispatchingFitsSystemWindowsFrameLayout
import com.google.android.material.appbar.AppBarLayout

// These need the fragment's view: reading them before onCreateView or after onDestroyView throws.
// The layout holds a com.galrotro.msv2.MultiStateViewV2, a com.galrotro.android.ui.view.PullToDismissLayout and a
// com.galrotro.android.lottery.view.LotteryHeaderView; those three are typed as their superclasses until they are in the build.
val Fragment.multi_state_view_lottery: FrameLayout get() = ViewCompat.requireViewById(requireView(), R.id.multi_state_view_lottery)
val Fragment.lottery_fragment_container: DispatchingFitsSystemWindowsFrameLayout get() = ViewCompat.requireViewById(requireView(), R.id.lottery_fragment_container)
val Fragment.layout_app_bar: AppBarLayout get() = ViewCompat.requireViewById(requireView(), R.id.layout_app_bar)
val Fragment.header_view: ConstraintLayout get() = ViewCompat.requireViewById(requireView(), R.id.header_view)
val Fragment.coordinator_layout: CoordinatorLayout get() = ViewCompat.requireViewById(requireView(), R.id.coordinator_layout)
