/*
 * Binds the delivery_base_fragment1 layout, giving callers typed, non-null references to thirty
 * child views: fifteen buttons, five text views, eight linear layouts, one frame and one ListView.
 * inflate builds the tree and hands the root to bind. bind looks up the children one at a time in
 * a fixed order and passes them to the private constructor. The first absent id stops the lookups
 * and is named in the thrown exception. Each field is set once, in the constructor, and points at
 * a view that still belongs to the inflated tree.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Holds one reference per looked-up view id, so a caller reaches a view such as deliveryListView
 * directly instead of calling findViewById on the tree.
 */
public final class DeliveryBaseFragment1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids, with snake_case ids turned to camelCase (cashdrow_btn
   * becomes cashdrowBtn). Renaming an id in the layout therefore renames its field and breaks code
   * that uses the old name.
   */
  @NonNull
  public final FrameLayout addressGrpLaout;

  @NonNull
  public final Button allReceptionDelBtn;

  @NonNull
  public final Button cashdrowBtn;

  @NonNull
  public final Button collectionBtn;

  @NonNull
  public final LinearLayout commandDeliveryLayout1;

  @NonNull
  public final LinearLayout commandDeliveryLayout2;

  @NonNull
  public final Button deliveryCustomerBtn;

  @NonNull
  public final Button deliveryInformBtn;

  @NonNull
  public final LinearLayout deliveryItemMvLeftBg;

  @NonNull
  public final LinearLayout deliveryItemMvRightBg;

  @NonNull
  public final ListView deliveryListView;

  @NonNull
  public final Button deliveryReceiptBtn;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final LinearLayout deliveryTitlebar;

  @NonNull
  public final Button deliverymodifyBtn;

  @NonNull
  public final Button deliveryorderBtn;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Button lastReceiptBtn;

  @NonNull
  public final Button listDown;

  @NonNull
  public final TextView listName;

  @NonNull
  public final Button listUp;

  @NonNull
  public final LinearLayout menuItemMvDownBg;

  @NonNull
  public final LinearLayout menuItemMvFrm;

  @NonNull
  public final Button menuItemMvLeft;

  @NonNull
  public final Button menuItemMvRight;

  @NonNull
  public final LinearLayout menuItemMvUpBg;

  @NonNull
  public final TextView numberName;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final Button receptionDelBtn;

  @NonNull
  public final TextView waitName;

  /**
   * The parameter order must match the argument order in bind exactly. Many parameters share a
   * type, so swapping two Buttons would still compile but would put the wrong view in a field.
   */
  private DeliveryBaseFragment1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addressGrpLaout, @NonNull Button allReceptionDelBtn,
      @NonNull Button cashdrowBtn, @NonNull Button collectionBtn,
      @NonNull LinearLayout commandDeliveryLayout1, @NonNull LinearLayout commandDeliveryLayout2,
      @NonNull Button deliveryCustomerBtn, @NonNull Button deliveryInformBtn,
      @NonNull LinearLayout deliveryItemMvLeftBg, @NonNull LinearLayout deliveryItemMvRightBg,
      @NonNull ListView deliveryListView, @NonNull Button deliveryReceiptBtn,
      @NonNull TextView deliveryTitle, @NonNull LinearLayout deliveryTitlebar,
      @NonNull Button deliverymodifyBtn, @NonNull Button deliveryorderBtn, @NonNull Button exitBtn,
      @NonNull Button lastReceiptBtn, @NonNull Button listDown, @NonNull TextView listName,
      @NonNull Button listUp, @NonNull LinearLayout menuItemMvDownBg,
      @NonNull LinearLayout menuItemMvFrm, @NonNull Button menuItemMvLeft,
      @NonNull Button menuItemMvRight, @NonNull LinearLayout menuItemMvUpBg,
      @NonNull TextView numberName, @NonNull TextView orderName, @NonNull Button receptionDelBtn,
      @NonNull TextView waitName) {
    // Every field is final and set only here, so a binding's references cannot be changed after
    // bind returns.
    this.rootView = rootView;
    this.addressGrpLaout = addressGrpLaout;
    this.allReceptionDelBtn = allReceptionDelBtn;
    this.cashdrowBtn = cashdrowBtn;
    this.collectionBtn = collectionBtn;
    this.commandDeliveryLayout1 = commandDeliveryLayout1;
    this.commandDeliveryLayout2 = commandDeliveryLayout2;
    this.deliveryCustomerBtn = deliveryCustomerBtn;
    this.deliveryInformBtn = deliveryInformBtn;
    this.deliveryItemMvLeftBg = deliveryItemMvLeftBg;
    this.deliveryItemMvRightBg = deliveryItemMvRightBg;
    this.deliveryListView = deliveryListView;
    this.deliveryReceiptBtn = deliveryReceiptBtn;
    this.deliveryTitle = deliveryTitle;
    this.deliveryTitlebar = deliveryTitlebar;
    this.deliverymodifyBtn = deliverymodifyBtn;
    this.deliveryorderBtn = deliveryorderBtn;
    this.exitBtn = exitBtn;
    this.lastReceiptBtn = lastReceiptBtn;
    this.listDown = listDown;
    this.listName = listName;
    this.listUp = listUp;
    this.menuItemMvDownBg = menuItemMvDownBg;
    this.menuItemMvFrm = menuItemMvFrm;
    this.menuItemMvLeft = menuItemMvLeft;
    this.menuItemMvRight = menuItemMvRight;
    this.menuItemMvUpBg = menuItemMvUpBg;
    this.numberName = numberName;
    this.orderName = orderName;
    this.receptionDelBtn = receptionDelBtn;
    this.waitName = waitName;
  }

  /**
   * Returns the same LinearLayout that bind received. When inflate was called without attaching,
   * this is the view the caller must add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryBaseFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryBaseFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the addView below. If the inflater attached, it would return the
    // parent, and the cast in bind would then act on the wrong view.
    View root = inflater.inflate(R.layout.delivery_base_fragment1, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryBaseFragment1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id it tried, and the
    // code after the block uses it in the message. Only a full run reaches the return inside.
    missingId: {
      // Lookups run in field order. If both cashdrow_btn and waitName were missing, the break at
      // cashdrow_btn would leave id equal to R.id.cashdrow_btn, and waitName would never be
      // searched.
      id = R.id.addressGrpLaout;
      FrameLayout addressGrpLaout = ViewBindings.findChildViewById(rootView, id);
      if (addressGrpLaout == null) {
        break missingId;
      }

      id = R.id.all_reception_del_btn;
      Button allReceptionDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (allReceptionDelBtn == null) {
        break missingId;
      }

      id = R.id.cashdrow_btn;
      Button cashdrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashdrowBtn == null) {
        break missingId;
      }

      id = R.id.collection_btn;
      Button collectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionBtn == null) {
        break missingId;
      }

      id = R.id.commandDeliveryLayout1;
      LinearLayout commandDeliveryLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (commandDeliveryLayout1 == null) {
        break missingId;
      }

      id = R.id.commandDeliveryLayout2;
      LinearLayout commandDeliveryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (commandDeliveryLayout2 == null) {
        break missingId;
      }

      id = R.id.delivery_customer_btn;
      Button deliveryCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCustomerBtn == null) {
        break missingId;
      }

      id = R.id.delivery_inform_btn;
      Button deliveryInformBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInformBtn == null) {
        break missingId;
      }

      id = R.id.deliveryItemMvLeftBg;
      LinearLayout deliveryItemMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryItemMvLeftBg == null) {
        break missingId;
      }

      id = R.id.deliveryItemMvRightBg;
      LinearLayout deliveryItemMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryItemMvRightBg == null) {
        break missingId;
      }

      id = R.id.deliveryListView;
      // findChildViewById returns a generic type, so its result is cast to the declared type on
      // assignment. If the view with this id were not a ListView, the result would be a
      // ClassCastException rather than the missing-view exception.
      ListView deliveryListView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryListView == null) {
        break missingId;
      }

      id = R.id.deliveryReceiptBtn;
      Button deliveryReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryReceiptBtn == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.delivery_titlebar;
      LinearLayout deliveryTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitlebar == null) {
        break missingId;
      }

      id = R.id.deliverymodifyBtn;
      Button deliverymodifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliverymodifyBtn == null) {
        break missingId;
      }

      id = R.id.deliveryorderBtn;
      Button deliveryorderBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryorderBtn == null) {
        break missingId;
      }

      // This lookup and the ones after it run only if the sixteen before it all succeeded, so a
      // layout change that drops an earlier view hides any later gaps until that earlier view is
      // restored.
      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.lastReceiptBtn;
      Button lastReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastReceiptBtn == null) {
        break missingId;
      }

      id = R.id.listDown;
      Button listDown = ViewBindings.findChildViewById(rootView, id);
      if (listDown == null) {
        break missingId;
      }

      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.listUp;
      Button listUp = ViewBindings.findChildViewById(rootView, id);
      if (listUp == null) {
        break missingId;
      }

      id = R.id.menuItemMvDownBg;
      LinearLayout menuItemMvDownBg = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvDownBg == null) {
        break missingId;
      }

      id = R.id.menuItemMvFrm;
      LinearLayout menuItemMvFrm = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvFrm == null) {
        break missingId;
      }

      id = R.id.menuItemMvLeft;
      Button menuItemMvLeft = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvLeft == null) {
        break missingId;
      }

      id = R.id.menuItemMvRight;
      Button menuItemMvRight = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvRight == null) {
        break missingId;
      }

      id = R.id.menuItemMvUpBg;
      LinearLayout menuItemMvUpBg = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvUpBg == null) {
        break missingId;
      }

      id = R.id.numberName;
      TextView numberName = ViewBindings.findChildViewById(rootView, id);
      if (numberName == null) {
        break missingId;
      }

      id = R.id.orderName;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.reception_del_btn;
      Button receptionDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (receptionDelBtn == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all thirty views were found.
      id = R.id.waitName;
      TextView waitName = ViewBindings.findChildViewById(rootView, id);
      if (waitName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's parameter order one by one.
      return new DeliveryBaseFragment1Binding((LinearLayout) rootView, addressGrpLaout,
          allReceptionDelBtn, cashdrowBtn, collectionBtn, commandDeliveryLayout1,
          commandDeliveryLayout2, deliveryCustomerBtn, deliveryInformBtn, deliveryItemMvLeftBg,
          deliveryItemMvRightBg, deliveryListView, deliveryReceiptBtn, deliveryTitle,
          deliveryTitlebar, deliverymodifyBtn, deliveryorderBtn, exitBtn, lastReceiptBtn, listDown,
          listName, listUp, menuItemMvDownBg, menuItemMvFrm, menuItemMvLeft, menuItemMvRight,
          menuItemMvUpBg, numberName, orderName, receptionDelBtn, waitName);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
