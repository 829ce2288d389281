/*
 * Wraps a ConstraintLayout-rooted layout holding a BottomNavigationView, a FragmentContainerView
 * and a Toolbar, each exposed as a final field. inflate produces the view tree. bind resolves the
 * three ids and only then calls the private constructor, so every field of a returned binding is
 * set.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvezo.android.cards.R;

public final class FragmentLeaderboardDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final FragmentContainerView fragmentContainerView;

  public final Toolbar toolbar;

  private FragmentLeaderboardDetailBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavigation, FragmentContainerView fragmentContainerView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainerView = fragmentContainerView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLeaderboardDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLeaderboardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added afterwards, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.fragment_leaderboard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLeaderboardDetailBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go bottom_navigation, fragmentContainerView, toolbar, and id keeps whichever one was
    // being tried when the block broke off.
    missingId: {
      // The id is bottom_navigation, unlike the camelCase field name; if the layout renames it,
      // this reference stops compiling.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentLeaderboardDetailBinding((ConstraintLayout) rootView, bottomNavigation,
          fragmentContainerView, toolbar);
    }
    // With only the toolbar missing, id is the toolbar id and the message ends with
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
