/*
 * Binds the fragment_end_game_and_scores layout, giving typed references to a buttons container,
 * six buttons, a title and a message text, a progress bar and three fragment container views.
 * inflate creates the view tree without attaching it, adds it to a parent only on request, and
 * passes the root to bind. bind resolves all thirteen children in a fixed order and either returns
 * a binding holding every one of them or throws a NullPointerException naming the first it could
 * not find. The instance keeps only these final references and the root.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentEndGameAndScoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView endGameAndScoreTitle;

  @NonNull
  public final Button leaderboardsButton;

  @NonNull
  public final Button nextGameButton;

  @NonNull
  public final Button playAgainButton;

  /**
   * Held as a plain reference like the rest; this class sets no progress or visibility on it.
   */
  @NonNull
  public final ProgressBar playNextGameBtnWillBeAutoPressedIndicator;

  /**
   * The three FragmentContainerView fields are the views that host child fragments; binding them
   * here only finds the containers and does not add any fragment to them.
   */
  @NonNull
  public final FragmentContainerView playerBasedScoresContainerView;

  @NonNull
  public final FragmentContainerView playerHandsDetailsContainerView;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final TextView showGameFieldMessage;

  @NonNull
  public final FragmentContainerView teamBasedScoresContainerView;

  @NonNull
  public final Button watchGameButton;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every argument
   * is a non-null view found under the root.
   */
  private FragmentEndGameAndScoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @NonNull Button closeButton,
      @NonNull TextView endGameAndScoreTitle, @NonNull Button leaderboardsButton,
      @NonNull Button nextGameButton, @NonNull Button playAgainButton,
      @NonNull ProgressBar playNextGameBtnWillBeAutoPressedIndicator,
      @NonNull FragmentContainerView playerBasedScoresContainerView,
      @NonNull FragmentContainerView playerHandsDetailsContainerView, @NonNull Button quitButton,
      @NonNull TextView showGameFieldMessage,
      @NonNull FragmentContainerView teamBasedScoresContainerView, @NonNull Button watchGameButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.closeButton = closeButton;
    this.endGameAndScoreTitle = endGameAndScoreTitle;
    this.leaderboardsButton = leaderboardsButton;
    this.nextGameButton = nextGameButton;
    this.playAgainButton = playAgainButton;
    this.playNextGameBtnWillBeAutoPressedIndicator = playNextGameBtnWillBeAutoPressedIndicator;
    this.playerBasedScoresContainerView = playerBasedScoresContainerView;
    this.playerHandsDetailsContainerView = playerHandsDetailsContainerView;
    this.quitButton = quitButton;
    this.showGameFieldMessage = showGameFieldMessage;
    this.teamBasedScoresContainerView = teamBasedScoresContainerView;
    this.watchGameButton = watchGameButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndGameAndScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndGameAndScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still provides layout
    // parameters for the root; the addView below then attaches it, so a null parent with
    // attachToParent set fails there.
    View root = inflater.inflate(R.layout.fragment_end_game_and_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndGameAndScoresBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block gives a single exit for every failed lookup: break leaves id set to the
    // child that was missing, and the code after the block turns it into an error. Example: if
    // quitButton is absent, the first nine lookups succeed, id is R.id.quitButton when the break
    // runs, and the message ends with that view's resource name.
    missingId: {
      id = R.id.buttonsContainer;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.endGameAndScoreTitle;
      TextView endGameAndScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (endGameAndScoreTitle == null) {
        break missingId;
      }

      id = R.id.leaderboardsButton;
      Button leaderboardsButton = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardsButton == null) {
        break missingId;
      }

      id = R.id.nextGameButton;
      Button nextGameButton = ViewBindings.findChildViewById(rootView, id);
      if (nextGameButton == null) {
        break missingId;
      }

      id = R.id.playAgainButton;
      Button playAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (playAgainButton == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null rather than throwing when the id is absent.
      id = R.id.playNextGameBtnWillBeAutoPressedIndicator;
      ProgressBar playNextGameBtnWillBeAutoPressedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playNextGameBtnWillBeAutoPressedIndicator == null) {
        break missingId;
      }

      id = R.id.playerBasedScoresContainerView;
      FragmentContainerView playerBasedScoresContainerView = ViewBindings.findChildViewById(rootView, id);
      if (playerBasedScoresContainerView == null) {
        break missingId;
      }

      id = R.id.playerHandsDetailsContainerView;
      FragmentContainerView playerHandsDetailsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (playerHandsDetailsContainerView == null) {
        break missingId;
      }

      id = R.id.quitButton;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.showGameFieldMessage;
      TextView showGameFieldMessage = ViewBindings.findChildViewById(rootView, id);
      if (showGameFieldMessage == null) {
        break missingId;
      }

      id = R.id.teamBasedScoresContainerView;
      FragmentContainerView teamBasedScoresContainerView = ViewBindings.findChildViewById(rootView, id);
      if (teamBasedScoresContainerView == null) {
        break missingId;
      }

      id = R.id.watchGameButton;
      Button watchGameButton = ViewBindings.findChildViewById(rootView, id);
      if (watchGameButton == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the cast needs the layout root to be a
      // ConstraintLayout, or a ClassCastException is thrown here instead of the missing-view
      // error.
      return new FragmentEndGameAndScoresBinding((ConstraintLayout) rootView, buttonsContainer,
          closeButton, endGameAndScoreTitle, leaderboardsButton, nextGameButton, playAgainButton,
          playNextGameBtnWillBeAutoPressedIndicator, playerBasedScoresContainerView,
          playerHandsDetailsContainerView, quitButton, showGameFieldMessage,
          teamBasedScoresContainerView, watchGameButton);
    }
    // getResourceName turns the numeric id into its package:id/name text so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
