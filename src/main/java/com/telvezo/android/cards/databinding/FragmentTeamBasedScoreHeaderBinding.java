/*
 * Binds the team score header layout, exposing two team TextViews and one named dummy as fields
 * under a LinearLayout root. Construction goes through bind, reached directly or through either
 * inflate method. It succeeds only when all three children are found; otherwise a
 * NullPointerException names the missing id.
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

public final class FragmentTeamBasedScoreHeaderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView dummy;

  @NonNull public final TextView team0;

  @NonNull public final TextView team1;

  private FragmentTeamBasedScoreHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dummy, @NonNull TextView team0, @NonNull TextView team1) {
    this.rootView = rootView;
    this.dummy = dummy;
    this.team0 = team0;
    this.team1 = team1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBasedScoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBasedScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the root's layout
    // params while addView controls attachment. addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_based_score_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBasedScoreHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // dummy is required like the team views: if the layout lacks it, bind throws even when team0
      // and team1 exist.
      id = R.id.dummy;
      TextView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.team0;
      TextView team0 = ViewBindings.findChildViewById(rootView, id);
      if (team0 == null) {
        break missingId;
      }

      id = R.id.team1;
      TextView team1 = ViewBindings.findChildViewById(rootView, id);
      if (team1 == null) {
        break missingId;
      }

      return new FragmentTeamBasedScoreHeaderBinding((LinearLayout) rootView, dummy, team0, team1);
    }
    // id is the last one assigned before the break. With only team1 missing, the message carries
    // the resource name of R.id.team1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
