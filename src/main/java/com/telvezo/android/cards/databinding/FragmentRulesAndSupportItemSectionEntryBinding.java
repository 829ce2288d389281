/*
 * Binds one entry of a rules-and-support section: a LinearLayout root holding a content text, a
 * divider View, a nested LinearLayout with the ID entry, and an index text. inflate routes to
 * bind, which resolves these four in order and builds the holder. It throws with the resource name
 * of the first one that is missing.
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

public final class FragmentRulesAndSupportItemSectionEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  /**
   * Found by a descendant search, so this is a nested LinearLayout distinct from the root, unlike
   * layouts where the root itself carries the ID.
   */
  @NonNull
  public final LinearLayout entry;

  @NonNull
  public final TextView itemIndex;

  private FragmentRulesAndSupportItemSectionEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull View divider, @NonNull LinearLayout entry,
      @NonNull TextView itemIndex) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.entry = entry;
    this.itemIndex = itemIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRulesAndSupportItemSectionEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRulesAndSupportItemSectionEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches it explicitly, so the returned
    // binding wraps the entry view, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rules_and_support_item_section_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRulesAndSupportItemSectionEntryBinding bind(@NonNull View rootView) {
    int id;
    // Order is content, divider, entry, itemIndex; for example, with content and divider present
    // but entry absent, itemIndex is never searched and the message names id/entry.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      // Assigned to a plain View, so the divider may be any widget class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.entry;
      LinearLayout entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.itemIndex;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout top element, otherwise ClassCastException.
      return new FragmentRulesAndSupportItemSectionEntryBinding((LinearLayout) rootView, content,
          divider, entry, itemIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
