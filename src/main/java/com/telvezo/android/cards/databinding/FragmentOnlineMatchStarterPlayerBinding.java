/*
 * Binds the views of the fragment_online_match_starter_player layout to typed fields: a progress
 * bar, an icon, and name and status texts. The inflate methods inflate the layout and pass its
 * root to bind, and bind can also be called on a view inflated elsewhere. bind either returns a
 * binding with every field set or throws, naming the first view it could not find. The root must
 * be a ConstraintLayout and is exposed both by getRoot and as the entry field.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentOnlineMatchStarterPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout entry;

  @NonNull
  public final ProgressBar matchingIndicator;

  @NonNull
  public final ImageView playerIcon;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView status;

  /**
   * Private, so the only instances are those built by bind after all four child lookups succeed.
   */
  private FragmentOnlineMatchStarterPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout entry, @NonNull ProgressBar matchingIndicator,
      @NonNull ImageView playerIcon, @NonNull TextView playerName, @NonNull TextView status) {
    this.rootView = rootView;
    this.entry = entry;
    this.matchingIndicator = matchingIndicator;
    this.playerIcon = playerIcon;
    this.playerName = playerName;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineMatchStarterPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineMatchStarterPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so it returns the layout root itself, and
    // the parent only lends layout parameters. Attaching is done by addView below, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_online_match_starter_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineMatchStarterPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    ConstraintLayout entry = (ConstraintLayout) rootView;

    // The root was cast to ConstraintLayout just above, before any lookup, so a wrong root type
    // fails with ClassCastException first. Inside the block, id tracks the lookup in progress so
    // that a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.matchingIndicator;
      ProgressBar matchingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (matchingIndicator == null) {
        break missingId;
      }

      id = R.id.playerIcon;
      ImageView playerIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerIcon == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new FragmentOnlineMatchStarterPlayerBinding((ConstraintLayout) rootView, entry,
          matchingIndicator, playerIcon, playerName, status);
    }
    // Runs only after a break. For example, if the status text is absent, the message reads
    // "Missing required view with ID: com.telvezo.android.cards:id/status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
