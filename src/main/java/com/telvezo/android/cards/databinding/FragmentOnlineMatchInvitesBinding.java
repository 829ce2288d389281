/*
 * Holds typed references to the views of the fragment_online_match_invites layout, whose root is a
 * ConstraintLayout. It mixes plain widgets with Material components: four MaterialButtons and the
 * MaterialButtonToggleGroup that the filters field refers to. inflate builds the layout and calls
 * bind, and bind resolves ten child ids in a fixed order. bind throws on the first id it cannot
 * find, so a returned binding has all ten views plus the root.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telvezo.android.cards.R;

public final class FragmentOnlineMatchInvitesBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allBtn;

  @NonNull
  public final Button clearPlayersBtn;

  @NonNull
  public final Button doneBtn;

  /**
   * Typed as MaterialButtonToggleGroup; bind looks up the four MaterialButton fields separately
   * from the root, so it does not check that those buttons sit inside this group.
   */
  @NonNull
  public final MaterialButtonToggleGroup filters;

  @NonNull
  public final MaterialButton invitedBtn;

  @NonNull
  public final RecyclerView inviteesList;

  @NonNull
  public final MaterialButton onlineNowBtn;

  @NonNull
  public final MaterialButton recentlyPlayedBtn;

  /**
   * An EditText, so callers can read and change the typed text through this field directly.
   */
  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView title;

  private FragmentOnlineMatchInvitesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allBtn, @NonNull Button clearPlayersBtn, @NonNull Button doneBtn,
      @NonNull MaterialButtonToggleGroup filters, @NonNull MaterialButton invitedBtn,
      @NonNull RecyclerView inviteesList, @NonNull MaterialButton onlineNowBtn,
      @NonNull MaterialButton recentlyPlayedBtn, @NonNull EditText searchText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.clearPlayersBtn = clearPlayersBtn;
    this.doneBtn = doneBtn;
    this.filters = filters;
    this.invitedBtn = invitedBtn;
    this.inviteesList = inviteesList;
    this.onlineNowBtn = onlineNowBtn;
    this.recentlyPlayedBtn = recentlyPlayedBtn;
    this.searchText = searchText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineMatchInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root detached with no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineMatchInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to inflate is always false; addView does the attaching below when it
    // is requested.
    View root = inflater.inflate(R.layout.fragment_online_match_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineMatchInvitesBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      // allBtn is the first id checked, so it is the one reported whenever it is among several
      // missing views.
      id = R.id.allBtn;
      MaterialButton allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.clearPlayersBtn;
      Button clearPlayersBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearPlayersBtn == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.filters;
      // Each lookup's type comes from the variable it is assigned to. A view under R.id.filters
      // that is not a MaterialButtonToggleGroup fails with ClassCastException, not the
      // missing-view exception.
      MaterialButtonToggleGroup filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.invitedBtn;
      MaterialButton invitedBtn = ViewBindings.findChildViewById(rootView, id);
      if (invitedBtn == null) {
        break missingId;
      }

      id = R.id.inviteesList;
      // Lookups search the descendants of rootView by id, so nesting depth does not matter, only
      // that the id exists somewhere below the root.
      RecyclerView inviteesList = ViewBindings.findChildViewById(rootView, id);
      if (inviteesList == null) {
        break missingId;
      }

      id = R.id.onlineNowBtn;
      MaterialButton onlineNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlineNowBtn == null) {
        break missingId;
      }

      id = R.id.recentlyPlayedBtn;
      MaterialButton recentlyPlayedBtn = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPlayedBtn == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // title is the last lookup; it is reported as missing only when all nine earlier ids were
      // found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The four MaterialButton arguments
      // share a type, so swapping any two of them would still compile but bind the wrong buttons.
      return new FragmentOnlineMatchInvitesBinding((ConstraintLayout) rootView, allBtn,
          clearPlayersBtn, doneBtn, filters, invitedBtn, inviteesList, onlineNowBtn,
          recentlyPlayedBtn, searchText, title);
    }
    // For example, if only searchText is absent, id holds R.id.searchText at the break, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
