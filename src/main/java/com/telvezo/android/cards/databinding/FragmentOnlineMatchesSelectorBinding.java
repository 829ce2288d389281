/*
 * Binds the views of the fragment_online_matches_selector layout to typed fields: cancel and
 * new-game buttons, a RecyclerView, and message and title texts. The inflate methods inflate the
 * layout and hand its root to bind, and bind may also be called on a view inflated elsewhere. bind
 * looks up five child ids in order and constructs the binding only if all are present. Otherwise
 * it throws, naming the first missing one.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentOnlineMatchesSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RecyclerView matchesList;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button newGameBtn;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind, after all five lookups succeed, is the only place an instance comes from.
   */
  private FragmentOnlineMatchesSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelBtn, @NonNull RecyclerView matchesList, @NonNull TextView message,
      @NonNull Button newGameBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.matchesList = matchesList;
    this.message = message;
    this.newGameBtn = newGameBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineMatchesSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied, because the
    // inflater has no container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineMatchesSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters, and false prevents the inflater
    // from attaching and returning the parent. The root is attached afterwards only when asked,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_online_matches_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineMatchesSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id of the
    // view that was not found. Lookups stop at the first null.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.matchesList;
      RecyclerView matchesList = ViewBindings.findChildViewById(rootView, id);
      if (matchesList == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.newGameBtn;
      Button newGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (newGameBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException only once every child is found.
      return new FragmentOnlineMatchesSelectorBinding((ConstraintLayout) rootView, cancelBtn,
          matchesList, message, newGameBtn, title);
    }
    // Converts the remembered id into its full resource name. For example, a missing list is
    // reported as "Missing required view with ID: com.telvezo.android.cards:id/matchesList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
