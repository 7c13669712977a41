/*
 * Hosts the UserEditFragment in the user_edit_contents container and keeps no state of its own.
 * The fragment is added only once, looked up by its tag, so recreating the activity reuses the
 * attached fragment.
 */
package com.galrotro.android.ui.activities

import android.os.Parcelable
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.UserEditActivityComponent
import com.galrotro.android.account.view.useredit.UserEditFragment
import com.galrotro.partner.android.R

class UserEditActivity : BaseFragmentActivity<Parcelable?, UserEditActivityComponent>() {

    /**
     * Returning null means the activity needs no launch extras.
     */
    override fun createInitialState(): Parcelable? {
        return null
    }

    override fun generateComponent(activityComponent: ActivityComponent): UserEditActivityComponent =
        activityComponent.newUserEditActivityComponent()

    override fun injectSelf(userEditActivityComponent: UserEditActivityComponent) {
        userEditActivityComponent.inject(this)
    }

    override fun setContentView() {
        setContentView(R.layout.user_edit_contents)

        // Add the edit fragment only if it isn't already attached
        val userEditFragment = supportFragmentManager.findFragmentByTag("UserEditFragment") as? UserEditFragment
        if (userEditFragment == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.user_edit_contents_container, supportFragmentManager.fragmentFactory.instantiate(classLoader, UserEditFragment::class.java.name), "UserEditFragment")
                .commit()
        }
    }
}
