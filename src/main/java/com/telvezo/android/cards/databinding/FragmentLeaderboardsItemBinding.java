/*
 * Binds one ConstraintLayout-rooted leaderboard row: five TextViews found among the root's
 * descendants, plus the root itself exposed a second time as row. inflate creates the view tree
 * and hands it to bind. bind returns a binding only when every lookup succeeds; otherwise it
 * throws with the name of the missing id.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentLeaderboardsItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView enddate;

  public final TextView itemIndex;

  public final TextView leaderboardName;

  public final TextView ranking;

  /**
   * Always the same object as rootView, since bind assigns the cast root to both.
   */
  public final ConstraintLayout row;

  public final TextView score;

  private FragmentLeaderboardsItemBinding(ConstraintLayout rootView, TextView enddate,
      TextView itemIndex, TextView leaderboardName, TextView ranking, ConstraintLayout row,
      TextView score) {
    this.rootView = rootView;
    this.enddate = enddate;
    this.itemIndex = itemIndex;
    this.leaderboardName = leaderboardName;
    this.ranking = ranking;
    this.row = row;
    this.score = score;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLeaderboardsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLeaderboardsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only after inflation, so root stays the row itself;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_leaderboards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLeaderboardsItemBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run enddate, itemIndex, leaderboardName, ranking, score; id is updated before each,
    // so a break leaves the failing one.
    missingId: {
      id = R.id.enddate;
      TextView enddate = ViewBindings.findChildViewById(rootView, id);
      if (enddate == null) {
        break missingId;
      }

      id = R.id.itemIndex;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.leaderboardName;
      TextView leaderboardName = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardName == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById skips the root itself; row is taken from the
      // root directly and id is not changed for it, and a non-ConstraintLayout root fails at this
      // cast.
      ConstraintLayout row = (ConstraintLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      return new FragmentLeaderboardsItemBinding((ConstraintLayout) rootView, enddate, itemIndex,
          leaderboardName, ranking, row, score);
    }
    // For instance, a missing enddate gives a message ending in package:id/enddate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
