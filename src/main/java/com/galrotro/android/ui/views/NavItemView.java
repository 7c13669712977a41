/*
 * Drawer row that inflates its own layout, binds an icon, a label and a badge, and shows one
 * DrawerOption, which getData returns. The icon is tinted with the nav_selected_colors state list
 * so its color follows the view's state. setBadge hides the badge whenever there is no text.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.DrawerOption;
import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;

public class NavItemView extends LinearLayout implements AdapterItemView<DrawerOption> {

	@BindView(R.id.navitem_image)
	ImageView image;

	@BindView(R.id.navitem_text)
	TextView text;

	@BindView(R.id.navitem_badge)
	TextView badge;

	DrawerOption current;
	private final ColorStateList navColorStateList;

	public NavItemView(final Context context) {
		super(context, null, R.attr.navItemStyle);
		inflate(context, R.layout.viewgroup_nav_item, this);
		ButterKnife.bind(this);
		navColorStateList = ContextCompat.getColorStateList(context, R.color.nav_selected_colors);
	}

	@Override
	public void setData(final DrawerOption data) {
		current = data;

		// Wrapping lets the tint list apply through DrawableCompat on every API level; data.icon
		// must be a drawable resource id.
		final Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), data.icon));
		DrawableCompat.setTintList(icon, navColorStateList);
		image.setImageDrawable(icon);
		text.setText(data.text);
	}

	public void setBadge(@Nullable final String text) {
		// GONE rather than INVISIBLE, so an empty badge takes no space in the row; its text is
		// cleared too.
		if (TextUtils.isEmpty(text)) {
			badge.setVisibility(GONE);
			badge.setText(null);
		}
		else {
			badge.setText(text);
			badge.setVisibility(VISIBLE);
		}
	}

	@Override
	public DrawerOption getData() {
		return current;
	}
}
