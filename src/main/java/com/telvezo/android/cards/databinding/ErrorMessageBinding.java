/*
 * Binds the error_message layout, giving callers its text view and its panel. inflate builds the
 * view tree and hands it to bind, which looks for the text view among the root's children and
 * throws a NullPointerException naming the resource if it is absent.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class ErrorMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout errorMessagePanel;

  private ErrorMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorMessage,
      @NonNull ConstraintLayout errorMessagePanel) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.errorMessagePanel = errorMessagePanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root is added to parent by hand below, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The panel is the root view itself, so errorMessagePanel and getRoot() return the same
      // object and no child lookup is needed.
      ConstraintLayout errorMessagePanel = (ConstraintLayout) rootView;

      return new ErrorMessageBinding((ConstraintLayout) rootView, errorMessage, errorMessagePanel);
    }
    // getResourceName gives the full package:id/name form, which makes the message point at the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
