/*
 * Wraps an inflated collection_dlg_fragment layout, exposing sixteen required child views as typed
 * fields: one ListView, four Buttons, five LinearLayouts and six TextViews. Either inflate
 * overload builds the tree and hands its root to bind. bind looks each child up in declaration
 * order and calls the private constructor only when all sixteen are present. The first child not
 * found stops binding with a NullPointerException whose message carries that view's resource name.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class CollectionDlgFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addresscheck;

  /**
   * Typed as a LinearLayout, not a Button. bind assigns the lookup result to this type, so the
   * view with this ID must be a LinearLayout in the layout, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout allSelectBtn;

  @NonNull
  public final ListView collectionListViwe;

  @NonNull
  public final Button collectionSaveBtn;

  @NonNull
  public final LinearLayout collectionTitleHearer;

  @NonNull
  public final LinearLayout collectionTitlebar;

  @NonNull
  public final TextView collectioncheck;

  @NonNull
  public final Button collectionexit;

  @NonNull
  public final TextView datecheck;

  @NonNull
  public final TextView deliveryCollectionTitle;

  @NonNull
  public final Button listDown;

  @NonNull
  public final Button listUp;

  @NonNull
  public final LinearLayout menuItemMvLeftBg;

  @NonNull
  public final LinearLayout menuItemMvRightBg;

  @NonNull
  public final TextView numbercheck;

  @NonNull
  public final TextView selectAll;

  /**
   * Private, so bind is the only way in. It runs only after every lookup has succeeded, which is
   * why none of these fields is ever null.
   */
  private CollectionDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addresscheck, @NonNull LinearLayout allSelectBtn,
      @NonNull ListView collectionListViwe, @NonNull Button collectionSaveBtn,
      @NonNull LinearLayout collectionTitleHearer, @NonNull LinearLayout collectionTitlebar,
      @NonNull TextView collectioncheck, @NonNull Button collectionexit,
      @NonNull TextView datecheck, @NonNull TextView deliveryCollectionTitle,
      @NonNull Button listDown, @NonNull Button listUp, @NonNull LinearLayout menuItemMvLeftBg,
      @NonNull LinearLayout menuItemMvRightBg, @NonNull TextView numbercheck,
      @NonNull TextView selectAll) {
    this.rootView = rootView;
    this.addresscheck = addresscheck;
    this.allSelectBtn = allSelectBtn;
    this.collectionListViwe = collectionListViwe;
    this.collectionSaveBtn = collectionSaveBtn;
    this.collectionTitleHearer = collectionTitleHearer;
    this.collectionTitlebar = collectionTitlebar;
    this.collectioncheck = collectioncheck;
    this.collectionexit = collectionexit;
    this.datecheck = datecheck;
    this.deliveryCollectionTitle = deliveryCollectionTitle;
    this.listDown = listDown;
    this.listUp = listUp;
    this.menuItemMvLeftBg = menuItemMvLeftBg;
    this.menuItemMvRightBg = menuItemMvRightBg;
    this.numbercheck = numbercheck;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root, not the parent. The
    // parent, if given, still provides layout params for that root.
    View root = inflater.inflate(R.layout.collection_dlg_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break reports exactly the view that was missing.
    // For example, if listUp is absent, the first eleven lookups succeeded, id holds R.id.listUp,
    // the remaining four lookups are skipped, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.addresscheck;
      TextView addresscheck = ViewBindings.findChildViewById(rootView, id);
      if (addresscheck == null) {
        break missingId;
      }

      id = R.id.allSelectBtn;
      LinearLayout allSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (allSelectBtn == null) {
        break missingId;
      }

      id = R.id.collectionListViwe;
      ListView collectionListViwe = ViewBindings.findChildViewById(rootView, id);
      if (collectionListViwe == null) {
        break missingId;
      }

      id = R.id.collectionSaveBtn;
      Button collectionSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionSaveBtn == null) {
        break missingId;
      }

      // Field names drop the underscores of IDs such as collection_title_hearer, but the lookup
      // uses the ID as written in the layout.
      id = R.id.collection_title_hearer;
      LinearLayout collectionTitleHearer = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitleHearer == null) {
        break missingId;
      }

      id = R.id.collection_titlebar;
      LinearLayout collectionTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitlebar == null) {
        break missingId;
      }

      id = R.id.collectioncheck;
      TextView collectioncheck = ViewBindings.findChildViewById(rootView, id);
      if (collectioncheck == null) {
        break missingId;
      }

      id = R.id.collectionexit;
      Button collectionexit = ViewBindings.findChildViewById(rootView, id);
      if (collectionexit == null) {
        break missingId;
      }

      id = R.id.datecheck;
      TextView datecheck = ViewBindings.findChildViewById(rootView, id);
      if (datecheck == null) {
        break missingId;
      }

      id = R.id.deliveryCollection_title;
      TextView deliveryCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCollectionTitle == null) {
        break missingId;
      }

      id = R.id.listDown;
      Button listDown = ViewBindings.findChildViewById(rootView, id);
      if (listDown == null) {
        break missingId;
      }

      id = R.id.listUp;
      Button listUp = ViewBindings.findChildViewById(rootView, id);
      if (listUp == null) {
        break missingId;
      }

      id = R.id.menuItemMvLeftBg;
      LinearLayout menuItemMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvLeftBg == null) {
        break missingId;
      }

      id = R.id.menuItemMvRightBg;
      LinearLayout menuItemMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvRightBg == null) {
        break missingId;
      }

      id = R.id.numbercheck;
      TextView numbercheck = ViewBindings.findChildViewById(rootView, id);
      if (numbercheck == null) {
        break missingId;
      }

      id = R.id.selectAll;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new CollectionDlgFragmentBinding((LinearLayout) rootView, addresscheck, allSelectBtn,
          collectionListViwe, collectionSaveBtn, collectionTitleHearer, collectionTitlebar,
          collectioncheck, collectionexit, datecheck, deliveryCollectionTitle, listDown, listUp,
          menuItemMvLeftBg, menuItemMvRightBg, numbercheck, selectAll);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
