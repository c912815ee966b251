/*
 * View binding for the activity_pepsi_check layout, which holds result, IMEI and signal text views
 * plus open, close and next controls under a shared title bar. inflate builds the layout and
 * passes its root to bind. bind resolves every required child by id in a fixed order and wraps the
 * title include in an ItemTitleBinding. The first id found missing is reported in a
 * NullPointerException, and views later in the order are not looked up.
 */
package com.syrafen.pepsitest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrafen.pepsitest.R;

public final class ActivityPepsiCheckBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView open;

  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tvCsq;

  @NonNull
  public final TextView tvCsqHint;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvImei2;

  @NonNull
  public final TextView tvImeiHint;

  @NonNull
  public final TextView tvImeiHint2;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultHint;

  private ActivityPepsiCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull ConstraintLayout main, @NonNull TextView next, @NonNull TextView open,
      @NonNull ItemTitleBinding title, @NonNull TextView tvCsq, @NonNull TextView tvCsqHint,
      @NonNull TextView tvImei, @NonNull TextView tvImei2, @NonNull TextView tvImeiHint,
      @NonNull TextView tvImeiHint2, @NonNull TextView tvResult, @NonNull TextView tvResultHint) {
    this.rootView = rootView;
    this.close = close;
    this.main = main;
    this.next = next;
    this.open = open;
    this.title = title;
    this.tvCsq = tvCsq;
    this.tvCsqHint = tvCsqHint;
    this.tvImei = tvImei;
    this.tvImei2 = tvImei2;
    this.tvImeiHint = tvImeiHint;
    this.tvImeiHint2 = tvImeiHint2;
    this.tvResult = tvResult;
    this.tvResultHint = tvResultHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPepsiCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPepsiCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call so the returned view is the layout
    // root. Attaching is then done explicitly, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_pepsi_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPepsiCheckBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for any failed lookup, with id still holding the
    // resource that was being searched.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is the layout's ConstraintLayout, so main and rootView are the same object.
      // Passing a view of another type makes this cast throw ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is bound through ItemTitleBinding, which must find bg_title, iv_back and
      // tv_title inside it or throw on its own.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      // These lookups cover pairs of label and value views for signal, the two IMEIs and the
      // result. Each must be present for the binding to be created.
      id = R.id.tv_csq;
      TextView tvCsq = ViewBindings.findChildViewById(rootView, id);
      if (tvCsq == null) {
        break missingId;
      }

      id = R.id.tv_csq_hint;
      TextView tvCsqHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCsqHint == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_imei2;
      TextView tvImei2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImei2 == null) {
        break missingId;
      }

      id = R.id.tv_imei_hint;
      TextView tvImeiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiHint == null) {
        break missingId;
      }

      id = R.id.tv_imei_hint2;
      TextView tvImeiHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiHint2 == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as main.
      return new ActivityPepsiCheckBinding((ConstraintLayout) rootView, close, main, next, open,
          binding_title, tvCsq, tvCsqHint, tvImei, tvImei2, tvImeiHint, tvImeiHint2, tvResult,
          tvResultHint);
    }
    // The message reports only the first missing view in lookup order, so several missing ids
    // surface one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
