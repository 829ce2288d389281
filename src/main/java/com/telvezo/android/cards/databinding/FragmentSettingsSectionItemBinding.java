/*
 * Binds the fragment_settings_section_item layout, whose root LinearLayout holds two TextViews, an
 * inner LinearLayout and a divider View. Inflating goes through bind, and bind creates an instance
 * only after finding all four children, so each public field is non-null.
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

public final class FragmentSettingsSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Held as a plain View, so the divider's lookup accepts any view class with that ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout entry;

  @NonNull
  public final TextView itemIndex;

  private FragmentSettingsSectionItemBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSettingsSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the item unattached, with its root layout_ attributes unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root. When attachToParent is true, the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSectionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves the block early and reaches the throw with id still set to the failing
    // lookup. For example, if content and divider are found but entry is missing, the message
    // names entry.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.entry;
      // The inner entry view must really be a LinearLayout; another class with this ID fails the
      // implicit cast.
      LinearLayout entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.itemIndex;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new FragmentSettingsSectionItemBinding((LinearLayout) rootView, content, divider,
          entry, itemIndex);
    }
    // Converts the int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
