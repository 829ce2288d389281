/*
 * Binds the sixteen child views of a ConstraintLayout-rooted screen into final fields, among them
 * three toggle groups, a RecyclerView, a ProgressBar with its loading label and a FrameLayout.
 * inflate creates the view tree and hands it to bind. bind resolves every id before calling the
 * private constructor, so a binding exists only when all sixteen views were found. getRoot exposes
 * the root as a ConstraintLayout, and each field refers to a view inside that same tree.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telvezo.android.cards.R;

public final class FragmentGeoLeaderaboardsListBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot narrows the ViewBinding return type, so
   * callers need no cast.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton closeButton;

  public final MaterialButtonToggleGroup gameMode;

  public final MaterialButtonToggleGroup gameType;

  public final Guideline guideline2;

  public final LinearLayout infomessage;

  public final RecyclerView list;

  public final TextView loadingLabel;

  public final FrameLayout mapView2;

  public final MaterialButton month;

  public final MaterialButton offline;

  public final MaterialButton online;

  public final ProgressBar progressBar;

  public final MaterialButton score;

  public final MaterialButton single;

  public final MaterialButtonToggleGroup when;

  public final MaterialButton year;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentGeoLeaderaboardsListBinding(ConstraintLayout rootView,
      MaterialButton closeButton, MaterialButtonToggleGroup gameMode,
      MaterialButtonToggleGroup gameType, Guideline guideline2, LinearLayout infomessage,
      RecyclerView list, TextView loadingLabel, FrameLayout mapView2, MaterialButton month,
      MaterialButton offline, MaterialButton online, ProgressBar progressBar, MaterialButton score,
      MaterialButton single, MaterialButtonToggleGroup when, MaterialButton year) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.gameMode = gameMode;
    this.gameType = gameType;
    this.guideline2 = guideline2;
    this.infomessage = infomessage;
    this.list = list;
    this.loadingLabel = loadingLabel;
    this.mapView2 = mapView2;
    this.month = month;
    this.offline = offline;
    this.online = online;
    this.progressBar = progressBar;
    this.score = score;
    this.single = single;
    this.when = when;
    this.year = year;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentGeoLeaderaboardsListBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes instead of turning
    // them into LayoutParams.
    return inflate(inflater, null, false);
  }

  public static FragmentGeoLeaderaboardsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added below instead, so bind
    // always receives the inflated root itself rather than the parent that inflate would return
    // when attaching.
    View root = inflater.inflate(R.layout.fragment_geo_leaderaboards_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one by one in field order, from closeButton to year, and the first missing one
   * ends the search. A root of the wrong type fails later, at the ConstraintLayout cast, with
   * ClassCastException.
   */
  public static FragmentGeoLeaderaboardsListBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so its value at a break is exactly the id that was not
    // found.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null rather than throwing when nothing matches.
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gameMode;
      MaterialButtonToggleGroup gameMode = ViewBindings.findChildViewById(rootView, id);
      if (gameMode == null) {
        break missingId;
      }

      id = R.id.gameType;
      MaterialButtonToggleGroup gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      // The Guideline is looked up like any other child and must be present too; without it in the
      // layout, bind throws.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.infomessage;
      LinearLayout infomessage = ViewBindings.findChildViewById(rootView, id);
      if (infomessage == null) {
        break missingId;
      }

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

      id = R.id.mapView2;
      FrameLayout mapView2 = ViewBindings.findChildViewById(rootView, id);
      if (mapView2 == null) {
        break missingId;
      }

      id = R.id.month;
      MaterialButton month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.offline;
      MaterialButton offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.online;
      MaterialButton online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.score;
      MaterialButton score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.single;
      MaterialButton single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id.when;
      MaterialButtonToggleGroup when = ViewBindings.findChildViewById(rootView, id);
      if (when == null) {
        break missingId;
      }

      id = R.id.year;
      MaterialButton year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes the root is a
      // ConstraintLayout.
      return new FragmentGeoLeaderaboardsListBinding((ConstraintLayout) rootView, closeButton,
          gameMode, gameType, guideline2, infomessage, list, loadingLabel, mapView2, month, offline,
          online, progressBar, score, single, when, year);
    }
    // Turns the failed id into its full resource name, such as package:id/when if only the when
    // group is absent, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
