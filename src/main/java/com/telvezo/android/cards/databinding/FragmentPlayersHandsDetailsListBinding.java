/*
 * Binds a layout whose root is itself a RecyclerView, exposing that one view both as the root and
 * as list. Inflating goes through bind, which needs no child lookup, only a null check and a cast.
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

public final class FragmentPlayersHandsDetailsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentPlayersHandsDetailsListBinding(@NonNull RecyclerView rootView,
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
  public static FragmentPlayersHandsDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayersHandsDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching via addView keeps the RecyclerView as the bound root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_players_hands_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayersHandsDetailsListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list is the root itself, so it is cast rather than searched for; a view that is not a
    // RecyclerView throws ClassCastException here.
    RecyclerView list = (RecyclerView) rootView;

    // Both fields end up referring to the same RecyclerView object.
    return new FragmentPlayersHandsDetailsListBinding((RecyclerView) rootView, list);
  }
}
