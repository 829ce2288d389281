/*
 * Holds typed references to the root LinearLayout and the four TextViews of the
 * fragment_score_details_row_with_label_cards_and_value layout. Both inflate overloads build the
 * view tree and pass it to bind, the only caller of the private constructor, so every instance has
 * all four views. The references are fixed at construction and are not re-read if the tree changes
 * later.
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

public final class FragmentScoreDetailsRowWithLabelCardsAndValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView cardsDescription;

  @NonNull
  public final TextView cardsValue;

  @NonNull
  public final TextView label;

  private FragmentScoreDetailsRowWithLabelCardsAndValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrow, @NonNull TextView cardsDescription, @NonNull TextView cardsValue,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardsDescription = cardsDescription;
    this.cardsValue = cardsValue;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreDetailsRowWithLabelCardsAndValueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreDetailsRowWithLabelCardsAndValueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, with the parent used only
    // for layout params. Attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_score_details_row_with_label_cards_and_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreDetailsRowWithLabelCardsAndValueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break skips the return and falls through to the throw while id still holds the ID that
    // failed. For example, if arrow is found but cardsDescription is not, the message names
    // cardsDescription.
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cardsDescription;
      TextView cardsDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardsDescription == null) {
        break missingId;
      }

      id = R.id.cardsValue;
      TextView cardsValue = ViewBindings.findChildViewById(rootView, id);
      if (cardsValue == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentScoreDetailsRowWithLabelCardsAndValueBinding((LinearLayout) rootView, arrow,
          cardsDescription, cardsValue, label);
    }
    // Turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
