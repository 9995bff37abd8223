/*
 * Fills a caller's ViewGroup with the view_patner_money layout and binds its four children. Unlike
 * a detached inflate, inflate here puts the layout's views straight into parent and then binds
 * parent itself, so the binding's root is the caller's container and not a new top view. bind can
 * also be called on any view that already holds these children.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.animateView.NumberFlipView;

public final class ViewPatnerMoneyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View moneyPoint;

  @NonNull
  public final NumberFlipView numberEnd;

  @NonNull
  public final NumberFlipView numberStart;

  @NonNull
  public final TextView tvSymbol;

  private ViewPatnerMoneyBinding(@NonNull View rootView, @NonNull View moneyPoint,
      @NonNull NumberFlipView numberEnd, @NonNull NumberFlipView numberStart,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.moneyPoint = moneyPoint;
    this.numberEnd = numberEnd;
    this.numberStart = numberStart;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the layout is inflated directly into it.
   */
  @NonNull
  public static ViewPatnerMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull does not stop a null at run time; the message names
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent, not the returned
    // view, is what bind searches.
    inflater.inflate(R.layout.view_patner_money, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPatnerMoneyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.money_point;
      View moneyPoint = ViewBindings.findChildViewById(rootView, id);
      if (moneyPoint == null) {
        break missingId;
      }

      id = R.id.number_end;
      NumberFlipView numberEnd = ViewBindings.findChildViewById(rootView, id);
      if (numberEnd == null) {
        break missingId;
      }

      id = R.id.number_start;
      NumberFlipView numberStart = ViewBindings.findChildViewById(rootView, id);
      if (numberStart == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the root.
      return new ViewPatnerMoneyBinding(rootView, moneyPoint, numberEnd, numberStart, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
