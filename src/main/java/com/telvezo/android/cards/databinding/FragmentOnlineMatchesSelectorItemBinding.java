/*
 * Binds the views of the fragment_online_matches_selector_item layout to typed fields: an image,
 * date and status texts, a divider, an index text, and player1, player1TeamMate, player2, player3
 * and player4 texts. The inflate methods inflate the layout and pass its root to bind, and bind
 * also accepts a view inflated elsewhere. bind returns a binding only if every lookup succeeds,
 * and otherwise throws, naming the first missing id. The root must be a ConstraintLayout, and it
 * is also the entry field.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentOnlineMatchesSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contro;

  @NonNull
  public final TextView date;

  /**
   * Typed as a plain View, so bind accepts any view class under the divider id and callers get
   * only the View API.
   */
  @NonNull
  public final View divider;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout entry;

  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final TextView player1;

  @NonNull
  public final TextView player1TeamMate;

  @NonNull
  public final TextView player2;

  @NonNull
  public final TextView player3;

  @NonNull
  public final TextView player4;

  @NonNull
  public final TextView status;

  /**
   * Private, so instances come only from bind, after each of its ten child lookups has returned a
   * view.
   */
  private FragmentOnlineMatchesSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contro, @NonNull TextView date, @NonNull View divider,
      @NonNull ConstraintLayout entry, @NonNull TextView itemIndex, @NonNull TextView player1,
      @NonNull TextView player1TeamMate, @NonNull TextView player2, @NonNull TextView player3,
      @NonNull TextView player4, @NonNull TextView status) {
    this.rootView = rootView;
    this.contro = contro;
    this.date = date;
    this.divider = divider;
    this.entry = entry;
    this.itemIndex = itemIndex;
    this.player1 = player1;
    this.player1TeamMate = player1TeamMate;
    this.player2 = player2;
    this.player3 = player3;
    this.player4 = player4;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineMatchesSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's XML layout attributes unapplied, since no
    // container builds layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineMatchesSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's own root instead of the parent. The parent, if
    // given, only supplies layout parameters, and attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_online_matches_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineMatchesSelectorItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing.
    // Lookups run in the order shown and stop at the first null.
    missingId: {
      id = R.id.contro;
      ImageView contro = ViewBindings.findChildViewById(rootView, id);
      if (contro == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // entry is the root itself, so it needs no null check. Because this cast sits among the
      // lookups, a root that is not a ConstraintLayout fails with ClassCastException only after
      // contro, date and divider have been found.
      ConstraintLayout entry = (ConstraintLayout) rootView;

      id = R.id.itemIndex;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.player1;
      TextView player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.player1TeamMate;
      TextView player1TeamMate = ViewBindings.findChildViewById(rootView, id);
      if (player1TeamMate == null) {
        break missingId;
      }

      id = R.id.player2;
      TextView player2 = ViewBindings.findChildViewById(rootView, id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.player3;
      TextView player3 = ViewBindings.findChildViewById(rootView, id);
      if (player3 == null) {
        break missingId;
      }

      id = R.id.player4;
      TextView player4 = ViewBindings.findChildViewById(rootView, id);
      if (player4 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. rootView and entry are passed as the
      // same object.
      return new FragmentOnlineMatchesSelectorItemBinding((ConstraintLayout) rootView, contro, date,
          divider, entry, itemIndex, player1, player1TeamMate, player2, player3, player4, status);
    }
    // Turns the failing id into its full resource name. For example, a layout without the fourth
    // player text yields "Missing required view with ID: com.telvezo.android.cards:id/player4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
