/*
 * Holds typed references to the views of the fragment_myplayer_list layout: a LinearLayout root
 * holding a RecyclerView, two TextViews and a ProgressBar. inflate builds the layout and passes it
 * to bind, and bind can also be called on a view tree that is already inflated. bind resolves
 * list, loadingLabel, playersCount and progressBar in that order and stops at the first missing
 * one with a NullPointerException that names it.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentMyplayerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView loadingLabel;

  /**
   * Like every other field, it is final and non-null once bind has returned.
   */
  @NonNull
  public final TextView playersCount;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentMyplayerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView loadingLabel, @NonNull TextView playersCount,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.list = list;
    this.loadingLabel = loadingLabel;
    this.playersCount = playersCount;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyplayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyplayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to inflate is always false; attaching, when requested, is done by
    // addView afterwards.
    View root = inflater.inflate(R.layout.fragment_myplayer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyplayerListBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingLabel;
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      // For example, if list and loadingLabel exist but playersCount does not, the block breaks
      // here with id set to R.id.playersCount, and progressBar is never looked up.
      id = R.id.playersCount;
      TextView playersCount = ViewBindings.findChildViewById(rootView, id);
      if (playersCount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // though every child was found.
      return new FragmentMyplayerListBinding((LinearLayout) rootView, list, loadingLabel,
          playersCount, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
