/*
 * Holds typed references to the views of the fragment_leaderboards_item_list layout, whose root is
 * a LinearLayout. Callers get an instance from inflate, which builds the layout and then calls
 * bind, or from bind directly on a view tree that is already inflated. bind resolves the five
 * required child views in a fixed order and throws on the first one it cannot find. A returned
 * binding therefore has every field set, and the private constructor assigns each field once.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentLeaderboardsItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLeaderboardsItemListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView loadingLabel, @NonNull TextView playerName, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.loadingLabel = loadingLabel;
    this.playerName = playerName;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters can apply to the root, but the attach flag
    // given to inflate is always false. When attachToParent is true, the root is added afterwards
    // with addView, before binding.
    View root = inflater.inflate(R.layout.fragment_leaderboards_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardsItemListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    // For example, if list is found but loadingLabel is not, id still holds R.id.loadingLabel at
    // the break. The exception then names that resource, and playerName, progressBar and toolbar
    // are never searched.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingLabel;
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all five children exist.
      return new FragmentLeaderboardsItemListBinding((LinearLayout) rootView, list, loadingLabel,
          playerName, progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
