/*
 * Both inflate overloads inflate the layout detached, optionally add its root to the parent, and
 * pass it to bind(). bind() casts the root rather than searching beneath it for a child, so the
 * binding needs no ID lookup and cannot fail on a missing view.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;

/**
 * Binds the PDF sheet's list; the list of wallets is the layout's root.
 */
public final class SgeTicketsEventTicketsViewPdfBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView wallets;

  private SgeTicketsEventTicketsViewPdfBottomSheetViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView wallets) {
    this.rootView = rootView;
    this.wallets = wallets;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsViewPdfBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgeTicketsEventTicketsViewPdfBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RecyclerView itself; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.sge_tickets_event_tickets_view_pdf_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgeTicketsEventTicketsViewPdfBottomSheetViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java; without this check a null would
    // produce a binding holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // wallets and getRoot() are the same object; a root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView wallets = (RecyclerView) rootView;

    return new SgeTicketsEventTicketsViewPdfBottomSheetViewBinding((RecyclerView) rootView, wallets);
  }
}
