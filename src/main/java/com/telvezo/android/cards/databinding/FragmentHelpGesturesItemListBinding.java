/*
 * Gathers the RecyclerView, Toolbar and top-note TextView of a LinearLayout-rooted list layout
 * into final fields. inflate builds the view tree and passes it to bind. bind throws an exception
 * naming the first absent child instead of returning a partly filled binding.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentHelpGesturesItemListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView list;

  public final Toolbar toolbar;

  public final TextView topNote;

  private FragmentHelpGesturesItemListBinding(LinearLayout rootView, RecyclerView list,
      Toolbar toolbar, TextView topNote) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
    this.topNote = topNote;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentHelpGesturesItemListBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored and the caller adds
    // the view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentHelpGesturesItemListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_gestures_item_list, parent, false);
    // Adding the view after inflation, rather than inside inflate, keeps root pointing at the
    // inflated LinearLayout that bind casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHelpGesturesItemListBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run list, toolbar, topNote; id tracks the current one, so the error names it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topNote;
      TextView topNote = ViewBindings.findChildViewById(rootView, id);
      if (topNote == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if a different root was passed to bind.
      return new FragmentHelpGesturesItemListBinding((LinearLayout) rootView, list, toolbar,
          topNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
