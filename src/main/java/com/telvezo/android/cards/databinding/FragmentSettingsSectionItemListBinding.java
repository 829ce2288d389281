/*
 * Binds the fragment_settings_section_item_list layout: a root LinearLayout holding a RecyclerView
 * and a Toolbar. Both inflate overloads delegate to bind. bind looks up the two children in order
 * and constructs the binding only if both exist.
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

public final class FragmentSettingsSectionItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView settingsSectionList;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSettingsSectionItemListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView settingsSectionList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.settingsSectionList = settingsSectionList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSectionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the list detached, and the root layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSectionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root. A true attachToParent adds it to the parent
    // afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_section_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSectionItemListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break skips the return and reaches the throw with id set to the missing child. If
    // settingsSectionList is absent, toolbar is never checked.
    missingId: {
      id = R.id.settingsSectionList;
      RecyclerView settingsSectionList = ViewBindings.findChildViewById(rootView, id);
      if (settingsSectionList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view must be the AndroidX Toolbar, or the implicit cast fails.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails unless the layout root is a LinearLayout.
      return new FragmentSettingsSectionItemListBinding((LinearLayout) rootView,
          settingsSectionList, toolbar);
    }
    // The failed ID's resource name is placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
