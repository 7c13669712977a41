// Stand-in for the kotlinx.android.synthetic view accessors of the retired Kotlin Android Extensions plugin: only what the app calls.
// Layout: res/layout/fragment_lottery.xml. Each property looks its view up by id on every access and throws if it is missing.
package kotlinx.android.synthetic.main.fragment_lottery

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import com.galrotro.android.lottery.view.LotteryHeaderView
import com.galrotro.android.ui.view.PullToDismissLayout
import com.galrotro.msv2.MultiStateViewV2
import com.google.android.material.appbar.AppBarLayout

// These need the fragment's view: reading them before onCreateView or after onDestroyView throws.
val Fragment.multi_state_view_lottery: MultiStateViewV2 get() = ViewCompat.requireViewById(requireView(), R.id.multi_state_view_lottery)
val Fragment.lottery_fragment_container: PullToDismissLayout get() = ViewCompat.requireViewById(requireView(), R.id.lottery_fragment_container)
val Fragment.layout_app_bar: AppBarLayout get() = ViewCompat.requireViewById(requireView(), R.id.layout_app_bar)
val Fragment.header_view: LotteryHeaderView get() = ViewCompat.requireViewById(requireView(), R.id.header_view)
val Fragment.coordinator_layout: CoordinatorLayout get() = ViewCompat.requireViewById(requireView(), R.id.coordinator_layout)
