/*
 * Wraps the FrameLayout root of the player scores-history layout, with no child views bound. Both
 * inflate overloads inflate the layout, optionally attach it, and pass the view to bind, which
 * rejects null and casts it to FrameLayout.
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

public final class FragmentPlayerScoresHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPlayerScoresHistoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerScoresHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params derived from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerScoresHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the FrameLayout is what gets bound and returned; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_scores_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerScoresHistoryBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException labelled rootView; the cast then throws
    // ClassCastException for any other view class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPlayerScoresHistoryBinding((FrameLayout) rootView);
  }
}
