/*
 * Binds a rules-and-support section header: a LinearLayout root with a single content text view.
 * inflate hands the view to bind, which looks up that one child and throws with its resource name
 * if it is absent.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentRulesAndSupportItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  private FragmentRulesAndSupportItemSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRulesAndSupportItemSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRulesAndSupportItemSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView keeps the returned binding on the header view; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rules_and_support_item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRulesAndSupportItemSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure here always reports id/content.
    missingId: {
      id = R.id.content;
      // The search covers only the root's descendants, so a root that itself has the content ID
      // does not count.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentRulesAndSupportItemSectionHeaderBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
