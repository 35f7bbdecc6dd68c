/*
 * Subclass that connects the fragment to Android: it inflates tender_checklist_fragment2 when the
 * parent supplies no view, binds every view field by id, attaches click listeners that forward to
 * the onClick methods, and then calls init. onCreate installs this instance's
 * OnViewChangedNotifier while init_ registers the listener, and onViewCreated fires that notifier,
 * which runs onViewChanged. onDestroyView clears the bound views, refresh is sent to the UI
 * thread, and instances come from builder().
 */
package com.norretix.pos.tender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderCheckListFragment_
    extends TenderCheckListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root of the inflated layout; null before onCreateView and after onDestroyView, when every
     * lookup returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class key for getBean and putBean; a second putBean for the same class replaces
     * the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ registers with whatever notifier is installed, so
        // this one is swapped in first and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so _defaultApp and _commonUtil are set before any parent
        // code in onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) contentView_ == null?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView is tried first; the layout is inflated with attachToRoot false
        // because the fragment manager adds the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_checklist_fragment2, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every bound view; onViewChanged binds them again on the next onViewCreated.
        contentView_ = null;
        check_topbar = null;
        menuGrpMvLeftBg = null;
        menuGrpMvRightBg = null;
        check_title = null;
        chek_QtyTitle = null;
        check_ItemnameTitle = null;
        check_PriceTitle = null;
        check_orderitem_ListView = null;
        radio_group = null;
        check_myorder = null;
        sortchcekno = null;
        sorttablecode = null;
        checkitemMvLeft = null;
        checkitemMvRight = null;
        checkTenderBtn = null;
        checkOrderBtn = null;
        searchbycheckno_btn = null;
        checkTenderBtnText = null;
        checkOrderBtnText = null;
        searchbycheckno_btn_text = null;
        radio_searchall = null;
        radio_dinein = null;
        radio_quickserve = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier onCreate installed, which is this instance's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this object as HasViews, so the lookups search contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TenderCheckListFragment_.FragmentBuilder_ builder() {
        return new TenderCheckListFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id absent from the layout leaves its field null.
        check_topbar = hasViews.internalFindViewById(R.id.check_topbar);
        menuGrpMvLeftBg = hasViews.internalFindViewById(R.id.menuGrpMvLeftBg);
        menuGrpMvRightBg = hasViews.internalFindViewById(R.id.menuGrpMvRightBg);
        check_title = ((TextView) hasViews.internalFindViewById(R.id.check_title));
        chek_QtyTitle = ((TextView) hasViews.internalFindViewById(R.id.chek_QtyTitle));
        check_ItemnameTitle = ((TextView) hasViews.internalFindViewById(R.id.check_ItemnameTitle));
        check_PriceTitle = ((TextView) hasViews.internalFindViewById(R.id.check_PriceTitle));
        check_orderitem_ListView = ((ListView) hasViews.internalFindViewById(R.id.check_orderitem_ListView));
        radio_group = ((RadioGroup) hasViews.internalFindViewById(R.id.radio_group));
        check_myorder = ((CheckBox) hasViews.internalFindViewById(R.id.check_myorder));
        sortchcekno = ((ToggleButton) hasViews.internalFindViewById(R.id.sortchcekno));
        sorttablecode = ((ToggleButton) hasViews.internalFindViewById(R.id.sorttablecode));
        checkitemMvLeft = ((Button) hasViews.internalFindViewById(R.id.checkitemMvLeft));
        checkitemMvRight = ((Button) hasViews.internalFindViewById(R.id.checkitemMvRight));
        checkTenderBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.checkTenderBtn));
        checkOrderBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.checkOrderBtn));
        searchbycheckno_btn = ((LinearLayout) hasViews.internalFindViewById(R.id.searchbycheckno_btn));
        checkTenderBtnText = ((TextView) hasViews.internalFindViewById(R.id.checkTenderBtnText));
        checkOrderBtnText = ((TextView) hasViews.internalFindViewById(R.id.checkOrderBtnText));
        searchbycheckno_btn_text = ((TextView) hasViews.internalFindViewById(R.id.searchbycheckno_btn_text));
        radio_searchall = ((RadioButton) hasViews.internalFindViewById(R.id.radio_searchall));
        radio_dinein = ((RadioButton) hasViews.internalFindViewById(R.id.radio_dinein));
        radio_quickserve = ((RadioButton) hasViews.internalFindViewById(R.id.radio_quickserve));
        // The exit button is kept in no field; only its click listener is attached.
        View view_tender_check_exitBtn = hasViews.internalFindViewById(R.id.tender_check_exitBtn);
        // Each listener is attached only when its view exists, so a missing button simply has no
        // handler.
        if (view_tender_check_exitBtn!= null) {
            view_tender_check_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCheckListFragment_.this.onClickExit(view);
                }

            });
        }
        if (searchbycheckno_btn!= null) {
            searchbycheckno_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCheckListFragment_.this.onClickSearchByCheckNo(view);
                }

            });
        }
        if (check_myorder!= null) {
            check_myorder.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCheckListFragment_.this.onClickCheckMyOrder(view);
                }

            });
        }
        if (sortchcekno!= null) {
            sortchcekno.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCheckListFragment_.this.onClickSortCheckNo(view);
                }

            });
        }
        if (sorttablecode!= null) {
            sorttablecode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCheckListFragment_.this.onClickSortTabCode(view);
                }

            });
        }
        if (checkitemMvLeft!= null) {
            checkitemMvLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCheckListFragment_.this.onClickMvLeft(view);
                }

            });
        }
        if (checkitemMvRight!= null) {
            checkitemMvRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCheckListFragment_.this.onClickMvRight(view);
                }

            });
        }
        if (checkTenderBtn!= null) {
            checkTenderBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCheckListFragment_.this.onClickTenderBtn(view);
                }

            });
        }
        if (checkOrderBtn!= null) {
            checkOrderBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCheckListFragment_.this.onClickOrderBtn(view);
                }

            });
        }
        // Runs last because init reads radio_group and the label fields bound above and looks up
        // the slot layouts through the activity.
        init();
    }

    @Override
    public void refresh() {
        // Passes the parent refresh to UiThreadExecutor with zero delay, so the view changes run
        // on the UI thread whichever thread calls refresh.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TenderCheckListFragment_.super.refresh();
            }

        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TenderCheckListFragment_.FragmentBuilder_, TenderCheckListFragment>
    {


        @Override
        public TenderCheckListFragment build() {
            // Creates the subclass so the binding above applies, and hands it the argument bundle
            // gathered by the builder.
            TenderCheckListFragment_ fragment_ = new TenderCheckListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
