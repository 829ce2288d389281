/*
 * Binds the leaderboard_updated layout, whose ConstraintLayout root holds an image, a message text
 * and a title text. Unlike the other children, leaderboardUpdatedPanel is not looked up but taken
 * from the root, so the root and the panel field refer to the same view. bind checks dummy, then
 * the message, then the title, and throws on the first absent one. Both inflate overloads route
 * through bind.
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

public final class LeaderboardUpdatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dummy;

  @NonNull
  public final TextView leaderboardUpdatedMessage;

  @NonNull
  public final ConstraintLayout leaderboardUpdatedPanel;

  @NonNull
  public final TextView title;

  private LeaderboardUpdatedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dummy,
      @NonNull TextView leaderboardUpdatedMessage,
      @NonNull ConstraintLayout leaderboardUpdatedPanel, @NonNull TextView title) {
    this.rootView = rootView;
    this.dummy = dummy;
    this.leaderboardUpdatedMessage = leaderboardUpdatedMessage;
    this.leaderboardUpdatedPanel = leaderboardUpdatedPanel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate returns the layout root itself, which bind then also treats as the
    // panel.
    View root = inflater.inflate(R.layout.leaderboard_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardUpdatedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.dummy;
      ImageView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.leaderboardUpdatedMessage;
      TextView leaderboardUpdatedMessage = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardUpdatedMessage == null) {
        break missingId;
      }

      // The panel is the root layout itself.
      ConstraintLayout leaderboardUpdatedPanel = (ConstraintLayout) rootView;

      // id is only updated for children that are searched, so the panel never appears in a
      // missing-ID message.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The panel and the root field hold the same object; both rely on rootView being a
      // ConstraintLayout, and the earlier cast for the panel would already have thrown otherwise.
      return new LeaderboardUpdatedBinding((ConstraintLayout) rootView, dummy,
          leaderboardUpdatedMessage, leaderboardUpdatedPanel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
