/*
 * Holds typed references to the views of the R.layout.fragment_game layout, so callers can use
 * those views without repeated lookups. A caller gets an instance in one of two ways: from
 * inflate, which inflates the layout and passes its root to bind, or from bind directly on a view
 * tree it already has. bind looks up each required child in a fixed order and wraps two of them in
 * their own nested bindings. Only if every lookup succeeds does it pass the results to the private
 * constructor. After that the instance never changes, because every field is final and is assigned
 * once in the constructor.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;
import com.telvezo.android.cards.gui.game.playerlabels.PlayerLabelsConstraintLayout;
import com.telvezo.android.cards.gui.game.supportivews.HighlightView;
import com.telvezo.android.cards.gui.game.supportivews.ShadowView;
import com.telvezo.android.cards.gui.widgets.VerticalTextView;

/**
 * Implements ViewBinding through getRoot. Because the constructor is private, an instance can only
 * be made by bind, which both inflate overloads end up calling.
 */
public final class FragmentGameBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. It is the same object as gameField, because bind
   * casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAdsLayout;

  @NonNull
  public final ConstraintLayout buttonsView;

  @NonNull
  public final Button decreaseTimelineCounterBtn;

  @NonNull
  public final RelativeLayout discardPile;

  @NonNull
  public final ImageView discardPileAccessoryView;

  @NonNull
  public final TextView discardPileScrollerCardsCounterLabel;

  @NonNull
  public final ImageButton doneBtn;

  @NonNull
  public final RelativeLayout dragCardsView;

  @NonNull
  public final HighlightView eastHighlightView;

  /**
   * East and west labels are typed VerticalTextView, while north and south labels are plain
   * TextView. Code that handles all four labels alike must go through a type they share.
   */
  @NonNull
  public final VerticalTextView eastPlayerLabel;

  @NonNull
  public final ShadowView eastShadowView;

  /**
   * Not a view but a nested binding over the child with id errorMessage. That child's own views
   * are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ErrorMessageBinding errorMessage;

  /**
   * Unlike the other view fields, this one is not looked up by id. It is the root view itself cast
   * to ConstraintLayout, so changes made through it apply to the whole tree.
   */
  @NonNull
  public final ConstraintLayout gameField;

  @NonNull
  public final FrameLayout gameLayout;

  @NonNull
  public final ScrollView gameScrollView;

  @NonNull
  public final ImageButton helpBtn;

  @NonNull
  public final Button increaseTimelineCounterBtn;

  /**
   * A nested binding like errorMessage, built by LeaderboardUpdatedBinding.bind from the child
   * view with id leaderboardUpdated.
   */
  @NonNull
  public final LeaderboardUpdatedBinding leaderboardUpdated;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout meldsView;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final HighlightView northHighlightView;

  @NonNull
  public final TextView northPlayerLabel;

  @NonNull
  public final ShadowView northShadowView;

  @NonNull
  public final RelativeLayout opponentsHandsView;

  @NonNull
  public final PlayerLabelsConstraintLayout playerLabelsView;

  @NonNull
  public final TextView resumingFromSuspensionMessageLabel;

  @NonNull
  public final ProgressBar resumingFromSuspensionProgressView;

  @NonNull
  public final LinearLayout resumingFromSuspensionView;

  @NonNull
  public final Button saveRestorable;

  @NonNull
  public final ImageButton simpleOnBoardingCloseBtn;

  @NonNull
  public final ConstraintLayout simpleOnBoardingView;

  @NonNull
  public final RelativeLayout smallStocksView;

  @NonNull
  public final ToggleButton sortBtn;

  @NonNull
  public final HighlightView southHighlightView;

  @NonNull
  public final RelativeLayout southPlayerHandView;

  @NonNull
  public final TextView southPlayerLabel;

  @NonNull
  public final ShadowView southShadowView;

  @NonNull
  public final RelativeLayout stock;

  @NonNull
  public final ImageView stockAccessoryView;

  @NonNull
  public final ConstraintLayout stockAndDiscardPileCounters;

  @NonNull
  public final ConstraintLayout stockAndDiscardPileView;

  @NonNull
  public final TextView stockViewCardsCounterLabel;

  @NonNull
  public final LinearLayout timelineHistoryControls;

  @NonNull
  public final TextView timelineHistoryControlsLabel;

  @NonNull
  public final ProgressBar timeoutProgressView;

  @NonNull
  public final ToggleButton toggleDynamicVerticalMeldsLayoutBtn;

  @NonNull
  public final Button togglePlayerLabels;

  @NonNull
  public final Button try2PlayBtn;

  @NonNull
  public final ImageButton undoBtn;

  /**
   * Kept as a plain View, so only View members can be reached without a cast.
   */
  @NonNull
  public final View verticalTeamSeparator;

  @NonNull
  public final HighlightView westHighlightView;

  @NonNull
  public final VerticalTextView westPlayerLabel;

  @NonNull
  public final ShadowView westShadowView;

  /**
   * Stores each argument as given, with no checks of its own. The non-null promise on every field
   * rests on bind having already rejected any missing view before it calls here.
   */
  private FragmentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAdsLayout, @NonNull ConstraintLayout buttonsView,
      @NonNull Button decreaseTimelineCounterBtn, @NonNull RelativeLayout discardPile,
      @NonNull ImageView discardPileAccessoryView,
      @NonNull TextView discardPileScrollerCardsCounterLabel, @NonNull ImageButton doneBtn,
      @NonNull RelativeLayout dragCardsView, @NonNull HighlightView eastHighlightView,
      @NonNull VerticalTextView eastPlayerLabel, @NonNull ShadowView eastShadowView,
      @NonNull ErrorMessageBinding errorMessage, @NonNull ConstraintLayout gameField,
      @NonNull FrameLayout gameLayout, @NonNull ScrollView gameScrollView,
      @NonNull ImageButton helpBtn, @NonNull Button increaseTimelineCounterBtn,
      @NonNull LeaderboardUpdatedBinding leaderboardUpdated, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout meldsView, @NonNull ImageButton menuBtn,
      @NonNull HighlightView northHighlightView, @NonNull TextView northPlayerLabel,
      @NonNull ShadowView northShadowView, @NonNull RelativeLayout opponentsHandsView,
      @NonNull PlayerLabelsConstraintLayout playerLabelsView,
      @NonNull TextView resumingFromSuspensionMessageLabel,
      @NonNull ProgressBar resumingFromSuspensionProgressView,
      @NonNull LinearLayout resumingFromSuspensionView, @NonNull Button saveRestorable,
      @NonNull ImageButton simpleOnBoardingCloseBtn,
      @NonNull ConstraintLayout simpleOnBoardingView, @NonNull RelativeLayout smallStocksView,
      @NonNull ToggleButton sortBtn, @NonNull HighlightView southHighlightView,
      @NonNull RelativeLayout southPlayerHandView, @NonNull TextView southPlayerLabel,
      @NonNull ShadowView southShadowView, @NonNull RelativeLayout stock,
      @NonNull ImageView stockAccessoryView,
      @NonNull ConstraintLayout stockAndDiscardPileCounters,
      @NonNull ConstraintLayout stockAndDiscardPileView,
      @NonNull TextView stockViewCardsCounterLabel, @NonNull LinearLayout timelineHistoryControls,
      @NonNull TextView timelineHistoryControlsLabel, @NonNull ProgressBar timeoutProgressView,
      @NonNull ToggleButton toggleDynamicVerticalMeldsLayoutBtn,
      @NonNull Button togglePlayerLabels, @NonNull Button try2PlayBtn,
      @NonNull ImageButton undoBtn, @NonNull View verticalTeamSeparator,
      @NonNull HighlightView westHighlightView, @NonNull VerticalTextView westPlayerLabel,
      @NonNull ShadowView westShadowView) {
    this.rootView = rootView;
    this.bannerAdsLayout = bannerAdsLayout;
    this.buttonsView = buttonsView;
    this.decreaseTimelineCounterBtn = decreaseTimelineCounterBtn;
    this.discardPile = discardPile;
    this.discardPileAccessoryView = discardPileAccessoryView;
    this.discardPileScrollerCardsCounterLabel = discardPileScrollerCardsCounterLabel;
    this.doneBtn = doneBtn;
    this.dragCardsView = dragCardsView;
    this.eastHighlightView = eastHighlightView;
    this.eastPlayerLabel = eastPlayerLabel;
    this.eastShadowView = eastShadowView;
    this.errorMessage = errorMessage;
    this.gameField = gameField;
    this.gameLayout = gameLayout;
    this.gameScrollView = gameScrollView;
    this.helpBtn = helpBtn;
    this.increaseTimelineCounterBtn = increaseTimelineCounterBtn;
    this.leaderboardUpdated = leaderboardUpdated;
    this.linearLayout = linearLayout;
    this.meldsView = meldsView;
    this.menuBtn = menuBtn;
    this.northHighlightView = northHighlightView;
    this.northPlayerLabel = northPlayerLabel;
    this.northShadowView = northShadowView;
    this.opponentsHandsView = opponentsHandsView;
    this.playerLabelsView = playerLabelsView;
    this.resumingFromSuspensionMessageLabel = resumingFromSuspensionMessageLabel;
    this.resumingFromSuspensionProgressView = resumingFromSuspensionProgressView;
    this.resumingFromSuspensionView = resumingFromSuspensionView;
    this.saveRestorable = saveRestorable;
    this.simpleOnBoardingCloseBtn = simpleOnBoardingCloseBtn;
    this.simpleOnBoardingView = simpleOnBoardingView;
    this.smallStocksView = smallStocksView;
    this.sortBtn = sortBtn;
    this.southHighlightView = southHighlightView;
    this.southPlayerHandView = southPlayerHandView;
    this.southPlayerLabel = southPlayerLabel;
    this.southShadowView = southShadowView;
    this.stock = stock;
    this.stockAccessoryView = stockAccessoryView;
    this.stockAndDiscardPileCounters = stockAndDiscardPileCounters;
    this.stockAndDiscardPileView = stockAndDiscardPileView;
    this.stockViewCardsCounterLabel = stockViewCardsCounterLabel;
    this.timelineHistoryControls = timelineHistoryControls;
    this.timelineHistoryControlsLabel = timelineHistoryControlsLabel;
    this.timeoutProgressView = timeoutProgressView;
    this.toggleDynamicVerticalMeldsLayoutBtn = toggleDynamicVerticalMeldsLayoutBtn;
    this.togglePlayerLabels = togglePlayerLabels;
    this.try2PlayBtn = try2PlayBtn;
    this.undoBtn = undoBtn;
    this.verticalTeamSeparator = verticalTeamSeparator;
    this.westHighlightView = westHighlightView;
    this.westPlayerLabel = westPlayerLabel;
    this.westShadowView = westShadowView;
  }

  /**
   * Returns the same root that was passed to bind, which also backs the gameField field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach by delegating to the three-argument overload. With a
   * null parent, LayoutInflater builds no layout parameters for the root from its layout
   * attributes, so whatever container later receives the root decides its size.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout parameters.
   * attachToParent separately decides whether the new root is also added to that parent.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root itself.
    // With attach set to true, LayoutInflater returns the parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    // Attaching by hand after inflation keeps a direct reference to the root while still adding it
    // to parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown only after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves all fifty-three required views under rootView and returns a new binding. If any is
   * absent it throws a NullPointerException naming the first id that was not found. rootView must
   * be a ConstraintLayout; otherwise the cast for gameField throws ClassCastException once the
   * earlier lookups have passed.
   */
  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still holds the id whose view was
    // missing, and that is the id the error message reports.
    int id;
    // Labeled block used as a single failure exit. Each failed lookup breaks out to the throw
    // below, and the only normal way out of the block is the return at its end.
    missingId: {
      // Lookups run in alphabetical order of field name and stop at the first miss. For example,
      // if both helpBtn and undoBtn are absent, the search stops at helpBtn, id is left as
      // R.id.helpBtn, and only that name appears in the exception message.
      id = R.id.bannerAdsLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its result is cast to the declared type at this assignment, so a view of the wrong
      // class carrying the right id fails here with ClassCastException instead of the missing-id
      // error.
      FrameLayout bannerAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdsLayout == null) {
        break missingId;
      }

      id = R.id.buttonsView;
      ConstraintLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.decreaseTimelineCounterBtn;
      Button decreaseTimelineCounterBtn = ViewBindings.findChildViewById(rootView, id);
      if (decreaseTimelineCounterBtn == null) {
        break missingId;
      }

      id = R.id.discardPile;
      RelativeLayout discardPile = ViewBindings.findChildViewById(rootView, id);
      if (discardPile == null) {
        break missingId;
      }

      id = R.id.discardPileAccessoryView;
      ImageView discardPileAccessoryView = ViewBindings.findChildViewById(rootView, id);
      if (discardPileAccessoryView == null) {
        break missingId;
      }

      id = R.id.discardPileScrollerCardsCounterLabel;
      TextView discardPileScrollerCardsCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (discardPileScrollerCardsCounterLabel == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      ImageButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.dragCardsView;
      RelativeLayout dragCardsView = ViewBindings.findChildViewById(rootView, id);
      if (dragCardsView == null) {
        break missingId;
      }

      id = R.id.eastHighlightView;
      HighlightView eastHighlightView = ViewBindings.findChildViewById(rootView, id);
      if (eastHighlightView == null) {
        break missingId;
      }

      id = R.id.eastPlayerLabel;
      VerticalTextView eastPlayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (eastPlayerLabel == null) {
        break missingId;
      }

      id = R.id.eastShadowView;
      ShadowView eastShadowView = ViewBindings.findChildViewById(rootView, id);
      if (eastShadowView == null) {
        break missingId;
      }

      // Fetched as a plain View because it only feeds the nested binding on the next line and is
      // not itself stored in a field.
      id = R.id.errorMessage;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method. It is not
      // turned into the missing-id error below, because only a break reaches that path.
      ErrorMessageBinding binding_errorMessage = ErrorMessageBinding.bind(errorMessage);

      // No lookup is done here, because the game field is the root itself. The cast runs only
      // after the twelve lookups above have succeeded, so a root of another class is reported only
      // when none of those twelve views is missing.
      ConstraintLayout gameField = (ConstraintLayout) rootView;

      id = R.id.gameLayout;
      FrameLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.gameScrollView;
      ScrollView gameScrollView = ViewBindings.findChildViewById(rootView, id);
      if (gameScrollView == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      ImageButton helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.increaseTimelineCounterBtn;
      Button increaseTimelineCounterBtn = ViewBindings.findChildViewById(rootView, id);
      if (increaseTimelineCounterBtn == null) {
        break missingId;
      }

      // Handled the same way as errorMessage: the child is fetched as a plain View and then
      // wrapped in its own binding.
      id = R.id.leaderboardUpdated;
      View leaderboardUpdated = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardUpdated == null) {
        break missingId;
      }
      // As with errorMessage, a failure inside the nested bind escapes as it is, rather than
      // through the missing-id path.
      LeaderboardUpdatedBinding binding_leaderboardUpdated = LeaderboardUpdatedBinding.bind(leaderboardUpdated);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.meldsView;
      RelativeLayout meldsView = ViewBindings.findChildViewById(rootView, id);
      if (meldsView == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.northHighlightView;
      HighlightView northHighlightView = ViewBindings.findChildViewById(rootView, id);
      if (northHighlightView == null) {
        break missingId;
      }

      id = R.id.northPlayerLabel;
      TextView northPlayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (northPlayerLabel == null) {
        break missingId;
      }

      id = R.id.northShadowView;
      ShadowView northShadowView = ViewBindings.findChildViewById(rootView, id);
      if (northShadowView == null) {
        break missingId;
      }

      id = R.id.opponentsHandsView;
      RelativeLayout opponentsHandsView = ViewBindings.findChildViewById(rootView, id);
      if (opponentsHandsView == null) {
        break missingId;
      }

      id = R.id.playerLabelsView;
      PlayerLabelsConstraintLayout playerLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (playerLabelsView == null) {
        break missingId;
      }

      id = R.id.resumingFromSuspensionMessageLabel;
      TextView resumingFromSuspensionMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (resumingFromSuspensionMessageLabel == null) {
        break missingId;
      }

      id = R.id.resumingFromSuspensionProgressView;
      ProgressBar resumingFromSuspensionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (resumingFromSuspensionProgressView == null) {
        break missingId;
      }

      id = R.id.resumingFromSuspensionView;
      LinearLayout resumingFromSuspensionView = ViewBindings.findChildViewById(rootView, id);
      if (resumingFromSuspensionView == null) {
        break missingId;
      }

      id = R.id.saveRestorable;
      Button saveRestorable = ViewBindings.findChildViewById(rootView, id);
      if (saveRestorable == null) {
        break missingId;
      }

      id = R.id.simpleOnBoardingCloseBtn;
      ImageButton simpleOnBoardingCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (simpleOnBoardingCloseBtn == null) {
        break missingId;
      }

      id = R.id.simpleOnBoardingView;
      ConstraintLayout simpleOnBoardingView = ViewBindings.findChildViewById(rootView, id);
      if (simpleOnBoardingView == null) {
        break missingId;
      }

      id = R.id.smallStocksView;
      RelativeLayout smallStocksView = ViewBindings.findChildViewById(rootView, id);
      if (smallStocksView == null) {
        break missingId;
      }

      id = R.id.sortBtn;
      ToggleButton sortBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.southHighlightView;
      HighlightView southHighlightView = ViewBindings.findChildViewById(rootView, id);
      if (southHighlightView == null) {
        break missingId;
      }

      id = R.id.southPlayerHandView;
      RelativeLayout southPlayerHandView = ViewBindings.findChildViewById(rootView, id);
      if (southPlayerHandView == null) {
        break missingId;
      }

      id = R.id.southPlayerLabel;
      TextView southPlayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (southPlayerLabel == null) {
        break missingId;
      }

      id = R.id.southShadowView;
      ShadowView southShadowView = ViewBindings.findChildViewById(rootView, id);
      if (southShadowView == null) {
        break missingId;
      }

      id = R.id.stock;
      RelativeLayout stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.stockAccessoryView;
      ImageView stockAccessoryView = ViewBindings.findChildViewById(rootView, id);
      if (stockAccessoryView == null) {
        break missingId;
      }

      id = R.id.stockAndDiscardPileCounters;
      ConstraintLayout stockAndDiscardPileCounters = ViewBindings.findChildViewById(rootView, id);
      if (stockAndDiscardPileCounters == null) {
        break missingId;
      }

      id = R.id.stockAndDiscardPileView;
      ConstraintLayout stockAndDiscardPileView = ViewBindings.findChildViewById(rootView, id);
      if (stockAndDiscardPileView == null) {
        break missingId;
      }

      id = R.id.stockViewCardsCounterLabel;
      TextView stockViewCardsCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockViewCardsCounterLabel == null) {
        break missingId;
      }

      id = R.id.timelineHistoryControls;
      LinearLayout timelineHistoryControls = ViewBindings.findChildViewById(rootView, id);
      if (timelineHistoryControls == null) {
        break missingId;
      }

      id = R.id.timelineHistoryControlsLabel;
      TextView timelineHistoryControlsLabel = ViewBindings.findChildViewById(rootView, id);
      if (timelineHistoryControlsLabel == null) {
        break missingId;
      }

      id = R.id.timeoutProgressView;
      ProgressBar timeoutProgressView = ViewBindings.findChildViewById(rootView, id);
      if (timeoutProgressView == null) {
        break missingId;
      }

      id = R.id.toggleDynamicVerticalMeldsLayoutBtn;
      ToggleButton toggleDynamicVerticalMeldsLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleDynamicVerticalMeldsLayoutBtn == null) {
        break missingId;
      }

      id = R.id.togglePlayerLabels;
      Button togglePlayerLabels = ViewBindings.findChildViewById(rootView, id);
      if (togglePlayerLabels == null) {
        break missingId;
      }

      id = R.id.try2PlayBtn;
      Button try2PlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (try2PlayBtn == null) {
        break missingId;
      }

      id = R.id.undoBtn;
      ImageButton undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      id = R.id.verticalTeamSeparator;
      View verticalTeamSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalTeamSeparator == null) {
        break missingId;
      }

      id = R.id.westHighlightView;
      HighlightView westHighlightView = ViewBindings.findChildViewById(rootView, id);
      if (westHighlightView == null) {
        break missingId;
      }

      id = R.id.westPlayerLabel;
      VerticalTextView westPlayerLabel = ViewBindings.findChildViewById(rootView, id);
      if (westPlayerLabel == null) {
        break missingId;
      }

      // Last of the fifty-three lookups. Getting past it means every required view was found, so
      // the return below always receives non-null arguments.
      id = R.id.westShadowView;
      ShadowView westShadowView = ViewBindings.findChildViewById(rootView, id);
      if (westShadowView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Many share a type, such as the
      // RelativeLayouts, TextViews and Buttons, so swapping two of them would still compile yet
      // bind the wrong views. When adding a view, keep this list, the constructor and the fields
      // in step.
      return new FragmentGameBinding((ConstraintLayout) rootView, bannerAdsLayout, buttonsView,
          decreaseTimelineCounterBtn, discardPile, discardPileAccessoryView,
          discardPileScrollerCardsCounterLabel, doneBtn, dragCardsView, eastHighlightView,
          eastPlayerLabel, eastShadowView, binding_errorMessage, gameField, gameLayout,
          gameScrollView, helpBtn, increaseTimelineCounterBtn, binding_leaderboardUpdated,
          linearLayout, meldsView, menuBtn, northHighlightView, northPlayerLabel, northShadowView,
          opponentsHandsView, playerLabelsView, resumingFromSuspensionMessageLabel,
          resumingFromSuspensionProgressView, resumingFromSuspensionView, saveRestorable,
          simpleOnBoardingCloseBtn, simpleOnBoardingView, smallStocksView, sortBtn,
          southHighlightView, southPlayerHandView, southPlayerLabel, southShadowView, stock,
          stockAccessoryView, stockAndDiscardPileCounters, stockAndDiscardPileView,
          stockViewCardsCounterLabel, timelineHistoryControls, timelineHistoryControlsLabel,
          timeoutProgressView, toggleDynamicVerticalMeldsLayoutBtn, togglePlayerLabels, try2PlayBtn,
          undoBtn, verticalTeamSeparator, westHighlightView, westPlayerLabel, westShadowView);
    }
    // Reached only through a break, so id names the first missing view. getResourceName turns the
    // integer into its full package:type/entry name, for example one ending in id/undoBtn, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    // Everything looked up before the failure is discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
