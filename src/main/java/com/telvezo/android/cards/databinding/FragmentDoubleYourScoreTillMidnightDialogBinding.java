/*
 * Binds the fragment_double_your_score_till_midnight_dialog layout, giving typed access to its
 * title and two message texts, a small image, a button container and three buttons. Callers get an
 * instance from inflate, which inflates the layout and hands it to bind, or from bind on a view
 * they already have. bind resolves each child in a fixed order and stops at the first one missing,
 * so a layout change that drops or renames any of these ids shows up as a NullPointerException at
 * bind time rather than later in use.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentDoubleYourScoreTillMidnightDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final, so they stay tied to the views found at bind time for the life of
   * this object.
   */
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView infomessage;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button noThanksBtn;

  @NonNull
  public final Button pruchaseRemoveAdsAndX2ForeverBtn;

  @NonNull
  public final Button showRewardedAdBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView x2small;

  private FragmentDoubleYourScoreTillMidnightDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttons, @NonNull TextView infomessage, @NonNull TextView message,
      @NonNull Button noThanksBtn, @NonNull Button pruchaseRemoveAdsAndX2ForeverBtn,
      @NonNull Button showRewardedAdBtn, @NonNull TextView title, @NonNull ImageView x2small) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.infomessage = infomessage;
    this.message = message;
    this.noThanksBtn = noThanksBtn;
    this.pruchaseRemoveAdsAndX2ForeverBtn = pruchaseRemoveAdsAndX2ForeverBtn;
    this.showRewardedAdBtn = showRewardedAdBtn;
    this.title = title;
    this.x2small = x2small;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubleYourScoreTillMidnightDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoubleYourScoreTillMidnightDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_double_your_score_till_midnight_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoubleYourScoreTillMidnightDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup stores its id first, so when a check breaks out, id still holds the view that
    // was missing; for example, if message is absent, the exception names R.id.message even though
    // buttons and infomessage were found.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.infomessage;
      TextView infomessage = ViewBindings.findChildViewById(rootView, id);
      if (infomessage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.noThanksBtn;
      Button noThanksBtn = ViewBindings.findChildViewById(rootView, id);
      if (noThanksBtn == null) {
        break missingId;
      }

      id = R.id.pruchaseRemoveAdsAndX2ForeverBtn;
      Button pruchaseRemoveAdsAndX2ForeverBtn = ViewBindings.findChildViewById(rootView, id);
      if (pruchaseRemoveAdsAndX2ForeverBtn == null) {
        break missingId;
      }

      id = R.id.showRewardedAdBtn;
      Button showRewardedAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (showRewardedAdBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.x2small;
      ImageView x2small = ViewBindings.findChildViewById(rootView, id);
      if (x2small == null) {
        break missingId;
      }

      // Reached only once all eight children are found; the root is cast to ConstraintLayout,
      // which the layout's root must be.
      return new FragmentDoubleYourScoreTillMidnightDialogBinding((ConstraintLayout) rootView,
          buttons, infomessage, message, noThanksBtn, pruchaseRemoveAdsAndX2ForeverBtn,
          showRewardedAdBtn, title, x2small);
    }
    // A failed lookup is reported as an unchecked NullPointerException, so callers that inflate
    // this dialog are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
