/*
 * Gives typed access to the joker_selector layout, a ConstraintLayout with a title text and two
 * image buttons, leftColor and rightColor. bind searches the given root for each child and builds
 * the binding only when all three are present. Both inflate methods delegate to bind after
 * inflating. The fields are final and set once in the private constructor, so a binding can only
 * come from bind.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class JokerSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton leftColor;

  @NonNull
  public final ImageButton rightColor;

  @NonNull
  public final TextView title;

  private JokerSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton leftColor, @NonNull ImageButton rightColor, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftColor = leftColor;
    this.rightColor = rightColor;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JokerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone view: with no parent, no layout parameters are derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JokerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.joker_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JokerSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID can be reported.
    int id;
    missingId: {
      // If both image buttons are absent, leftColor is checked first, so the error names
      // leftColor.
      id = R.id.leftColor;
      ImageButton leftColor = ViewBindings.findChildViewById(rootView, id);
      if (leftColor == null) {
        break missingId;
      }

      id = R.id.rightColor;
      ImageButton rightColor = ViewBindings.findChildViewById(rootView, id);
      if (rightColor == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout.
      return new JokerSelectorBinding((ConstraintLayout) rootView, leftColor, rightColor, title);
    }
    // The resource name, not the raw integer, goes into the exception message so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
