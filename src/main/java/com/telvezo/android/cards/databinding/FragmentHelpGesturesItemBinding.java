/*
 * Holds the divider, index text, play-button image and description text of one LinearLayout-rooted
 * item layout in final fields. The views come from inflate or are handed to bind. bind is the
 * single path to the private constructor and checks all four children before any binding is made.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentHelpGesturesItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class may carry this id in the layout without breaking the
   * lookup.
   */
  public final View divider;

  public final TextView itemIndex;

  public final ImageView playButtonImage;

  public final TextView videoDescription;

  private FragmentHelpGesturesItemBinding(LinearLayout rootView, View divider, TextView itemIndex,
      ImageView playButtonImage, TextView videoDescription) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemIndex = itemIndex;
    this.playButtonImage = playButtonImage;
    this.videoDescription = videoDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentHelpGesturesItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHelpGesturesItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root returned here is the inflated item itself, never the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_help_gestures_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHelpGesturesItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Exits by break on the first null lookup, checking divider, itemIndex, playButtonImage and
    // videoDescription in that order.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemIndex;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.playButtonImage;
      ImageView playButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (playButtonImage == null) {
        break missingId;
      }

      id = R.id.videoDescription;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      return new FragmentHelpGesturesItemBinding((LinearLayout) rootView, divider, itemIndex,
          playButtonImage, videoDescription);
    }
    // At this point id is the failed lookup; getResourceName gives a readable name for the
    // message, such as package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
