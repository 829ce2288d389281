/*
 * Holds typed references to the views of the fragment_main_menu layout, whose root is a
 * ConstraintLayout. Two entries, errorMessage and leaderboardUpdated, are nested binding objects
 * rather than plain views. Each is built by passing the found view to ErrorMessageBinding.bind or
 * LeaderboardUpdatedBinding.bind. inflate builds the layout and hands it to bind. bind looks up
 * all 23 child ids in a fixed order and throws on the first missing one, so a binding it returns
 * has every field filled.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdsLayout;

  /**
   * Holds a nested binding object, not the view itself; the included layout's root and its inner
   * views are reached through this object.
   */
  @NonNull
  public final ErrorMessageBinding errorMessage;

  @NonNull
  public final Button geoleaderboards;

  @NonNull
  public final ImageView imageView;

  /**
   * Like errorMessage, this is a nested binding wrapping the view found under
   * R.id.leaderboardUpdated, not the raw view.
   */
  @NonNull
  public final LeaderboardUpdatedBinding leaderboardUpdated;

  @NonNull
  public final Button leaderboards;

  @NonNull
  public final LinearLayout loadingOnlineGame;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final TextView playOfflineTitle;

  @NonNull
  public final TextView playOnlineTitle;

  /**
   * Each of the four play buttons is a separate field found under its own id; bind fails if any
   * one of them is absent from the layout.
   */
  @NonNull
  public final Button playScoreGameOfflineBtn;

  @NonNull
  public final Button playScoreGameOnlineBtn;

  @NonNull
  public final Button playSingleGameOfflineBtn;

  @NonNull
  public final Button playSingleGameOnlineBtn;

  @NonNull
  public final TextView pleaeWaitMessageLabel;

  @NonNull
  public final Button purchaseRestore;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final ProgressBar resumingFromSuspensionProgressView;

  @NonNull
  public final Button rulesAndSupportButton;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final ImageView x2;

  /**
   * The only caller is bind, which passes views and nested bindings in the same order as this
   * parameter list; the order must match, or fields of the same type get swapped.
   */
  private FragmentMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdsLayout, @NonNull ErrorMessageBinding errorMessage,
      @NonNull Button geoleaderboards, @NonNull ImageView imageView,
      @NonNull LeaderboardUpdatedBinding leaderboardUpdated, @NonNull Button leaderboards,
      @NonNull LinearLayout loadingOnlineGame, @NonNull FrameLayout menuLayout,
      @NonNull TextView playOfflineTitle, @NonNull TextView playOnlineTitle,
      @NonNull Button playScoreGameOfflineBtn, @NonNull Button playScoreGameOnlineBtn,
      @NonNull Button playSingleGameOfflineBtn, @NonNull Button playSingleGameOnlineBtn,
      @NonNull TextView pleaeWaitMessageLabel, @NonNull Button purchaseRestore,
      @NonNull Button quitButton, @NonNull ProgressBar resumingFromSuspensionProgressView,
      @NonNull Button rulesAndSupportButton, @NonNull Button settingsButton,
      @NonNull TextView textView, @NonNull Button updateButton, @NonNull ImageView x2) {
    this.rootView = rootView;
    this.bannerAdsLayout = bannerAdsLayout;
    this.errorMessage = errorMessage;
    this.geoleaderboards = geoleaderboards;
    this.imageView = imageView;
    this.leaderboardUpdated = leaderboardUpdated;
    this.leaderboards = leaderboards;
    this.loadingOnlineGame = loadingOnlineGame;
    this.menuLayout = menuLayout;
    this.playOfflineTitle = playOfflineTitle;
    this.playOnlineTitle = playOnlineTitle;
    this.playScoreGameOfflineBtn = playScoreGameOfflineBtn;
    this.playScoreGameOnlineBtn = playScoreGameOnlineBtn;
    this.playSingleGameOfflineBtn = playSingleGameOfflineBtn;
    this.playSingleGameOnlineBtn = playSingleGameOnlineBtn;
    this.pleaeWaitMessageLabel = pleaeWaitMessageLabel;
    this.purchaseRestore = purchaseRestore;
    this.quitButton = quitButton;
    this.resumingFromSuspensionProgressView = resumingFromSuspensionProgressView;
    this.rulesAndSupportButton = rulesAndSupportButton;
    this.settingsButton = settingsButton;
    this.textView = textView;
    this.updateButton = updateButton;
    this.x2 = x2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is always false; attachment, when asked for, happens
    // through addView on the next lines.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      // bannerAdsLayout is checked first, so it is the one reported whenever it is among several
      // missing views.
      id = R.id.bannerAdsLayout;
      FrameLayout bannerAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdsLayout == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      // Fetched as a plain View because this step only checks that the id exists; the typed
      // wrapper comes from ErrorMessageBinding.bind just after.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids here are checked, so anything it raises
      // surfaces before a later missing view could be reported.
      ErrorMessageBinding binding_errorMessage = ErrorMessageBinding.bind(errorMessage);

      id = R.id.geoleaderboards;
      Button geoleaderboards = ViewBindings.findChildViewById(rootView, id);
      if (geoleaderboards == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leaderboardUpdated;
      View leaderboardUpdated = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardUpdated == null) {
        break missingId;
      }
      // As with errorMessage, the nested binding is built as soon as its view is found, ahead of
      // the rest of the lookups.
      LeaderboardUpdatedBinding binding_leaderboardUpdated = LeaderboardUpdatedBinding.bind(leaderboardUpdated);

      id = R.id.leaderboards;
      Button leaderboards = ViewBindings.findChildViewById(rootView, id);
      if (leaderboards == null) {
        break missingId;
      }

      id = R.id.loadingOnlineGame;
      LinearLayout loadingOnlineGame = ViewBindings.findChildViewById(rootView, id);
      if (loadingOnlineGame == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.playOfflineTitle;
      TextView playOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (playOfflineTitle == null) {
        break missingId;
      }

      id = R.id.playOnlineTitle;
      TextView playOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (playOnlineTitle == null) {
        break missingId;
      }

      id = R.id.playScoreGameOfflineBtn;
      Button playScoreGameOfflineBtn = ViewBindings.findChildViewById(rootView, id);
      if (playScoreGameOfflineBtn == null) {
        break missingId;
      }

      id = R.id.playScoreGameOnlineBtn;
      Button playScoreGameOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (playScoreGameOnlineBtn == null) {
        break missingId;
      }

      id = R.id.playSingleGameOfflineBtn;
      Button playSingleGameOfflineBtn = ViewBindings.findChildViewById(rootView, id);
      if (playSingleGameOfflineBtn == null) {
        break missingId;
      }

      id = R.id.playSingleGameOnlineBtn;
      Button playSingleGameOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (playSingleGameOnlineBtn == null) {
        break missingId;
      }

      // The field and the R.id entry share the spelling pleaeWaitMessageLabel. A layout id spelled
      // any other way is not found here, and bind throws.
      id = R.id.pleaeWaitMessageLabel;
      TextView pleaeWaitMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (pleaeWaitMessageLabel == null) {
        break missingId;
      }

      id = R.id.purchaseRestore;
      Button purchaseRestore = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRestore == null) {
        break missingId;
      }

      id = R.id.quitButton;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.resumingFromSuspensionProgressView;
      ProgressBar resumingFromSuspensionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (resumingFromSuspensionProgressView == null) {
        break missingId;
      }

      id = R.id.rulesAndSupportButton;
      Button rulesAndSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesAndSupportButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // x2 is the last lookup, so it is reported as missing only when every earlier id was found.
      id = R.id.x2;
      ImageView x2 = ViewBindings.findChildViewById(rootView, id);
      if (x2 == null) {
        break missingId;
      }

      // Both included layouts are passed as their binding objects, not as views. The cast requires
      // a ConstraintLayout root, or ClassCastException is thrown.
      return new FragmentMainMenuBinding((ConstraintLayout) rootView, bannerAdsLayout,
          binding_errorMessage, geoleaderboards, imageView, binding_leaderboardUpdated, leaderboards,
          loadingOnlineGame, menuLayout, playOfflineTitle, playOnlineTitle, playScoreGameOfflineBtn,
          playScoreGameOnlineBtn, playSingleGameOfflineBtn, playSingleGameOnlineBtn,
          pleaeWaitMessageLabel, purchaseRestore, quitButton, resumingFromSuspensionProgressView,
          rulesAndSupportButton, settingsButton, textView, updateButton, x2);
    }
    // For example, if only updateButton is absent, id holds R.id.updateButton when the block
    // breaks. getResourceName then turns it into its full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
