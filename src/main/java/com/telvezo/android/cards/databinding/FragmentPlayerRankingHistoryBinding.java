/*
 * Wraps the FrameLayout root of the player ranking-history layout, which exposes no child views,
 * so the binding holds only the root. The inflate overloads inflate the layout, attach it if
 * asked, and hand the view to bind, which checks for null and casts.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvezo.android.cards.R;

public final class FragmentPlayerRankingHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPlayerRankingHistoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerRankingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerRankingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView keeps the return value the
    // inflated root, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_ranking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerRankingHistoryBinding bind(@NonNull View rootView) {
    // A null view fails with a NullPointerException whose message is rootView, before the cast can
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPlayerRankingHistoryBinding((FrameLayout) rootView);
  }
}
