/*
 * Binds the views of the fragment_online_match_invites_item layout to typed fields, so callers
 * reach the check box, index text, image and name text without looking them up by id. Callers
 * either use one of the two inflate methods, which inflate the layout and pass its root to bind,
 * or call bind on a view inflated elsewhere. bind either returns a binding with every field set or
 * throws. The layout root must be a ConstraintLayout, and it is exposed both through getRoot and
 * as the entry field.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentOnlineMatchInvitesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to fill this field instead of looking up a
   * child by id.
   */
  @NonNull
  public final ConstraintLayout entry;

  @NonNull
  public final CheckBox invited;

  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerName;

  private FragmentOnlineMatchInvitesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout entry, @NonNull CheckBox invited, @NonNull TextView itemIndex,
      @NonNull ImageView playerImage, @NonNull TextView playerName) {
    this.rootView = rootView;
    this.entry = entry;
    this.invited = invited;
    this.itemIndex = itemIndex;
    this.playerImage = playerImage;
    this.playerName = playerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineMatchInvitesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, so
    // the root's layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineMatchInvitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, because with true it would return
    // the parent instead of the layout root that bind needs. Attaching is done by hand in the next
    // step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_match_invites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineMatchInvitesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    ConstraintLayout entry = (ConstraintLayout) rootView;

    // The cast of the root to ConstraintLayout comes before any lookup, so a root of another type
    // fails with ClassCastException rather than the missing-view error. id always holds the id of
    // the last lookup tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.invited;
      CheckBox invited = ViewBindings.findChildViewById(rootView, id);
      if (invited == null) {
        break missingId;
      }

      id = R.id.itemIndex;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.playerImage;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      return new FragmentOnlineMatchInvitesItemBinding((ConstraintLayout) rootView, entry, invited,
          itemIndex, playerImage, playerName);
    }
    // Reached only through a break. Lookups run in the order above, so only the first missing view
    // is named. For example, a layout without the check box is reported as "Missing required view
    // with ID: com.telvezo.android.cards:id/invited".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
