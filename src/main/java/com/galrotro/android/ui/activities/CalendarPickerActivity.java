/*
 * Shows the user's calendars passed in the launching intent and returns the tapped one as the
 * activity result. setContentView reads the Parcelable list stored under EXTRA_USER_CALENDAR_LIST
 * and rejects a missing list or one with fewer than two entries. It copies the entries into a list
 * that backs an anonymous BaseRecyclerAdapter. Each row holder remembers the view model bound to
 * it. Tapping a row puts that model under EXTRA_USER_CALENDAR, sets RESULT_OK and finishes, while
 * back presses are ignored.
 */
package com.galrotro.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.R;
import com.galrotro.android.dagger.ActivityComponent;
import com.galrotro.android.dagger.subcomponents.CalendarPickerActivityComponent;
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter;
import com.galrotro.android.ui.views.model.calendar.UserCalendarViewModel;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarPickerActivity extends BaseFragmentActivity {

  // Set by CalendarPickerActivity_ViewBinding.
  android.support.v7.widget.RecyclerView calendarList;

  @Override public Object generateComponent(ActivityComponent component) {
    // Builds this screen's subcomponent from the activity component.
    return component.newCalendarPickerActivityComponent();
  }

  @Override public void injectSelf(Object component) {
    ((CalendarPickerActivityComponent) component).inject(this);
  }

  @Override public void onBackPressed() {
    // Back is blocked so the user has to select a calendar.
  }

  /**
   * There is no initial state to supply, so null is returned.
   */
  @Override public Parcelable createInitialState() {
    return null;
  }

  @Override public void setContentView() {
    setContentView(R.layout.activity_calendar_picker);

    //noinspection ConstantConditions
    RecyclerView calendarListLayout = (RecyclerView) findViewById(R.id.calendar_list_layout);

    // The list is vertical and not reversed, so the calendars appear in the order they were
    // passed.
    calendarListLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    ArrayList<UserCalendarViewModel> userCalendarViewModelList = new ArrayList<>();

    // Without extras the list stays empty and the screen shows no rows; the checks below run only
    // when a bundle is present.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      List<UserCalendarViewModel> userCalendarList = bundle.getParcelableArrayList("EXTRA_USER_CALENDAR_LIST");

      if (userCalendarList == null) {
        throw new IllegalArgumentException("user calendar list must not be null");
      }

      // A list with 0 or 1 calendars fails here, so at least two entries are needed for there to
      // be a choice.
      if (userCalendarList.size() < 2) {
        throw new IllegalArgumentException("user calendar list must have more than one calendar");
      }

      userCalendarViewModelList.addAll(userCalendarList);
    }

    BaseRecyclerAdapter<UserCalendarViewModel, RecyclerView.ViewHolder> baseRecyclerAdapter = new BaseRecyclerAdapter<UserCalendarViewModel, RecyclerView.ViewHolder>(
        userCalendarViewModelList) {
      @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserCalendarHolder userCalendarHolder = new UserCalendarHolder(parent);
        // The listener is attached once, when the holder is created, and reads the holder's view
        // model at click time. A recycled holder therefore returns whichever item was most
        // recently bound to it.
        userCalendarHolder.userCalendarRow.setOnClickListener(v -> {
          Intent result = new Intent();
          result.putExtra("EXTRA_USER_CALENDAR", userCalendarHolder.userCalendarViewModel);
          // Setting the result before finish() delivers the chosen calendar to the caller. Since
          // back presses are ignored, tapping a row is how this screen closes with a result.
          setResult(RESULT_OK, result);
          finish();
        });
        return userCalendarHolder;
      }

      @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, UserCalendarViewModel item) {
        UserCalendarHolder userCalendarHolder = (UserCalendarHolder) holder;
        // Storing the item on the holder lets the click listener created in onCreateViewHolder
        // return the row's current calendar.
        userCalendarHolder.userCalendarViewModel = item;
        userCalendarHolder.calendarTitle.setText(item.getCalendarName());
        userCalendarHolder.calendarEmail.setText(item.getCalendarEmail());
      }
    };

    calendarListLayout.setAdapter(baseRecyclerAdapter);
  }

  public static class UserCalendarHolder extends RecyclerView.ViewHolder {

    public final LinearLayout userCalendarRow;
    public final GalroTroTextView calendarTitle;
    public final GalroTroTextView calendarEmail;

    /**
     * Reassigned on every bind, so it always matches the row's visible title and email.
     */
    public UserCalendarViewModel userCalendarViewModel;

    public UserCalendarHolder(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_calendar_item, parent, false));
      userCalendarRow = (LinearLayout) itemView.findViewById(R.id.user_calendar_row);
      calendarTitle = (GalroTroTextView) itemView.findViewById(R.id.calendar_title);
      calendarEmail = (GalroTroTextView) itemView.findViewById(R.id.calendar_email);
    }
  }
}
