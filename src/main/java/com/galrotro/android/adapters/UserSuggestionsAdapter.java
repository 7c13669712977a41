/*
 * Backs an autocomplete dropdown with user suggestions. The Filter from getFilter asks
 * UserAutocomplete for matches to the typed text, and publishResults swaps that list into data and
 * refreshes the view. getView then binds each entry of data to a recycled ViewHolderUser that
 * carries the shared click delegate. data is the only state the filter and the adapter methods
 * share, and it is replaced whole rather than edited.
 */
package com.galrotro.android.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.galrotro.android.adapters.viewholders.ViewHolderUser;
import com.galrotro.android.social.UserAutocomplete;
import com.galrotro.android.social.UserViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.observables.BlockingObservable;

public final class UserSuggestionsAdapter extends BaseAdapter implements Filterable {

    /**
     * Starts empty, so getCount is 0 until the first filter pass publishes results.
     */
    private List<UserViewModel> data = new ArrayList<>();
    private ViewHolderUser.UserClickDelegate userClickDelegate;
    private UserAutocomplete userAutocomplete;

    public UserSuggestionsAdapter(ViewHolderUser.UserClickDelegate userClickDelegate, UserAutocomplete userAutocomplete) {
        super();
        this.userClickDelegate = userClickDelegate;
        this.userAutocomplete = userAutocomplete;
    }

    @Override public final int getCount() {
        return data.size();
    }

    @Override public final UserViewModel getItem(int position) {
        return data.get(position);
    }

    /**
     * The id is only the position, so an id does not stay with a user when data is replaced.
     */
    @Override public final long getItemId(int position) {
        return position;
    }

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderUser viewHolder;
        // A new row stores its holder as the view's tag, and recycled rows read it back from
        // there.
        if (convertView == null) {
            viewHolder = new ViewHolderUser(parent, userClickDelegate);
            convertView = viewHolder.itemView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderUser) convertView.getTag();
        }

        viewHolder.bindData(data.get(position));

        return convertView;
    }

    @Override public final Filter getFilter() {
        return new Filter() {
            @Override protected FilterResults performFiltering(CharSequence inputText) {
                // Runs on the Filter's worker thread, so waiting for the lookup's first emission
                // does not block the UI thread.
                final List<UserViewModel> userViewModels = BlockingObservable.from(userAutocomplete.lookup(inputText.toString())).first();
                FilterResults filterResults = new FilterResults();
                filterResults.values = userViewModels;
                filterResults.count = userViewModels.size();
                return filterResults;
            }

            @Override protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Results without values leave the previous suggestions in place.
                if (filterResults != null && filterResults.values != null) {
                    data = (List<UserViewModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

}
