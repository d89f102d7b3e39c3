/*
 * Binds StartActivity's welcome_text view to welcomeText and passes its clicks through a
 * debouncing listener to target.onClick. unbind clears the field, removes the listener and drops
 * the view, and throws if it is run twice.
 */
package com.mobile.myzx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds StartActivity's welcome text and sends its clicks to onClick.
 */
public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View welcomeTextView;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.welcome_text, "field 'welcomeText' and method 'onClick'");
    target.welcomeText = Utils.castView(view, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    // The view is kept here so unbind can still remove its click listener after the activity's
    // field has been cleared.
    welcomeTextView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeText = null;

    welcomeTextView.setOnClickListener(null);
    welcomeTextView = null;
  }
}
