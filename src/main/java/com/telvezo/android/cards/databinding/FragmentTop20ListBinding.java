/*
 * Wraps the fragment_top20_list layout, whose LinearLayout root holds a RecyclerView, a loading
 * label, a players-count label and a progress bar, and exposes each as a final field. Inflation
 * goes through the three-argument inflate, which hands the detached root to bind. bind checks the
 * four children in declaration order and builds the binding only when all exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing one.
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

public final class FragmentTop20ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final TextView playersCount;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentTop20ListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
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
  public static FragmentTop20ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTop20ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters
    // while still returning the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_top20_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTop20ListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID can be reported.
    int id;
    missingId: {
      // Lookup order matters only for error reporting: if several children are missing, the
      // exception names list first, then loadingLabel, and so on.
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

      return new FragmentTop20ListBinding((LinearLayout) rootView, list, loadingLabel,
          playersCount, progressBar);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
