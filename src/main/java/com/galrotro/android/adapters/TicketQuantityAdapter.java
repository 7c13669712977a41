/*
 * Lists ticket-count choices as circle views. Each label is paired with the label at the same
 * index in a second array, and the position equal to selectedQuantity is flagged as selected.
 * Every position gets its own view type and a stable, position-based id.
 */
package com.galrotro.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.ui.adapter.recycler.FastListAdapter;
import com.galrotro.android.ui.views.TicketQuantityCircleView;

import java.util.Arrays;
import java.util.List;

import kotlin.Triple;

public final class TicketQuantityAdapter extends FastListAdapter {
   /**
    * -1 matches no position, so nothing is marked selected until a caller sets it.
    */
   public int selectedQuantity = -1;
   public final List<CharSequence> selectedNumbersOfTickets;

   public TicketQuantityAdapter(Context context, CharSequence[] numbersOfTickets, CharSequence[] selectedNumbersOfTickets) {
      super(context, Arrays.asList(numbersOfTickets));
      // Read by the same position as the main list, so this array must be at least as long as it.
      this.selectedNumbersOfTickets = Arrays.asList(selectedNumbersOfTickets);
   }

   public View getNewView(Context context, ViewGroup parent) {
      return new TicketQuantityCircleView(context);
   }

   public void setData(View view, Object data, int pos) {
      CharSequence number = (CharSequence)data;
      boolean isSelected = pos == this.selectedQuantity;
      Triple<CharSequence, CharSequence, Boolean> it = new Triple<>(number, this.selectedNumbersOfTickets.get(pos), isSelected);
      ((TicketQuantityCircleView)view).setData(it);
   }

   /**
    * With one view type per item, a circle view is never reused for a different position.
    */
   public int getViewTypeCount() {
      return this.getCount();
   }

   public int getItemViewType(int pos) {
      return pos;
   }

   public long getItemId(int position) {
      return (long)position;
   }

   public boolean hasStableIds() {
      return true;
   }
}
