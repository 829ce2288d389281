/*
 * Binds the fragment_player_based_scores_list layout, whose root is itself a RecyclerView, so the
 * binding holds that one view both as its root and as the list field. inflate inflates the layout
 * and passes the root to bind, which only checks and casts it and performs no child lookups.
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

public final class FragmentPlayerBasedScoresListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView: bind passes the cast root for both.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentPlayerBasedScoresListBinding(@NonNull RecyclerView rootView,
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
  public static FragmentPlayerBasedScoresListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBasedScoresListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the RecyclerView root rather than the parent. Attaching is
    // done below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_based_scores_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBasedScoresListBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else in bind would touch rootView, and a cast of null
    // succeeds. Without this check, a null view would yield a binding whose fields are null. Here
    // it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentPlayerBasedScoresListBinding((RecyclerView) rootView, list);
  }
}
