/*
 * Builds a typed handle onto the fragment_top20 layout, a LinearLayout root holding three text
 * views and a rating bar. Both inflate overloads end in bind, which finds every child by ID and
 * only then constructs the binding. Callers therefore get all four views or an exception naming
 * the first absent one. The views are looked up once and kept in final fields, so later reads do
 * no view searching.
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

public final class FragmentTop20Binding implements ViewBinding {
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

  private FragmentTop20Binding(@NonNull LinearLayout rootView, @NonNull TextView playerName,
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
  public static FragmentTop20Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root takes no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTop20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root for bind to
    // inspect; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_top20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTop20Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID can be reported.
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
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentTop20Binding((LinearLayout) rootView, playerName, ranking, score, stars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
