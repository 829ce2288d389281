/*
 * Wraps the FrameLayout root of the player-performances layout; the layout exposes no child views,
 * so the binding holds only that root. Both inflate overloads route through bind, which
 * null-checks the view and casts it.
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

public final class FragmentPlayerPerformancesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPlayerPerformancesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerPerformancesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerPerformancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so the FrameLayout itself is
    // returned; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_performances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerPerformancesBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException carrying the message rootView; a
    // non-FrameLayout view fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPlayerPerformancesBinding((FrameLayout) rootView);
  }
}
