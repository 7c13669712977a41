/*
 * Binds the drawer's item list, name, email, avatar and header views onto a DrawerContentView by
 * id, and unbind clears them. The binding holds its own target and nulls it in unbind, so a second
 * unbind throws IllegalStateException instead of silently doing nothing.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.UserAvatarView;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;

public class DrawerContentView_ViewBinding<T extends DrawerContentView> implements Unbinder {
    protected T target;

    @UiThread
    public DrawerContentView_ViewBinding(T target, View source) {
        this.target = target;

        target.navItemsView = Utils.findRequiredViewAsType(source, R.id.linear_drawer_content_items, "field 'navItemsView'", AdapterLinearLayout.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.drawer_username, "field 'userName'", TextView.class);
        target.userEmail = Utils.findRequiredViewAsType(source, R.id.drawer_email, "field 'userEmail'", TextView.class);
        target.userAvatarView = Utils.findRequiredViewAsType(source, R.id.drawer_user_avatar, "field 'userAvatarView'", UserAvatarView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.drawer_header, "field 'header'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran, and that is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.navItemsView = null;
        target.userName = null;
        target.userEmail = null;
        target.userAvatarView = null;
        target.header = null;

        // Releasing the target marks the binding as cleared and drops this object's reference to
        // the view.
        this.target = null;
    }
}
