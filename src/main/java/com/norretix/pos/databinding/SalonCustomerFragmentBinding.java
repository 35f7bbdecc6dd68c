/*
 * Turns the salon_customer_fragment layout into one object that holds a typed reference to each
 * view the code asks for. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which finds 92 child views by
 * id, checks each one for null and casts it, then hands them all to the private constructor. The
 * result is an immutable set of final fields plus the root, and getRoot returns that root. If any
 * id is missing, no binding is built and a NullPointerException names the first missing id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;
import com.norretix.pos.salon.IndexableListView;

/**
 * An instance exists only after every required view was found, because the constructor is private
 * and bind is the only caller. So any field can be read without a null check for as long as the
 * instance lives. The fields are live view references, not copies of their text or state. Changes
 * made through a field show up on screen, and the usual Android rule of touching views only on the
 * UI thread applies to them.
 */
public final class SalonCustomerFragmentBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept as a LinearLayout because bind casts the view it gets to
   * that type. A root of any other class fails that cast with ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a non-null lookup
   * result and is never reassigned, so it points at the same view for the life of the binding.
   */
  @NonNull
  public final Button appointmentBtn;

  @NonNull
  public final Button appointmentModeBtn;

  @NonNull
  public final ImageButton calendarBtn;

  @NonNull
  public final Button checkInBtn;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout customerListTitleLayout;

  /**
   * Typed as the app's own IndexableListView rather than a plain ListView. The matching cast in
   * bind only succeeds if the layout declares that class or a subclass for this id.
   */
  @NonNull
  public final IndexableListView customerListView;

  @NonNull
  public final Button customerModeBtn;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageButton designerBtn;

  @NonNull
  public final Button editBtn;

  /**
   * The EditText fields from here down to etZipCode are found one by one under their own ids. None
   * of them is optional: if any is missing, bind throws before the constructor runs.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etLastVisit;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final EditText etMobile;

  /**
   * Has its own id and its own lookup. The binding links it to no other field, and neither
   * searchBtn nor customerListView reads from it here.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etTotalPrice;

  @NonNull
  public final EditText etTotalVisit;

  @NonNull
  public final EditText etZipCode;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Button homeBtn;

  /**
   * The plain ImageView under the id imageView1. Its name is the layout's id, and this class adds
   * nothing more about it.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * ivSex and ivSex1 are two separate ids, each with its own required lookup. Finding one does not
   * stand in for the other.
   */
  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSex1;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llCustomerNew;

  @NonNull
  public final TextView modInfo;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final LinearLayout moreBtnFrm;

  @NonNull
  public final LinearLayout moreFrm;

  @NonNull
  public final TextView nTabInfo;

  @NonNull
  public final Button newBtn;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final ImageButton recommenderBtn;

  @NonNull
  public final Button saleModeBtn;

  @NonNull
  public final Button saveBtn;

  /**
   * The ScrollView found under its own id. Views nested inside it are still bound directly by
   * their ids, because findViewById searches the whole subtree below the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button searchBtn;

  /**
   * Two plain ListView fields, separate from the IndexableListView above. The binding only holds
   * them; any adapters are set elsewhere through these references.
   */
  @NonNull
  public final ListView serviceDetailListView;

  @NonNull
  public final ListView serviceTotalListView;

  @NonNull
  public final Button summaryModeBtn;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final Button swipBtn;

  @NonNull
  public final LinearLayout topFrm;

  /**
   * Many TextView fields below come as a base name plus Title and Title1 variants, such as
   * tvAddressTitle and tvAddressTitle1. Each variant is a distinct resource id with its own lookup
   * and null check, so removing any one from the layout makes bind fail.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAddressTitle1;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirth1;

  @NonNull
  public final TextView tvBirthTitle;

  @NonNull
  public final TextView tvBirthTitle1;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardNoTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDesigner;

  @NonNull
  public final TextView tvDesigner1;

  @NonNull
  public final TextView tvDesignerTitle;

  @NonNull
  public final TextView tvDesignerTitle1;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvEmailTitle1;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvLastVisit;

  @NonNull
  public final TextView tvLastVisitTitle;

  @NonNull
  public final TextView tvLastVisitTitle1;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMemoTitle;

  @NonNull
  public final TextView tvMemoTitle1;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileTitle;

  @NonNull
  public final TextView tvMobileTitle1;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRecommender;

  @NonNull
  public final TextView tvRecommender1;

  @NonNull
  public final TextView tvRecommenderTitle;

  @NonNull
  public final TextView tvRecommenderTitle1;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceTitle;

  @NonNull
  public final TextView tvTotalPriceTitle1;

  @NonNull
  public final TextView tvTotalVisit;

  @NonNull
  public final TextView tvTotalVisitTitle;

  @NonNull
  public final TextView tvTotalVisitTitle1;

  @NonNull
  public final TextView tvZipCode;

  /**
   * Takes arguments by position, so their order must match both the field order and the argument
   * list in bind's return statement. Two swapped arguments of the same view type still compile but
   * put views in the wrong fields. Adding a view means adding a field, a parameter, an assignment
   * and a lookup, all in matching order.
   */
  private SalonCustomerFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button appointmentBtn,
      @NonNull Button appointmentModeBtn, @NonNull ImageButton calendarBtn,
      @NonNull Button checkInBtn, @NonNull Button closeBtn,
      @NonNull LinearLayout customerListTitleLayout, @NonNull IndexableListView customerListView,
      @NonNull Button customerModeBtn, @NonNull TextView dateTv, @NonNull ImageButton designerBtn,
      @NonNull Button editBtn, @NonNull EditText etAddress, @NonNull EditText etCardNo,
      @NonNull EditText etCity, @NonNull EditText etEmail, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etLastVisit, @NonNull EditText etMemo,
      @NonNull EditText etMobile, @NonNull EditText etSearch, @NonNull EditText etState,
      @NonNull EditText etTotalPrice, @NonNull EditText etTotalVisit, @NonNull EditText etZipCode,
      @NonNull Button exitBtn, @NonNull Button homeBtn, @NonNull ImageView imageView1,
      @NonNull ImageView ivSex, @NonNull ImageView ivSex1, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llCustomerNew, @NonNull TextView modInfo, @NonNull Button moreBtn,
      @NonNull LinearLayout moreBtnFrm, @NonNull LinearLayout moreFrm, @NonNull TextView nTabInfo,
      @NonNull Button newBtn, @NonNull TextView noTv, @NonNull TextView noteTv,
      @NonNull ImageButton recommenderBtn, @NonNull Button saleModeBtn, @NonNull Button saveBtn,
      @NonNull ScrollView scrollView, @NonNull Button searchBtn,
      @NonNull ListView serviceDetailListView, @NonNull ListView serviceTotalListView,
      @NonNull Button summaryModeBtn, @NonNull TextView summaryTv, @NonNull Button swipBtn,
      @NonNull LinearLayout topFrm, @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvAddressTitle1, @NonNull TextView tvBirth, @NonNull TextView tvBirth1,
      @NonNull TextView tvBirthTitle, @NonNull TextView tvBirthTitle1, @NonNull TextView tvCardNo,
      @NonNull TextView tvCardNoTitle, @NonNull TextView tvCity, @NonNull TextView tvDesigner,
      @NonNull TextView tvDesigner1, @NonNull TextView tvDesignerTitle,
      @NonNull TextView tvDesignerTitle1, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvEmailTitle1,
      @NonNull TextView tvFirstName, @NonNull TextView tvLastName, @NonNull TextView tvLastVisit,
      @NonNull TextView tvLastVisitTitle, @NonNull TextView tvLastVisitTitle1,
      @NonNull TextView tvMemo, @NonNull TextView tvMemoTitle, @NonNull TextView tvMemoTitle1,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileTitle,
      @NonNull TextView tvMobileTitle1, @NonNull TextView tvPoint,
      @NonNull TextView tvRecommender, @NonNull TextView tvRecommender1,
      @NonNull TextView tvRecommenderTitle, @NonNull TextView tvRecommenderTitle1,
      @NonNull TextView tvState, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceTitle, @NonNull TextView tvTotalPriceTitle1,
      @NonNull TextView tvTotalVisit, @NonNull TextView tvTotalVisitTitle,
      @NonNull TextView tvTotalVisitTitle1, @NonNull TextView tvZipCode) {
    // Stores each reference as given, with no checks of its own. Non-null values come from the
    // lookups in bind, which stop at the first missing view.
    this.rootView = rootView;
    this.appointmentBtn = appointmentBtn;
    this.appointmentModeBtn = appointmentModeBtn;
    this.calendarBtn = calendarBtn;
    this.checkInBtn = checkInBtn;
    this.closeBtn = closeBtn;
    this.customerListTitleLayout = customerListTitleLayout;
    this.customerListView = customerListView;
    this.customerModeBtn = customerModeBtn;
    this.dateTv = dateTv;
    this.designerBtn = designerBtn;
    this.editBtn = editBtn;
    this.etAddress = etAddress;
    this.etCardNo = etCardNo;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLastVisit = etLastVisit;
    this.etMemo = etMemo;
    this.etMobile = etMobile;
    this.etSearch = etSearch;
    this.etState = etState;
    this.etTotalPrice = etTotalPrice;
    this.etTotalVisit = etTotalVisit;
    this.etZipCode = etZipCode;
    this.exitBtn = exitBtn;
    this.homeBtn = homeBtn;
    this.imageView1 = imageView1;
    this.ivSex = ivSex;
    this.ivSex1 = ivSex1;
    this.llCustomerInfo = llCustomerInfo;
    this.llCustomerNew = llCustomerNew;
    this.modInfo = modInfo;
    this.moreBtn = moreBtn;
    this.moreBtnFrm = moreBtnFrm;
    this.moreFrm = moreFrm;
    this.nTabInfo = nTabInfo;
    this.newBtn = newBtn;
    this.noTv = noTv;
    this.noteTv = noteTv;
    this.recommenderBtn = recommenderBtn;
    this.saleModeBtn = saleModeBtn;
    this.saveBtn = saveBtn;
    this.scrollView = scrollView;
    this.searchBtn = searchBtn;
    this.serviceDetailListView = serviceDetailListView;
    this.serviceTotalListView = serviceTotalListView;
    this.summaryModeBtn = summaryModeBtn;
    this.summaryTv = summaryTv;
    this.swipBtn = swipBtn;
    this.topFrm = topFrm;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressTitle1 = tvAddressTitle1;
    this.tvBirth = tvBirth;
    this.tvBirth1 = tvBirth1;
    this.tvBirthTitle = tvBirthTitle;
    this.tvBirthTitle1 = tvBirthTitle1;
    this.tvCardNo = tvCardNo;
    this.tvCardNoTitle = tvCardNoTitle;
    this.tvCity = tvCity;
    this.tvDesigner = tvDesigner;
    this.tvDesigner1 = tvDesigner1;
    this.tvDesignerTitle = tvDesignerTitle;
    this.tvDesignerTitle1 = tvDesignerTitle1;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailTitle1 = tvEmailTitle1;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvLastVisit = tvLastVisit;
    this.tvLastVisitTitle = tvLastVisitTitle;
    this.tvLastVisitTitle1 = tvLastVisitTitle1;
    this.tvMemo = tvMemo;
    this.tvMemoTitle = tvMemoTitle;
    this.tvMemoTitle1 = tvMemoTitle1;
    this.tvMobile = tvMobile;
    this.tvMobileTitle = tvMobileTitle;
    this.tvMobileTitle1 = tvMobileTitle1;
    this.tvPoint = tvPoint;
    this.tvRecommender = tvRecommender;
    this.tvRecommender1 = tvRecommender1;
    this.tvRecommenderTitle = tvRecommenderTitle;
    this.tvRecommenderTitle1 = tvRecommenderTitle1;
    this.tvState = tvState;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.tvTotalPriceTitle1 = tvTotalPriceTitle1;
    this.tvTotalVisit = tvTotalVisit;
    this.tvTotalVisitTitle = tvTotalVisitTitle;
    this.tvTotalVisitTitle1 = tvTotalVisitTitle1;
    this.tvZipCode = tvZipCode;
  }

  /**
   * Meets the ViewBinding contract with a narrower LinearLayout return type, so callers can use
   * the root without casting it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call. The view is neither inflated again nor copied.
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and attachToParent false. With no parent,
   * LayoutInflater cannot build the root's LayoutParams from its layout_ attributes, so whoever
   * later adds the returned root to a container supplies the params.
   */
  @NonNull
  public static SalonCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's LayoutParams and, if asked, to receive the root.
   * Either way, bind runs on the inflated root, never on the parent.
   */
  @NonNull
  public static SalonCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the new root, and bind would then look up ids under the
    // parent and cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.salon_customer_fragment, parent, false);
    // Attaching is done by hand after inflation so the returned root is the layout's own view.
    // When attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root whether or not it was attached. An attached root is already in the
    // parent's hierarchy when bind's lookups run.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 92 ids, whether inflated here or elsewhere. Lookups
   * run in the fixed order below and stop at the first id that is missing. Nothing is created and
   * nothing is thrown for a found view until the whole list has passed.
   */
  @NonNull
  public static SalonCustomerFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and the error path after the block reads it.
    int id;
    // A labeled block used as a structured goto. Each failed lookup breaks out past the return
    // statement to the throw below. Reaching the return means every lookup in the block succeeded.
    missingId: {
      id = R.id.appointmentBtn;
      // The null check only detects an absent id. If a view with this id exists but is not a
      // Button, the cast throws ClassCastException here, and the missing-id message is never
      // built.
      Button appointmentBtn = (Button) rootView.findViewById(id);
      if (appointmentBtn == null) {
        break missingId;
      }

      id = R.id.appointmentModeBtn;
      Button appointmentModeBtn = (Button) rootView.findViewById(id);
      if (appointmentModeBtn == null) {
        break missingId;
      }

      id = R.id.calendarBtn;
      ImageButton calendarBtn = (ImageButton) rootView.findViewById(id);
      if (calendarBtn == null) {
        break missingId;
      }

      id = R.id.checkInBtn;
      Button checkInBtn = (Button) rootView.findViewById(id);
      if (checkInBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeBtn = (Button) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.customerListTitleLayout;
      LinearLayout customerListTitleLayout = (LinearLayout) rootView.findViewById(id);
      if (customerListTitleLayout == null) {
        break missingId;
      }

      id = R.id.customerListView;
      // Needs the layout's view for this id to be an IndexableListView. A plain ListView under the
      // same id would pass the null check's precondition of existing but fail this cast.
      IndexableListView customerListView = (IndexableListView) rootView.findViewById(id);
      if (customerListView == null) {
        break missingId;
      }

      id = R.id.customerModeBtn;
      Button customerModeBtn = (Button) rootView.findViewById(id);
      if (customerModeBtn == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = (TextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.designerBtn;
      ImageButton designerBtn = (ImageButton) rootView.findViewById(id);
      if (designerBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      Button editBtn = (Button) rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.etAddress;
      // EditText lookups follow the same pattern. A TextView in the layout under an et id would
      // fail the cast, even though EditText is itself a TextView subclass.
      EditText etAddress = (EditText) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCardNo;
      EditText etCardNo = (EditText) rootView.findViewById(id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = (EditText) rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = (EditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = (EditText) rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = (EditText) rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etLastVisit;
      EditText etLastVisit = (EditText) rootView.findViewById(id);
      if (etLastVisit == null) {
        break missingId;
      }

      id = R.id.etMemo;
      EditText etMemo = (EditText) rootView.findViewById(id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = (EditText) rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = (EditText) rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etTotalPrice;
      EditText etTotalPrice = (EditText) rootView.findViewById(id);
      if (etTotalPrice == null) {
        break missingId;
      }

      id = R.id.etTotalVisit;
      EditText etTotalVisit = (EditText) rootView.findViewById(id);
      if (etTotalVisit == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      EditText etZipCode = (EditText) rootView.findViewById(id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = (Button) rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      Button homeBtn = (Button) rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = (ImageView) rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivSex1;
      ImageView ivSex1 = (ImageView) rootView.findViewById(id);
      if (ivSex1 == null) {
        break missingId;
      }

      id = R.id.llCustomerInfo;
      LinearLayout llCustomerInfo = (LinearLayout) rootView.findViewById(id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.llCustomerNew;
      LinearLayout llCustomerNew = (LinearLayout) rootView.findViewById(id);
      if (llCustomerNew == null) {
        break missingId;
      }

      id = R.id.modInfo;
      TextView modInfo = (TextView) rootView.findViewById(id);
      if (modInfo == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      Button moreBtn = (Button) rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.moreBtnFrm;
      LinearLayout moreBtnFrm = (LinearLayout) rootView.findViewById(id);
      if (moreBtnFrm == null) {
        break missingId;
      }

      id = R.id.moreFrm;
      LinearLayout moreFrm = (LinearLayout) rootView.findViewById(id);
      if (moreFrm == null) {
        break missingId;
      }

      id = R.id.nTabInfo;
      TextView nTabInfo = (TextView) rootView.findViewById(id);
      if (nTabInfo == null) {
        break missingId;
      }

      id = R.id.newBtn;
      Button newBtn = (Button) rootView.findViewById(id);
      if (newBtn == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = (TextView) rootView.findViewById(id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.noteTv;
      TextView noteTv = (TextView) rootView.findViewById(id);
      if (noteTv == null) {
        break missingId;
      }

      // recommenderBtn is cast to ImageButton, like calendarBtn and designerBtn, while most other
      // Btn ids are cast to Button. A change of widget class in the layout has to be matched in
      // both the cast and the field type.
      id = R.id.recommenderBtn;
      ImageButton recommenderBtn = (ImageButton) rootView.findViewById(id);
      if (recommenderBtn == null) {
        break missingId;
      }

      id = R.id.saleModeBtn;
      Button saleModeBtn = (Button) rootView.findViewById(id);
      if (saleModeBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = (Button) rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = (Button) rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.serviceDetailListView;
      ListView serviceDetailListView = (ListView) rootView.findViewById(id);
      if (serviceDetailListView == null) {
        break missingId;
      }

      id = R.id.serviceTotalListView;
      ListView serviceTotalListView = (ListView) rootView.findViewById(id);
      if (serviceTotalListView == null) {
        break missingId;
      }

      id = R.id.summaryModeBtn;
      Button summaryModeBtn = (Button) rootView.findViewById(id);
      if (summaryModeBtn == null) {
        break missingId;
      }

      id = R.id.summaryTv;
      TextView summaryTv = (TextView) rootView.findViewById(id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.swipBtn;
      Button swipBtn = (Button) rootView.findViewById(id);
      if (swipBtn == null) {
        break missingId;
      }

      id = R.id.topFrm;
      LinearLayout topFrm = (LinearLayout) rootView.findViewById(id);
      if (topFrm == null) {
        break missingId;
      }

      // From here the lookups are TextViews in alphabetical order of id name. That order decides
      // which missing id gets reported. If both tvAddress and tvZipCode were absent, the break
      // happens at tvAddress, and tvZipCode is never looked up.
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = (TextView) rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle1;
      TextView tvAddressTitle1 = (TextView) rootView.findViewById(id);
      if (tvAddressTitle1 == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = (TextView) rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvBirth1;
      TextView tvBirth1 = (TextView) rootView.findViewById(id);
      if (tvBirth1 == null) {
        break missingId;
      }

      id = R.id.tvBirthTitle;
      TextView tvBirthTitle = (TextView) rootView.findViewById(id);
      if (tvBirthTitle == null) {
        break missingId;
      }

      id = R.id.tvBirthTitle1;
      TextView tvBirthTitle1 = (TextView) rootView.findViewById(id);
      if (tvBirthTitle1 == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView tvCardNo = (TextView) rootView.findViewById(id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tvCardNoTitle;
      TextView tvCardNoTitle = (TextView) rootView.findViewById(id);
      if (tvCardNoTitle == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDesigner;
      TextView tvDesigner = (TextView) rootView.findViewById(id);
      if (tvDesigner == null) {
        break missingId;
      }

      id = R.id.tvDesigner1;
      TextView tvDesigner1 = (TextView) rootView.findViewById(id);
      if (tvDesigner1 == null) {
        break missingId;
      }

      id = R.id.tvDesignerTitle;
      TextView tvDesignerTitle = (TextView) rootView.findViewById(id);
      if (tvDesignerTitle == null) {
        break missingId;
      }

      id = R.id.tvDesignerTitle1;
      TextView tvDesignerTitle1 = (TextView) rootView.findViewById(id);
      if (tvDesignerTitle1 == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = (TextView) rootView.findViewById(id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle1;
      TextView tvEmailTitle1 = (TextView) rootView.findViewById(id);
      if (tvEmailTitle1 == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = (TextView) rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = (TextView) rootView.findViewById(id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvLastVisit;
      TextView tvLastVisit = (TextView) rootView.findViewById(id);
      if (tvLastVisit == null) {
        break missingId;
      }

      id = R.id.tvLastVisitTitle;
      TextView tvLastVisitTitle = (TextView) rootView.findViewById(id);
      if (tvLastVisitTitle == null) {
        break missingId;
      }

      id = R.id.tvLastVisitTitle1;
      TextView tvLastVisitTitle1 = (TextView) rootView.findViewById(id);
      if (tvLastVisitTitle1 == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = (TextView) rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvMemoTitle;
      TextView tvMemoTitle = (TextView) rootView.findViewById(id);
      if (tvMemoTitle == null) {
        break missingId;
      }

      id = R.id.tvMemoTitle1;
      TextView tvMemoTitle1 = (TextView) rootView.findViewById(id);
      if (tvMemoTitle1 == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvMobileTitle;
      TextView tvMobileTitle = (TextView) rootView.findViewById(id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      id = R.id.tvMobileTitle1;
      TextView tvMobileTitle1 = (TextView) rootView.findViewById(id);
      if (tvMobileTitle1 == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = (TextView) rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvRecommender;
      TextView tvRecommender = (TextView) rootView.findViewById(id);
      if (tvRecommender == null) {
        break missingId;
      }

      id = R.id.tvRecommender1;
      TextView tvRecommender1 = (TextView) rootView.findViewById(id);
      if (tvRecommender1 == null) {
        break missingId;
      }

      id = R.id.tvRecommenderTitle;
      TextView tvRecommenderTitle = (TextView) rootView.findViewById(id);
      if (tvRecommenderTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommenderTitle1;
      TextView tvRecommenderTitle1 = (TextView) rootView.findViewById(id);
      if (tvRecommenderTitle1 == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceTitle;
      TextView tvTotalPriceTitle = (TextView) rootView.findViewById(id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPriceTitle1;
      TextView tvTotalPriceTitle1 = (TextView) rootView.findViewById(id);
      if (tvTotalPriceTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTotalVisit;
      TextView tvTotalVisit = (TextView) rootView.findViewById(id);
      if (tvTotalVisit == null) {
        break missingId;
      }

      id = R.id.tvTotalVisitTitle;
      TextView tvTotalVisitTitle = (TextView) rootView.findViewById(id);
      if (tvTotalVisitTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalVisitTitle1;
      TextView tvTotalVisitTitle1 = (TextView) rootView.findViewById(id);
      if (tvTotalVisitTitle1 == null) {
        break missingId;
      }

      // The last required lookup. Passing this null check is the only way control reaches the
      // constructor call below.
      id = R.id.tvZipCode;
      TextView tvZipCode = (TextView) rootView.findViewById(id);
      if (tvZipCode == null) {
        break missingId;
      }

      // Casts the root to LinearLayout here, after all child lookups, so a root of the wrong type
      // is found only once every child id has been found. The arguments follow the constructor's
      // parameter order exactly, one per local variable.
      return new SalonCustomerFragmentBinding((LinearLayout) rootView, appointmentBtn,
          appointmentModeBtn, calendarBtn, checkInBtn, closeBtn, customerListTitleLayout,
          customerListView, customerModeBtn, dateTv, designerBtn, editBtn, etAddress, etCardNo,
          etCity, etEmail, etFirstName, etLastName, etLastVisit, etMemo, etMobile, etSearch, etState,
          etTotalPrice, etTotalVisit, etZipCode, exitBtn, homeBtn, imageView1, ivSex, ivSex1,
          llCustomerInfo, llCustomerNew, modInfo, moreBtn, moreBtnFrm, moreFrm, nTabInfo, newBtn,
          noTv, noteTv, recommenderBtn, saleModeBtn, saveBtn, scrollView, searchBtn,
          serviceDetailListView, serviceTotalListView, summaryModeBtn, summaryTv, swipBtn, topFrm,
          tvAddress, tvAddressTitle, tvAddressTitle1, tvBirth, tvBirth1, tvBirthTitle,
          tvBirthTitle1, tvCardNo, tvCardNoTitle, tvCity, tvDesigner, tvDesigner1, tvDesignerTitle,
          tvDesignerTitle1, tvEmail, tvEmailTitle, tvEmailTitle1, tvFirstName, tvLastName,
          tvLastVisit, tvLastVisitTitle, tvLastVisitTitle1, tvMemo, tvMemoTitle, tvMemoTitle1,
          tvMobile, tvMobileTitle, tvMobileTitle1, tvPoint, tvRecommender, tvRecommender1,
          tvRecommenderTitle, tvRecommenderTitle1, tvState, tvTotalPrice, tvTotalPriceTitle,
          tvTotalPriceTitle1, tvTotalVisit, tvTotalVisitTitle, tvTotalVisitTitle1, tvZipCode);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives the
    // full package:type/entry form, so a missing tvZipCode yields a name ending in id/tvZipCode.
    // An id unknown to the resources would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException rather than returning a binding with null fields. The
    // message names only the first missing id in lookup order, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
