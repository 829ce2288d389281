/*
 * Binds the score list layout, whose root view is itself the RecyclerView. There are no child
 * lookups, and the single list field aliases the root.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvezo.android.cards.R;

public final class FragmentTeamBasedScoresListBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;

  /**
   * Same object as rootView and as what getRoot returns.
   */
  @NonNull public final RecyclerView list;

  private FragmentTeamBasedScoresListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBasedScoresListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBasedScoresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_based_scores_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBasedScoresListBinding bind(@NonNull View rootView) {
    // With no id to report, a null root is rejected using the parameter name as the message,
    // before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentTeamBasedScoresListBinding((RecyclerView) rootView, list);
  }
}
