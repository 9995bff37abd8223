/*
 * Binds the dialog_pay_double_eleven layout, whose root is a FrameLayout. Besides plain views, it
 * holds clPartner, a nested DialogDoubleElevenPartnerBinding. That binding is built by running its
 * class's bind on the view found under cl_partner, so one bind call here also binds the included
 * sub-layout. rootContent is the root itself, not a separate lookup. Lookups run in field order,
 * and the first absent id ends bind with a NullPointerException naming it.
 */
package com.jalvelix.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.widght.LeafButton;

public final class DialogPayDoubleElevenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LeafButton btnGo;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds a binding object, not a View; the included layout's views are reached through it.
   */
  @NonNull
  public final DialogDoubleElevenPartnerBinding clPartner;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivDropped;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivPacket;

  /**
   * Same object as rootView; it is set by casting the root in bind.
   */
  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final TextView tvContent;

  private DialogPayDoubleElevenBinding(@NonNull FrameLayout rootView, @NonNull LeafButton btnGo,
      @NonNull ConstraintLayout clContent, @NonNull DialogDoubleElevenPartnerBinding clPartner,
      @NonNull ConstraintLayout clUser, @NonNull ImageView ivDropped, @NonNull ImageView ivMoney,
      @NonNull ImageView ivPacket, @NonNull FrameLayout rootContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.clContent = clContent;
    this.clPartner = clPartner;
    this.clUser = clUser;
    this.ivDropped = ivDropped;
    this.ivMoney = ivMoney;
    this.ivPacket = ivPacket;
    this.rootContent = rootContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayDoubleElevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the FrameLayout root is returned without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayDoubleElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pay_double_eleven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayDoubleElevenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_go;
      LeafButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_partner;
      // Kept as a plain View and handed to the nested bind; only this null check counts as this
      // class's own missing-id case for cl_partner.
      View clPartner = ViewBindings.findChildViewById(rootView, id);
      if (clPartner == null) {
        break missingId;
      }
      // Runs before cl_user and the later lookups, and nothing here catches what the nested bind
      // throws. A failure inside the included layout therefore leaves this method from that call,
      // not through the message below.
      DialogDoubleElevenPartnerBinding binding_clPartner = DialogDoubleElevenPartnerBinding.bind(clPartner);

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.iv_dropped;
      ImageView ivDropped = ViewBindings.findChildViewById(rootView, id);
      if (ivDropped == null) {
        break missingId;
      }

      id = R.id.iv_money;
      ImageView ivMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.iv_packet;
      ImageView ivPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivPacket == null) {
        break missingId;
      }

      // No lookup and no id update; a root that is not a FrameLayout throws ClassCastException
      // here, before tv_content is checked.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rootContent, after all seven
      // lookups and the nested bind have succeeded.
      return new DialogPayDoubleElevenBinding((FrameLayout) rootView, btnGo, clContent,
          binding_clPartner, clUser, ivDropped, ivMoney, ivPacket, rootContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
