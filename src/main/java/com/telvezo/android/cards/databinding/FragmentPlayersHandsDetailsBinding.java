/*
 * Binds one player's hand-details layout: a LinearLayout root holding a RelativeLayout for the
 * cards in hand, a plain View with the ID hdelimter, and a text view for the name and card score.
 * inflate routes to bind, which resolves the three children in order and returns a holder with
 * final references. The first child that cannot be found ends binding with a NullPointerException
 * that names its resource ID.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentPlayersHandsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardsInHandView;

  /**
   * Declared as a plain View, so any widget class carrying this ID satisfies the assignment.
   */
  @NonNull
  public final View hdelimter;

  @NonNull
  public final TextView playerNameAndCardsScore;

  private FragmentPlayersHandsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardsInHandView, @NonNull View hdelimter,
      @NonNull TextView playerNameAndCardsScore) {
    this.rootView = rootView;
    this.cardsInHandView = cardsInHandView;
    this.hdelimter = hdelimter;
    this.playerNameAndCardsScore = playerNameAndCardsScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayersHandsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayersHandsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView keeps the returned binding rooted at the inflated view; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_players_hands_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayersHandsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cardsInHandView, hdelimter, then playerNameAndCardsScore. If the first two are
    // found and the third is not, id still holds R.id.playerNameAndCardsScore and the exception
    // below names it.
    missingId: {
      id = R.id.cardsInHandView;
      // findChildViewById searches only descendants of rootView and returns null on no match.
      RelativeLayout cardsInHandView = ViewBindings.findChildViewById(rootView, id);
      if (cardsInHandView == null) {
        break missingId;
      }

      id = R.id.hdelimter;
      View hdelimter = ViewBindings.findChildViewById(rootView, id);
      if (hdelimter == null) {
        break missingId;
      }

      id = R.id.playerNameAndCardsScore;
      TextView playerNameAndCardsScore = ViewBindings.findChildViewById(rootView, id);
      if (playerNameAndCardsScore == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException.
      return new FragmentPlayersHandsDetailsBinding((LinearLayout) rootView, cardsInHandView,
          hdelimter, playerNameAndCardsScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
