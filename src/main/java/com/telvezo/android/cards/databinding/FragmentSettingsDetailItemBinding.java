/*
 * Binds the fragment_settings_detail_item layout: a root LinearLayout holding two Buttons, two
 * nested LinearLayouts, a divider View, three TextViews, a MaterialButtonToggleGroup and a
 * SwitchMaterial. The inflate overloads build the tree and delegate to bind. bind checks all ten
 * children in a fixed order before the private constructor runs, so every instance exposes all of
 * them through non-null final fields.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvezo.android.cards.R;

public final class FragmentSettingsDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout controlsLayout;

  /**
   * Typed as a plain View, so the divider's lookup accepts any view class with that ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout entry;

  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView plainValue;

  @NonNull
  public final MaterialButtonToggleGroup segmentedValue;

  @NonNull
  public final SwitchMaterial switchValue;

  private FragmentSettingsDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button button1, @NonNull Button button2, @NonNull LinearLayout controlsLayout,
      @NonNull View divider, @NonNull LinearLayout entry, @NonNull TextView itemIndex,
      @NonNull TextView label, @NonNull TextView plainValue,
      @NonNull MaterialButtonToggleGroup segmentedValue, @NonNull SwitchMaterial switchValue) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.controlsLayout = controlsLayout;
    this.divider = divider;
    this.entry = entry;
    this.itemIndex = itemIndex;
    this.label = label;
    this.plainValue = plainValue;
    this.segmentedValue = segmentedValue;
    this.switchValue = switchValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns an unattached row whose root layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root. A true attachToParent adds it to the parent
    // afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDetailItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // On a break, control skips the return and reaches the throw with id set to the child that was
    // not found. For example, if button1, button2 and controlsLayout are present but divider is
    // absent, divider is reported and entry onward is never checked.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.divider;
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

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.plainValue;
      TextView plainValue = ViewBindings.findChildViewById(rootView, id);
      if (plainValue == null) {
        break missingId;
      }

      id = R.id.segmentedValue;
      // The lookup's generic type comes from the assignment. A view with this ID that is not a
      // MaterialButtonToggleGroup fails with ClassCastException rather than taking the
      // missing-view path.
      MaterialButtonToggleGroup segmentedValue = ViewBindings.findChildViewById(rootView, id);
      if (segmentedValue == null) {
        break missingId;
      }

      id = R.id.switchValue;
      // The same typing rule applies here: the view must be a SwitchMaterial.
      SwitchMaterial switchValue = ViewBindings.findChildViewById(rootView, id);
      if (switchValue == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout for the cast, and passes the views in the
      // constructor's parameter order.
      return new FragmentSettingsDetailItemBinding((LinearLayout) rootView, button1, button2,
          controlsLayout, divider, entry, itemIndex, label, plainValue, segmentedValue,
          switchValue);
    }
    // The readable resource name of the failed ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
