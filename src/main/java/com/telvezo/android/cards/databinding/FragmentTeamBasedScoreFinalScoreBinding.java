/*
 * Binds the final-score layout: two team TextViews, their VP labels and a total, held as non-null
 * typed fields for callers to fill in. Each inflate method builds the view tree and hands it to
 * bind. bind finds each child by id in a fixed order and constructs the object only once all five
 * are present. If any child is absent, bind throws a NullPointerException naming that id, so a
 * mismatched layout fails at bind time and not at first use.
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

public final class FragmentTeamBasedScoreFinalScoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView team0;

  @NonNull public final TextView team0VPLabel;

  @NonNull public final TextView team1;

  @NonNull public final TextView team1VPLabel;

  @NonNull public final TextView total;

  private FragmentTeamBasedScoreFinalScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView team0, @NonNull TextView team0VPLabel, @NonNull TextView team1,
      @NonNull TextView team1VPLabel, @NonNull TextView total) {
    this.rootView = rootView;
    this.team0 = team0;
    this.team0VPLabel = team0VPLabel;
    this.team1 = team1;
    this.team1VPLabel = team1VPLabel;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBasedScoreFinalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBasedScoreFinalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_based_score_final_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBasedScoreFinalScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just
    // searched. That skips construction and lands on the throw below.
    missingId: {
      id = R.id.team0;
      TextView team0 = ViewBindings.findChildViewById(rootView, id);
      if (team0 == null) {
        break missingId;
      }

      id = R.id.team0VPLabel;
      TextView team0VPLabel = ViewBindings.findChildViewById(rootView, id);
      if (team0VPLabel == null) {
        break missingId;
      }

      id = R.id.team1;
      TextView team1 = ViewBindings.findChildViewById(rootView, id);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team1VPLabel;
      TextView team1VPLabel = ViewBindings.findChildViewById(rootView, id);
      if (team1VPLabel == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new FragmentTeamBasedScoreFinalScoreBinding((LinearLayout) rootView, team0,
          team0VPLabel, team1, team1VPLabel, total);
    }
    // Lookups run team0, team0VPLabel, team1, team1VPLabel, total. When several views are missing,
    // only the first in that order is reported; for example, with both VP labels absent the
    // message names team0VPLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
