/*
 * Binds the fragment_score_details_row_wth_cards layout, whose root LinearLayout has one required
 * TextView child, cardsDescription. Each inflate overload builds the tree and passes it to bind,
 * and bind is the only way to reach the private constructor.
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

public final class FragmentScoreDetailsRowWthCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardsDescription;

  private FragmentScoreDetailsRowWthCardsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardsDescription) {
    this.rootView = rootView;
    this.cardsDescription = cardsDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreDetailsRowWthCardsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the new row detached, and its root layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreDetailsRowWthCardsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root returned is this layout's own root. A true
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_score_details_row_wth_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreDetailsRowWthCardsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // With only one lookup, a break here always reports cardsDescription.
    missingId: {
      id = R.id.cardsDescription;
      TextView cardsDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardsDescription == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentScoreDetailsRowWthCardsBinding((LinearLayout) rootView,
          cardsDescription);
    }
    // getResourceName gives the readable name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
