/*
 * Binds the four header text views of the fragment_player_based_scores_header layout, whose root
 * is a LinearLayout, to typed fields. The inflate methods inflate the layout and pass its root to
 * bind, and bind also works on a view inflated elsewhere. bind looks up header0 to header3 in
 * order and either returns a binding with all four set or throws, naming the first missing id.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentPlayerBasedScoresHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header0;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  /**
   * Private, so bind is the only caller, and it calls it only after all four headers are found.
   */
  private FragmentPlayerBasedScoresHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header0, @NonNull TextView header1, @NonNull TextView header2,
      @NonNull TextView header3) {
    this.rootView = rootView;
    this.header0 = header0;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBasedScoresHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container builds layout parameters for the root, so the root's layout
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBasedScoresHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the header root itself rather than
    // the parent. Attaching is done here only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_based_scores_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBasedScoresHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is updated before every lookup, so after a break it holds the id of the header that was
    // missing.
    missingId: {
      id = R.id.header0;
      TextView header0 = ViewBindings.findChildViewById(rootView, id);
      if (header0 == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException once all four headers are found.
      return new FragmentPlayerBasedScoresHeaderBinding((LinearLayout) rootView, header0, header1,
          header2, header3);
    }
    // For example, a layout without the last header is reported as "Missing required view with ID:
    // com.telvezo.android.cards:id/header3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
