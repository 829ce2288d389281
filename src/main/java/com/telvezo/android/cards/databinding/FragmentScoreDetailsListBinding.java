/*
 * Binds the score-details list screen: a LinearLayout root holding a RecyclerView and an
 * androidx.appcompat Toolbar. The inflate overloads route through bind, which looks up list and
 * then toolbar. It returns the holder only when both exist and otherwise throws with the missing
 * view's resource name.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentScoreDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * The appcompat Toolbar type means a view of another class under this ID fails the assignment
   * with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentScoreDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the explicit addView keeps the list screen as the
    // bound root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_score_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreDetailsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: with list present and toolbar absent, id holds R.id.toolbar
    // and the exception names it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragmentScoreDetailsListBinding((LinearLayout) rootView, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
