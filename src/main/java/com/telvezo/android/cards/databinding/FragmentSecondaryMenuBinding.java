/*
 * Gives typed access to the fragment_secondary_menu layout: a ConstraintLayout root holding a
 * FrameLayout, an ImageView, ten Buttons and an included error-message layout. bind checks the
 * required children in a fixed order and, for the included layout, wraps the found view in an
 * ErrorMessageBinding. The two inflate overloads only build the tree and delegate to bind. The
 * private constructor is reached only after every lookup has succeeded, so every public field is
 * non-null and set exactly once.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentSecondaryMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the included layout's own binding rather than a View, so that layout's children are
   * reached through this field.
   */
  @NonNull
  public final ErrorMessageBinding errorMessage;

  @NonNull
  public final Button forceCrashButton;

  @NonNull
  public final Button gameScoresButton;

  @NonNull
  public final Button geoleaderboardsButton;

  @NonNull
  public final Button leaderboardsButton;

  /**
   * Declared as a FrameLayout, so the view with ID menuLayout must be a FrameLayout or its lookup
   * fails with a cast error.
   */
  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final Button purchaseRestore;

  @NonNull
  public final Button quitGameButton;

  @NonNull
  public final Button resumeGameButton;

  @NonNull
  public final Button rulesAndSupportButton;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final Button suspendGameButton;

  @NonNull
  public final ImageView x2;

  private FragmentSecondaryMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorMessageBinding errorMessage, @NonNull Button forceCrashButton,
      @NonNull Button gameScoresButton, @NonNull Button geoleaderboardsButton,
      @NonNull Button leaderboardsButton, @NonNull FrameLayout menuLayout,
      @NonNull Button purchaseRestore, @NonNull Button quitGameButton,
      @NonNull Button resumeGameButton, @NonNull Button rulesAndSupportButton,
      @NonNull Button settingsButton, @NonNull Button suspendGameButton, @NonNull ImageView x2) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.forceCrashButton = forceCrashButton;
    this.gameScoresButton = gameScoresButton;
    this.geoleaderboardsButton = geoleaderboardsButton;
    this.leaderboardsButton = leaderboardsButton;
    this.menuLayout = menuLayout;
    this.purchaseRestore = purchaseRestore;
    this.quitGameButton = quitGameButton;
    this.resumeGameButton = resumeGameButton;
    this.rulesAndSupportButton = rulesAndSupportButton;
    this.settingsButton = settingsButton;
    this.suspendGameButton = suspendGameButton;
    this.x2 = x2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondaryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against a container, and
    // the menu is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondaryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's own root instead of the parent. Attaching is then
    // done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_secondary_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondaryMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break leaves this block before the return and jumps to the throw with id still holding
    // the failed ID. For example, if errorMessage and forceCrashButton are found but
    // gameScoresButton is not, the message names gameScoresButton, and the later IDs are never
    // checked.
    missingId: {
      id = R.id.errorMessage;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as it is found, before the remaining buttons are
      // looked up.
      ErrorMessageBinding binding_errorMessage = ErrorMessageBinding.bind(errorMessage);

      id = R.id.forceCrashButton;
      // The generic lookup takes its type from the variable it is assigned to, so a view with this
      // ID that is not a Button throws ClassCastException here.
      Button forceCrashButton = ViewBindings.findChildViewById(rootView, id);
      if (forceCrashButton == null) {
        break missingId;
      }

      id = R.id.gameScoresButton;
      Button gameScoresButton = ViewBindings.findChildViewById(rootView, id);
      if (gameScoresButton == null) {
        break missingId;
      }

      id = R.id.geoleaderboardsButton;
      Button geoleaderboardsButton = ViewBindings.findChildViewById(rootView, id);
      if (geoleaderboardsButton == null) {
        break missingId;
      }

      id = R.id.leaderboardsButton;
      Button leaderboardsButton = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardsButton == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.purchaseRestore;
      Button purchaseRestore = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRestore == null) {
        break missingId;
      }

      id = R.id.quitGameButton;
      Button quitGameButton = ViewBindings.findChildViewById(rootView, id);
      if (quitGameButton == null) {
        break missingId;
      }

      id = R.id.resumeGameButton;
      Button resumeGameButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeGameButton == null) {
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

      id = R.id.suspendGameButton;
      Button suspendGameButton = ViewBindings.findChildViewById(rootView, id);
      if (suspendGameButton == null) {
        break missingId;
      }

      id = R.id.x2;
      ImageView x2 = ViewBindings.findChildViewById(rootView, id);
      if (x2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order, and the nested binding is passed in place of the raw
      // errorMessage view.
      return new FragmentSecondaryMenuBinding((ConstraintLayout) rootView, binding_errorMessage,
          forceCrashButton, gameScoresButton, geoleaderboardsButton, leaderboardsButton,
          menuLayout, purchaseRestore, quitGameButton, resumeGameButton, rulesAndSupportButton,
          settingsButton, suspendGameButton, x2);
    }
    // getResourceName converts the int ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
