/*
 * Binds the views of the fragment_online_match_starter layout to typed fields, and wraps the
 * included error-message section in its own ErrorMessageBinding instead of exposing it as a plain
 * view. Callers either use an inflate method, which inflates the layout and hands the root to
 * bind, or call bind on an already inflated view. bind looks up fifteen child ids in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first id that was missing.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telvezo.android.cards.R;

public final class FragmentOnlineMatchStarterBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout only when building the
   * instance, after all lookups, so a root of another type is rejected with ClassCastException
   * only once every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateNotificationToReceiveInvitationsButton;

  @NonNull
  public final ToggleButton automasEnabledBtn;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout buttonsContainerInternal;

  @NonNull
  public final Button cancelBtn;

  /**
   * Not the view with id errorMessage but a binding built from it by ErrorMessageBinding.bind, so
   * the section's own child views are reached through this object.
   */
  @NonNull
  public final ErrorMessageBinding errorMessage;

  @NonNull
  public final MaterialButton four;

  @NonNull
  public final Button inviteBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button playBtn;

  @NonNull
  public final MaterialButtonToggleGroup playersCounts;

  @NonNull
  public final Button shareWithYourFriends;

  @NonNull
  public final MaterialButton three;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton two;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned a
   * view. Each field therefore refers to a view inside the same inflated layout.
   */
  private FragmentOnlineMatchStarterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activateNotificationToReceiveInvitationsButton,
      @NonNull ToggleButton automasEnabledBtn, @NonNull LinearLayout buttonsContainer,
      @NonNull LinearLayout buttonsContainerInternal, @NonNull Button cancelBtn,
      @NonNull ErrorMessageBinding errorMessage, @NonNull MaterialButton four,
      @NonNull Button inviteBtn, @NonNull RecyclerView list, @NonNull Button playBtn,
      @NonNull MaterialButtonToggleGroup playersCounts, @NonNull Button shareWithYourFriends,
      @NonNull MaterialButton three, @NonNull TextView title, @NonNull MaterialButton two) {
    this.rootView = rootView;
    this.activateNotificationToReceiveInvitationsButton = activateNotificationToReceiveInvitationsButton;
    this.automasEnabledBtn = automasEnabledBtn;
    this.buttonsContainer = buttonsContainer;
    this.buttonsContainerInternal = buttonsContainerInternal;
    this.cancelBtn = cancelBtn;
    this.errorMessage = errorMessage;
    this.four = four;
    this.inviteBtn = inviteBtn;
    this.list = list;
    this.playBtn = playBtn;
    this.playersCounts = playersCounts;
    this.shareWithYourFriends = shareWithYourFriends;
    this.three = three;
    this.title = title;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineMatchStarterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters for the root, so the root's
    // layout attributes from the XML are not applied. Use the three-argument form with the
    // intended parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineMatchStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. false
    // stops it from attaching the root, because attaching here would make it return the parent
    // rather than the layout root that bind expects. Attaching happens in the next step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_match_starter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineMatchStarterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the break leaves the
    // block, id names exactly the view that was missing. Views checked earlier in the block are
    // simply dropped.
    missingId: {
      id = R.id.activateNotificationToReceiveInvitationsButton;
      TextView activateNotificationToReceiveInvitationsButton = ViewBindings.findChildViewById(rootView, id);
      if (activateNotificationToReceiveInvitationsButton == null) {
        break missingId;
      }

      id = R.id.automasEnabledBtn;
      ToggleButton automasEnabledBtn = ViewBindings.findChildViewById(rootView, id);
      if (automasEnabledBtn == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainerInternal;
      LinearLayout buttonsContainerInternal = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerInternal == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      // Kept as a plain View, and the null check runs before ErrorMessageBinding.bind is called,
      // so a layout without this section is reported by its id here like any other missing view.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      ErrorMessageBinding binding_errorMessage = ErrorMessageBinding.bind(errorMessage);

      id = R.id.four;
      MaterialButton four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.inviteBtn;
      Button inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.playBtn;
      Button playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playersCounts;
      MaterialButtonToggleGroup playersCounts = ViewBindings.findChildViewById(rootView, id);
      if (playersCounts == null) {
        break missingId;
      }

      id = R.id.shareWithYourFriends;
      Button shareWithYourFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareWithYourFriends == null) {
        break missingId;
      }

      id = R.id.three;
      MaterialButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two;
      MaterialButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The binding for the error
      // section was already built in the middle of the block.
      return new FragmentOnlineMatchStarterBinding((ConstraintLayout) rootView,
          activateNotificationToReceiveInvitationsButton, automasEnabledBtn, buttonsContainer,
          buttonsContainerInternal, cancelBtn, binding_errorMessage, four, inviteBtn, list,
          playBtn, playersCounts, shareWithYourFriends, three, title, two);
    }
    // getResourceName expands the failing id into its full resource name. For example, a layout
    // lacking the play button yields "Missing required view with ID:
    // com.telvezo.android.cards:id/playBtn". Because lookups stop at the first null, later missing
    // views are not reported in the same error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
