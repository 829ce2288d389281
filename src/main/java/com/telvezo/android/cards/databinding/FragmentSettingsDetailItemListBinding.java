/*
 * Binds the fragment_settings_detail_item_list layout, whose root LinearLayout holds a close
 * ImageButton, a RecyclerView and a Toolbar. The inflate overloads create the tree and pass it to
 * bind. bind confirms each child before calling the private constructor, so no field of a returned
 * instance is null.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentSettingsDetailItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Only the view reference is held; whatever fills the list sets its adapter on this field.
   */
  @NonNull
  public final RecyclerView settingsDetailList;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSettingsDetailItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull RecyclerView settingsDetailList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.settingsDetailList = settingsDetailList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDetailItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root whose layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDetailItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back. A true attachToParent adds
    // it afterwards and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_detail_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDetailItemListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break jumps past the return to the throw, with id naming the child that was not found. For
    // example, if closeBtn exists but settingsDetailList does not, settingsDetailList is reported
    // and toolbar is never checked.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.settingsDetailList;
      RecyclerView settingsDetailList = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar type here is the AndroidX one, so a framework Toolbar with this ID would fail
      // the implicit cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new FragmentSettingsDetailItemListBinding((LinearLayout) rootView, closeBtn,
          settingsDetailList, toolbar);
    }
    // getResourceName converts the failed int ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
