/*
 * Holds typed references to the views of one score row: four columns, each with a score text and a
 * delimiter text, plus an index text and a detail-disclosure text, all under a LinearLayout root.
 * Callers either inflate the row layout through an inflate overload or wrap an existing view with
 * bind. Both paths end in bind, which looks up each required child in a fixed order and builds the
 * holder from the results. If any child is missing, binding stops with an exception that names
 * that child's resource ID.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentPlayerBasedScoresRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout col0;

  @NonNull
  public final LinearLayout col1;

  @NonNull
  public final LinearLayout col2;

  @NonNull
  public final LinearLayout col3;

  @NonNull
  public final TextView delimiter0;

  @NonNull
  public final TextView delimiter1;

  @NonNull
  public final TextView delimiter2;

  @NonNull
  public final TextView delimiter3;

  @NonNull
  public final TextView detailDisclosure;

  @NonNull
  public final TextView itemIndex;

  /**
   * The same object as the root, exposed under the row's own ID so callers can style the whole row
   * through either field.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView score0;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView score3;

  private FragmentPlayerBasedScoresRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout col0,
      @NonNull LinearLayout col1, @NonNull LinearLayout col2, @NonNull LinearLayout col3,
      @NonNull TextView delimiter0, @NonNull TextView delimiter1, @NonNull TextView delimiter2,
      @NonNull TextView delimiter3, @NonNull TextView detailDisclosure,
      @NonNull TextView itemIndex, @NonNull LinearLayout row, @NonNull TextView score0,
      @NonNull TextView score1, @NonNull TextView score2, @NonNull TextView score3) {
    this.rootView = rootView;
    this.col0 = col0;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.delimiter0 = delimiter0;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.delimiter3 = delimiter3;
    this.detailDisclosure = detailDisclosure;
    this.itemIndex = itemIndex;
    this.row = row;
    this.score0 = score0;
    this.score1 = score1;
    this.score2 = score2;
    this.score3 = score3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the concrete LinearLayout cast in bind, so callers can use LinearLayout methods
    // without casting again.
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBasedScoresRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params;
    // use the three-argument form when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBasedScoresRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params from the XML; attaching is
    // left to the explicit addView below so this method returns the row view rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_player_based_scores_row, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBasedScoresRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the one error path after it. id always
    // holds the ID tried last, so the error names the first missing view: if col0 and col1 are
    // found but col2 is not, the message ends with id/col2 and no later lookups run.
    missingId: {
      id = R.id.col0;
      // findChildViewById searches only the root's descendants, not the root itself, and yields
      // null when no descendant has the ID.
      LinearLayout col0 = ViewBindings.findChildViewById(rootView, id);
      if (col0 == null) {
        break missingId;
      }

      id = R.id.col1;
      LinearLayout col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col2;
      LinearLayout col2 = ViewBindings.findChildViewById(rootView, id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.col3;
      LinearLayout col3 = ViewBindings.findChildViewById(rootView, id);
      if (col3 == null) {
        break missingId;
      }

      id = R.id.delimiter0;
      TextView delimiter0 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter0 == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      TextView delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      TextView delimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.delimiter3;
      TextView delimiter3 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter3 == null) {
        break missingId;
      }

      id = R.id.detailDisclosure;
      TextView detailDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (detailDisclosure == null) {
        break missingId;
      }

      id = R.id.itemIndex;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      // The row is the root view itself, so it is cast rather than looked up among the children; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout row = (LinearLayout) rootView;

      id = R.id.score0;
      TextView score0 = ViewBindings.findChildViewById(rootView, id);
      if (score0 == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score3;
      TextView score3 = ViewBindings.findChildViewById(rootView, id);
      if (score3 == null) {
        break missingId;
      }

      // rootView is passed both as the root and as row, so getRoot() and row return the same view.
      return new FragmentPlayerBasedScoresRowBinding((LinearLayout) rootView, col0, col1, col2, col3,
          delimiter0, delimiter1, delimiter2, delimiter3, detailDisclosure, itemIndex, row, score0,
          score1, score2, score3);
    }
    // getResourceName gives the package-qualified name, of the form package:id/entry, which makes
    // the message readable instead of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
