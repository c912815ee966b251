/*
 * View binding for the activity_main layout. The inflate methods build the layout and hand its
 * root to bind. bind finds each required child by id and wraps the included title view in its own
 * ItemTitleBinding. A missing view makes bind throw a NullPointerException that names the
 * resource. The root itself is exposed both as getRoot and as the main field.
 */
package com.syrafen.pepsitest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.pepsitest.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final EditText csqHigh;

  @NonNull
  public final TextView csqHint;

  @NonNull
  public final TextView csqHint2;

  @NonNull
  public final EditText csqLow;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ItemTitleBinding title;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull EditText csqHigh, @NonNull TextView csqHint, @NonNull TextView csqHint2,
      @NonNull EditText csqLow, @NonNull ConstraintLayout main, @NonNull ItemTitleBinding title) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.csqHigh = csqHigh;
    this.csqHint = csqHint;
    this.csqHint2 = csqHint2;
    this.csqLow = csqLow;
    this.main = main;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so bind always receives the
    // layout root rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of the labelled block leaves the id of
    // the first missing view for the error message.
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.csq_high;
      EditText csqHigh = ViewBindings.findChildViewById(rootView, id);
      if (csqHigh == null) {
        break missingId;
      }

      id = R.id.csq_hint;
      TextView csqHint = ViewBindings.findChildViewById(rootView, id);
      if (csqHint == null) {
        break missingId;
      }

      id = R.id.csq_hint2;
      TextView csqHint2 = ViewBindings.findChildViewById(rootView, id);
      if (csqHint2 == null) {
        break missingId;
      }

      id = R.id.csq_low;
      EditText csqLow = ViewBindings.findChildViewById(rootView, id);
      if (csqLow == null) {
        break missingId;
      }

      // main is the root view itself, cast rather than searched, so it needs no null check.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding checks its own children and throws on its own if one is missing.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      return new ActivityMainBinding((ConstraintLayout) rootView, btnStart, csqHigh, csqHint,
          csqHint2, csqLow, main, binding_title);
    }
    // getResourceName gives the full package:type/name form, so the message pinpoints the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
