/*
 * Binds the Toolbar and WebView of a LinearLayout-rooted viewer layout into final fields, and
 * builds instances only through bind, after both lookups succeed.
 */
package com.telvezo.android.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvezo.android.cards.R;

public final class FragmentHtmlViewerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final WebView webView;

  /**
   * Only bind calls this, so both views are always non-null here.
   */
  private FragmentHtmlViewerBinding(LinearLayout rootView, Toolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentHtmlViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHtmlViewerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; the view is attached after inflation
    // so that bind gets the viewer root, not the parent.
    View root = inflater.inflate(R.layout.fragment_html_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHtmlViewerBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // toolbar is looked up before webView, so if both are absent the exception names toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentHtmlViewerBinding((LinearLayout) rootView, toolbar, webView);
    }
    // Builds a message like Missing required view with ID: package:id/webView from the id left by
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
