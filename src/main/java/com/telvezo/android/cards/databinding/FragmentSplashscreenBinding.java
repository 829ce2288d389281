/*
 * Wraps the splash-screen layout so callers reach its title, company text, image and version text
 * as typed fields instead of repeated id lookups. Both inflate methods end in bind, and callers
 * holding an already inflated view call bind directly. bind checks every required child before
 * building the object, so a built binding holds only non-null views. A missing child raises a
 * NullPointerException that names the absent id.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentSplashscreenBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and what getRoot returns; bind stores this same object in
   * splashScreenLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView companyInfo;

  @NonNull public final ImageView imageView;

  @NonNull public final TextView longVersionCode;

  @NonNull public final ConstraintLayout splashScreenLayout;

  @NonNull public final TextView splashScreenTitle;

  private FragmentSplashscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyInfo, @NonNull ImageView imageView,
      @NonNull TextView longVersionCode, @NonNull ConstraintLayout splashScreenLayout,
      @NonNull TextView splashScreenTitle) {
    this.rootView = rootView;
    this.companyInfo = companyInfo;
    this.imageView = imageView;
    this.longVersionCode = longVersionCode;
    this.splashScreenLayout = splashScreenLayout;
    this.splashScreenTitle = splashScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.companyInfo;
      TextView companyInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyInfo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.longVersionCode;
      TextView longVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (longVersionCode == null) {
        break missingId;
      }

      // This view is the layout's own root, so it is cast rather than searched for by id, since
      // the child search does not return the root itself. A root of another type fails here with
      // ClassCastException.
      ConstraintLayout splashScreenLayout = (ConstraintLayout) rootView;

      id = R.id.splashScreenTitle;
      TextView splashScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenTitle == null) {
        break missingId;
      }

      return new FragmentSplashscreenBinding((ConstraintLayout) rootView, companyInfo, imageView,
          longVersionCode, splashScreenLayout, splashScreenTitle);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, a missing
    // image view yields a message ending in the resource name of R.id.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
