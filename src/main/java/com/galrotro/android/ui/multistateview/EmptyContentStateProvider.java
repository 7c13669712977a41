/*
 * Supplies a state view to MultiStateView: onCreateStateView inflates a layout and keeps
 * references to its image and text views, and onBeforeViewShown then fills those views from the
 * public mEmptyMessage and mDrawableResource fields. Neither method reads its state argument.
 */
package com.galrotro.android.ui.multistateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meetme.android.multistateview.MultiStateView;

public class EmptyContentStateProvider
  implements MultiStateView.StateViewProvider<ViewGroup>
{
  public ImageView mImgView;
  public TextView mTextView;
  public TextView mTextViewTwo;
  public ViewGroup view;
  public String mEmptyMessage = "";
  public Integer mDrawableResource = null;

  public EmptyContentStateProvider() {}

  @Override
  public final void onBeforeViewShown(int state, ViewGroup stateView)
  {
    // Updates the views saved by the latest onCreateStateView rather than stateView, and uses
    // mImgView and mTextView unchecked, so onCreateStateView must have run first; a null
    // mDrawableResource leaves the current image in place.
    Integer drawableResource = mDrawableResource;
    if (drawableResource != null) {
      mImgView.setImageResource(drawableResource.intValue());
    }
    mTextView.setText(mEmptyMessage);
    TextView textViewTwo = mTextViewTwo;
    if (textViewTwo != null) {
      textViewTwo.setText("");
    }
  }

  @Override
  public final ViewGroup onCreateStateView(Context context, MultiStateView multiStateView, int state)
  {
    // attachToRoot is false, so the inflated view takes layout parameters from multiStateView but
    // is not added to it here.
    view = (ViewGroup)LayoutInflater.from(context).inflate(2131558560, multiStateView, false);
    mImgView = ((ImageView)view.findViewById(2131363042));
    mTextView = ((TextView)view.findViewById(2131363044));
    mTextViewTwo = ((TextView)view.findViewById(2131363045));
    return view;
  }
}
