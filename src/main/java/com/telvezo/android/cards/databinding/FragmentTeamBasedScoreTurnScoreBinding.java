/*
 * Binds one turn-score row and exposes its views as non-null typed fields. Several views are
 * shared, among them centralLabels, deltaPoints, itemIndex and detailDisclosure. Each team has a
 * LinearLayout, a second LinearLayout named Col2, five Col2Dummy TextViews, and TextViews for
 * melds, in-hand, bonus/malus, total, VP and a separator. The team0 and team1 groups repeat the
 * same id pattern, so every view for one team has a counterpart for the other. inflate builds the
 * view tree and delegates to bind, which needs all 37 looked-up children plus the root before it
 * builds the object. Any absent child aborts with a NullPointerException naming its id.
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

public final class FragmentTeamBasedScoreTurnScoreBinding implements ViewBinding {
  /**
   * bind stores the same LinearLayout here and in row, so the two fields always refer to one view.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView bonusMalius;

  /**
   * The only LinearLayout among the shared views. It is found by id like the TextViews, not cast
   * from the root.
   */
  @NonNull public final LinearLayout centralLabels;

  @NonNull public final TextView deltaPoints;

  @NonNull public final TextView detailDisclosure;

  @NonNull public final TextView dummy;

  @NonNull public final TextView inHand;

  @NonNull public final TextView itemIndex;

  @NonNull public final TextView melds;

  /**
   * Same object as rootView: bind produces it by casting the root, not by searching for an id.
   */
  @NonNull public final LinearLayout row;

  @NonNull public final TextView separator;

  /**
   * Here the ids team0 and team1 name LinearLayouts, while the header and final-score bindings
   * read the same id names as TextViews. The type of a view depends on which layout it came from.
   */
  @NonNull public final LinearLayout team0;

  @NonNull public final TextView team0BonusMalus;

  /**
   * Each team owns a Col2 LinearLayout and five numbered Col2Dummy TextViews. All ten placeholders
   * across both teams must be present for bind to succeed.
   */
  @NonNull public final LinearLayout team0Col2;

  @NonNull public final TextView team0Col2Dummy1;

  @NonNull public final TextView team0Col2Dummy2;

  @NonNull public final TextView team0Col2Dummy3;

  @NonNull public final TextView team0Col2Dummy4;

  @NonNull public final TextView team0Col2Dummy5;

  @NonNull public final TextView team0Dummy;

  @NonNull public final TextView team0InHand;

  @NonNull public final TextView team0Melds;

  @NonNull public final TextView team0Total;

  @NonNull public final TextView team0VP;

  @NonNull public final TextView team0separator;

  @NonNull public final LinearLayout team1;

  @NonNull public final TextView team1BonusMalus;

  @NonNull public final LinearLayout team1Col2;

  @NonNull public final TextView team1Col2Dummy1;

  @NonNull public final TextView team1Col2Dummy2;

  @NonNull public final TextView team1Col2Dummy3;

  @NonNull public final TextView team1Col2Dummy4;

  @NonNull public final TextView team1Col2Dummy5;

  @NonNull public final TextView team1Dummy;

  @NonNull public final TextView team1InHand;

  @NonNull public final TextView team1Melds;

  @NonNull public final TextView team1Total;

  @NonNull public final TextView team1VP;

  @NonNull public final TextView team1separator;

  private FragmentTeamBasedScoreTurnScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusMalius, @NonNull LinearLayout centralLabels,
      @NonNull TextView deltaPoints, @NonNull TextView detailDisclosure, @NonNull TextView dummy,
      @NonNull TextView inHand, @NonNull TextView itemIndex, @NonNull TextView melds,
      @NonNull LinearLayout row, @NonNull TextView separator, @NonNull LinearLayout team0,
      @NonNull TextView team0BonusMalus, @NonNull LinearLayout team0Col2,
      @NonNull TextView team0Col2Dummy1, @NonNull TextView team0Col2Dummy2,
      @NonNull TextView team0Col2Dummy3, @NonNull TextView team0Col2Dummy4,
      @NonNull TextView team0Col2Dummy5, @NonNull TextView team0Dummy,
      @NonNull TextView team0InHand, @NonNull TextView team0Melds, @NonNull TextView team0Total,
      @NonNull TextView team0VP, @NonNull TextView team0separator, @NonNull LinearLayout team1,
      @NonNull TextView team1BonusMalus, @NonNull LinearLayout team1Col2,
      @NonNull TextView team1Col2Dummy1, @NonNull TextView team1Col2Dummy2,
      @NonNull TextView team1Col2Dummy3, @NonNull TextView team1Col2Dummy4,
      @NonNull TextView team1Col2Dummy5, @NonNull TextView team1Dummy,
      @NonNull TextView team1InHand, @NonNull TextView team1Melds, @NonNull TextView team1Total,
      @NonNull TextView team1VP, @NonNull TextView team1separator) {
    // Stores the views exactly as bind passes them. Argument order must match the parameter list:
    // almost all parameters are TextView, so a swapped pair still compiles but binds the wrong
    // views.
    this.rootView = rootView;
    this.bonusMalius = bonusMalius;
    this.centralLabels = centralLabels;
    this.deltaPoints = deltaPoints;
    this.detailDisclosure = detailDisclosure;
    this.dummy = dummy;
    this.inHand = inHand;
    this.itemIndex = itemIndex;
    this.melds = melds;
    this.row = row;
    this.separator = separator;
    this.team0 = team0;
    this.team0BonusMalus = team0BonusMalus;
    this.team0Col2 = team0Col2;
    this.team0Col2Dummy1 = team0Col2Dummy1;
    this.team0Col2Dummy2 = team0Col2Dummy2;
    this.team0Col2Dummy3 = team0Col2Dummy3;
    this.team0Col2Dummy4 = team0Col2Dummy4;
    this.team0Col2Dummy5 = team0Col2Dummy5;
    this.team0Dummy = team0Dummy;
    this.team0InHand = team0InHand;
    this.team0Melds = team0Melds;
    this.team0Total = team0Total;
    this.team0VP = team0VP;
    this.team0separator = team0separator;
    this.team1 = team1;
    this.team1BonusMalus = team1BonusMalus;
    this.team1Col2 = team1Col2;
    this.team1Col2Dummy1 = team1Col2Dummy1;
    this.team1Col2Dummy2 = team1Col2Dummy2;
    this.team1Col2Dummy3 = team1Col2Dummy3;
    this.team1Col2Dummy4 = team1Col2Dummy4;
    this.team1Col2Dummy5 = team1Col2Dummy5;
    this.team1Dummy = team1Dummy;
    this.team1InHand = team1InHand;
    this.team1Melds = team1Melds;
    this.team1Total = team1Total;
    this.team1VP = team1VP;
    this.team1separator = team1separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBasedScoreTurnScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBasedScoreTurnScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attachment is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_based_score_turn_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBasedScoreTurnScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id just
    // searched. Construction is skipped and control goes to the throw after the block.
    missingId: {
      // Shared views are looked up first, then all of team0's, then all of team1's. This order
      // decides which id is reported when several are missing; for example, with team0VP and
      // team1VP both absent the message names team0VP.
      id = R.id.bonusMalius;
      TextView bonusMalius = ViewBindings.findChildViewById(rootView, id);
      if (bonusMalius == null) {
        break missingId;
      }

      id = R.id.centralLabels;
      // The generic lookup result is assigned to a LinearLayout. If the view with this id has
      // another type, this line fails with ClassCastException and the missing-view exception is
      // never thrown.
      LinearLayout centralLabels = ViewBindings.findChildViewById(rootView, id);
      if (centralLabels == null) {
        break missingId;
      }

      id = R.id.deltaPoints;
      TextView deltaPoints = ViewBindings.findChildViewById(rootView, id);
      if (deltaPoints == null) {
        break missingId;
      }

      id = R.id.detailDisclosure;
      TextView detailDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (detailDisclosure == null) {
        break missingId;
      }

      id = R.id.dummy;
      TextView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.inHand;
      TextView inHand = ViewBindings.findChildViewById(rootView, id);
      if (inHand == null) {
        break missingId;
      }

      id = R.id.itemIndex;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.melds;
      TextView melds = ViewBindings.findChildViewById(rootView, id);
      if (melds == null) {
        break missingId;
      }

      // The row is the root itself, so it is cast rather than looked up. If this cast succeeds,
      // the later (LinearLayout) rootView cast in the constructor call also succeeds.
      LinearLayout row = (LinearLayout) rootView;

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // This lookup is typed as LinearLayout, unlike the TextView use of the same id in the other
      // score layouts. A TextView here fails with ClassCastException.
      id = R.id.team0;
      LinearLayout team0 = ViewBindings.findChildViewById(rootView, id);
      if (team0 == null) {
        break missingId;
      }

      id = R.id.team0BonusMalus;
      TextView team0BonusMalus = ViewBindings.findChildViewById(rootView, id);
      if (team0BonusMalus == null) {
        break missingId;
      }

      // Each Col2 container is followed by its five Col2Dummy TextViews, and each of those is
      // checked separately.
      id = R.id.team0Col2;
      LinearLayout team0Col2 = ViewBindings.findChildViewById(rootView, id);
      if (team0Col2 == null) {
        break missingId;
      }

      id = R.id.team0Col2Dummy1;
      TextView team0Col2Dummy1 = ViewBindings.findChildViewById(rootView, id);
      if (team0Col2Dummy1 == null) {
        break missingId;
      }

      id = R.id.team0Col2Dummy2;
      TextView team0Col2Dummy2 = ViewBindings.findChildViewById(rootView, id);
      if (team0Col2Dummy2 == null) {
        break missingId;
      }

      id = R.id.team0Col2Dummy3;
      TextView team0Col2Dummy3 = ViewBindings.findChildViewById(rootView, id);
      if (team0Col2Dummy3 == null) {
        break missingId;
      }

      id = R.id.team0Col2Dummy4;
      TextView team0Col2Dummy4 = ViewBindings.findChildViewById(rootView, id);
      if (team0Col2Dummy4 == null) {
        break missingId;
      }

      id = R.id.team0Col2Dummy5;
      TextView team0Col2Dummy5 = ViewBindings.findChildViewById(rootView, id);
      if (team0Col2Dummy5 == null) {
        break missingId;
      }

      id = R.id.team0Dummy;
      TextView team0Dummy = ViewBindings.findChildViewById(rootView, id);
      if (team0Dummy == null) {
        break missingId;
      }

      id = R.id.team0InHand;
      TextView team0InHand = ViewBindings.findChildViewById(rootView, id);
      if (team0InHand == null) {
        break missingId;
      }

      id = R.id.team0Melds;
      TextView team0Melds = ViewBindings.findChildViewById(rootView, id);
      if (team0Melds == null) {
        break missingId;
      }

      id = R.id.team0Total;
      TextView team0Total = ViewBindings.findChildViewById(rootView, id);
      if (team0Total == null) {
        break missingId;
      }

      id = R.id.team0VP;
      TextView team0VP = ViewBindings.findChildViewById(rootView, id);
      if (team0VP == null) {
        break missingId;
      }

      id = R.id.team0separator;
      TextView team0separator = ViewBindings.findChildViewById(rootView, id);
      if (team0separator == null) {
        break missingId;
      }

      // team1's lookups mirror team0's ids one for one and in the same order. If a whole team's
      // views are missing, only its first id in that order is reported.
      id = R.id.team1;
      LinearLayout team1 = ViewBindings.findChildViewById(rootView, id);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team1BonusMalus;
      TextView team1BonusMalus = ViewBindings.findChildViewById(rootView, id);
      if (team1BonusMalus == null) {
        break missingId;
      }

      id = R.id.team1Col2;
      LinearLayout team1Col2 = ViewBindings.findChildViewById(rootView, id);
      if (team1Col2 == null) {
        break missingId;
      }

      id = R.id.team1Col2Dummy1;
      TextView team1Col2Dummy1 = ViewBindings.findChildViewById(rootView, id);
      if (team1Col2Dummy1 == null) {
        break missingId;
      }

      id = R.id.team1Col2Dummy2;
      TextView team1Col2Dummy2 = ViewBindings.findChildViewById(rootView, id);
      if (team1Col2Dummy2 == null) {
        break missingId;
      }

      id = R.id.team1Col2Dummy3;
      TextView team1Col2Dummy3 = ViewBindings.findChildViewById(rootView, id);
      if (team1Col2Dummy3 == null) {
        break missingId;
      }

      id = R.id.team1Col2Dummy4;
      TextView team1Col2Dummy4 = ViewBindings.findChildViewById(rootView, id);
      if (team1Col2Dummy4 == null) {
        break missingId;
      }

      id = R.id.team1Col2Dummy5;
      TextView team1Col2Dummy5 = ViewBindings.findChildViewById(rootView, id);
      if (team1Col2Dummy5 == null) {
        break missingId;
      }

      id = R.id.team1Dummy;
      TextView team1Dummy = ViewBindings.findChildViewById(rootView, id);
      if (team1Dummy == null) {
        break missingId;
      }

      id = R.id.team1InHand;
      TextView team1InHand = ViewBindings.findChildViewById(rootView, id);
      if (team1InHand == null) {
        break missingId;
      }

      id = R.id.team1Melds;
      TextView team1Melds = ViewBindings.findChildViewById(rootView, id);
      if (team1Melds == null) {
        break missingId;
      }

      id = R.id.team1Total;
      TextView team1Total = ViewBindings.findChildViewById(rootView, id);
      if (team1Total == null) {
        break missingId;
      }

      id = R.id.team1VP;
      TextView team1VP = ViewBindings.findChildViewById(rootView, id);
      if (team1VP == null) {
        break missingId;
      }

      id = R.id.team1separator;
      TextView team1separator = ViewBindings.findChildViewById(rootView, id);
      if (team1separator == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null. rootView goes in once as the root and
      // a second time through row.
      return new FragmentTeamBasedScoreTurnScoreBinding((LinearLayout) rootView, bonusMalius,
          centralLabels, deltaPoints, detailDisclosure, dummy, inHand, itemIndex, melds,
          row, separator, team0, team0BonusMalus, team0Col2, team0Col2Dummy1,
          team0Col2Dummy2, team0Col2Dummy3, team0Col2Dummy4, team0Col2Dummy5, team0Dummy,
          team0InHand, team0Melds, team0Total, team0VP, team0separator, team1, team1BonusMalus,
          team1Col2, team1Col2Dummy1, team1Col2Dummy2, team1Col2Dummy3, team1Col2Dummy4,
          team1Col2Dummy5, team1Dummy, team1InHand, team1Melds, team1Total, team1VP, team1separator
          );
    }
    // id holds the first failed lookup. getResourceName turns it into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
