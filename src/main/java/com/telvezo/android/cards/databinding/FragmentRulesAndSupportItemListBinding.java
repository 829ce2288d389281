/*
 * Binds the rules-and-support list screen: a LinearLayout root with a RecyclerView and an
 * androidx.appcompat Toolbar as descendants. inflate routes to bind, which looks up list, then
 * toolbar. It returns the holder only when both are found, and otherwise throws with the missing
 * ID.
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

public final class FragmentRulesAndSupportItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as the appcompat Toolbar, so the assignment from the lookup throws ClassCastException if
   * the layout's view with this ID is another class.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentRulesAndSupportItemListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentRulesAndSupportItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRulesAndSupportItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches it afterwards, so the LinearLayout
    // is bound, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rules_and_support_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRulesAndSupportItemListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if list is found but toolbar is not, the error path
    // reports id/toolbar.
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

      // The root cast requires a LinearLayout top element, otherwise ClassCastException.
      return new FragmentRulesAndSupportItemListBinding((LinearLayout) rootView, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
