/*
 * Looks up the four TextViews of a LinearLayout-rooted view tree once and keeps them in final
 * fields, so callers read them without their own findViewById calls. Both inflate overloads end in
 * bind, which is the only caller of the private constructor, and bind either returns a binding
 * with every field set or throws.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentGeoLeaderaboardsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView geolocation;

  public final TextView playerName;

  public final TextView ranking;

  public final TextView score;

  private FragmentGeoLeaderaboardsBinding(LinearLayout rootView, TextView geolocation,
      TextView playerName, TextView ranking, TextView score) {
    this.rootView = rootView;
    this.geolocation = geolocation;
    this.playerName = playerName;
    this.ranking = ranking;
    this.score = score;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentGeoLeaderaboardsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGeoLeaderaboardsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and attached by hand afterwards, so the parent only lends
    // LayoutParams here; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_geo_leaderaboards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGeoLeaderaboardsBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After any break, id still holds the id that failed, so the exception names the first missing
    // view in field order.
    missingId: {
      id = R.id.geolocation;
      TextView geolocation = ViewBindings.findChildViewById(rootView, id);
      if (geolocation == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      return new FragmentGeoLeaderaboardsBinding((LinearLayout) rootView, geolocation, playerName,
          ranking, score);
    }
    // For example, if score alone is absent, the message ends with a name of the form
    // package:id/score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
