/*
 * Holds typed references to the views of the fragment_myplayer layout: a LinearLayout root with
 * three TextViews and one RatingBar. Instances come from inflate, which builds the layout and
 * calls bind, or from bind on an existing view. bind finds playerName, ranking, score and stars in
 * that order and throws a NullPointerException naming the first one that is absent.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentMyplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final TextView score;

  @NonNull
  public final RatingBar stars;

  private FragmentMyplayerBinding(@NonNull LinearLayout rootView, @NonNull TextView playerName,
      @NonNull TextView ranking, @NonNull TextView score, @NonNull RatingBar stars) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.ranking = ranking;
    this.score = score;
    this.stars = stars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to inflate is always false; addView below does the attaching when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_myplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyplayerBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.stars;
      // The lookup's result type comes from the assignment. A view with id stars that is not a
      // RatingBar fails with ClassCastException here, not with the missing-view exception.
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the root must itself be a LinearLayout
      // for the cast to succeed.
      return new FragmentMyplayerBinding((LinearLayout) rootView, playerName, ranking, score,
          stars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
