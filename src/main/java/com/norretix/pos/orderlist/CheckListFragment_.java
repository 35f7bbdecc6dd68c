/*
 * Wraps the check list fragment with AndroidAnnotations plumbing: it injects the app and utility
 * singletons, inflates the layout, binds every view field and attaches click handlers that forward
 * to the parent's onClick methods. Control runs through onCreate, which registers this object as a
 * view-change listener and injects beans, then onCreateView, which stores the root in
 * contentView_, then onViewCreated. That last step fires the notifier, so onViewChanged binds the
 * fields, wires the listeners and finally calls the parent's init(). onDestroyView clears every
 * bound reference, and refresh always hands the parent's refresh to the main thread.
 */
package com.norretix.pos.orderlist;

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

public final class CheckListFragment_
    extends CheckListFragment
    implements
        BeanHolder,
        HasViews,
        OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; internalFindViewById searches only inside it, so lookups
     * return null before the view exists and after onDestroyView.
     */
    private View contentView_;
    /**
     * Notifier owned by this fragment; onViewCreated fires it so that onViewChanged runs once the
     * view tree exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment store of beans keyed by their class, read and written only through getBean and
     * putBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier slot is swapped to this fragment's own notifier so that the listener
        // registration inside init_ lands here; the previous notifier is put back after the
        // parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection happens before super.onCreate, so the parent's onCreate can already use
        // _defaultApp and _commonUtil.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when no content view is attached, so callers must
        // null-check.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view takes precedence; the checklist layout is inflated only when the
        // parent returns null, and it is not attached to container because the fragment framework
        // attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_checklist_fragment2, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Each view field is set to null after the view is destroyed, so a fragment that outlives
        // its view holds no references to the old view tree; onViewChanged rebinds them when a new
        // view is created.
        super.onDestroyView();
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
        order_cancel_btn = null;
        checkTenderBtnText = null;
        checkOrderBtnText = null;
        searchbycheckno_btn_text = null;
        order_cancel_btn_text = null;
        radio_searchall = null;
        radio_dinein = null;
        radio_quickserve = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        // The utility bean is obtained with the hosting activity as its context, so init_ relies
        // on the fragment already being attached when onCreate runs.
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment, after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Arguments set on the returned builder are passed to the new fragment through setArguments in
     * build.
     */
    public static CheckListFragment_.FragmentBuilder_ builder() {
        return new CheckListFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast: the value is whatever putBean stored under the same class, or null when
        // nothing was stored.
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the id is absent from the inflated layout; the casts assume the
        // layout's widget types match these field types.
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
        order_cancel_btn = ((LinearLayout) hasViews.internalFindViewById(R.id.order_cancel_btn));
        checkTenderBtnText = ((TextView) hasViews.internalFindViewById(R.id.checkTenderBtnText));
        checkOrderBtnText = ((TextView) hasViews.internalFindViewById(R.id.checkOrderBtnText));
        searchbycheckno_btn_text = ((TextView) hasViews.internalFindViewById(R.id.searchbycheckno_btn_text));
        order_cancel_btn_text = ((TextView) hasViews.internalFindViewById(R.id.order_cancel_btn_text));
        radio_searchall = ((RadioButton) hasViews.internalFindViewById(R.id.radio_searchall));
        radio_dinein = ((RadioButton) hasViews.internalFindViewById(R.id.radio_dinein));
        radio_quickserve = ((RadioButton) hasViews.internalFindViewById(R.id.radio_quickserve));
        {
            // The exit button is looked up only to attach its handler and is not kept in a field.
            View view = hasViews.internalFindViewById(R.id.tender_check_exitBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickExit(view);
                    }

                });
            }
        }
        // Each handler is attached only when its view was found, so a layout without one of these
        // ids leaves that action unwired instead of failing.
        if (searchbycheckno_btn!= null) {
            searchbycheckno_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSearchByCheckNo(view);
                }

            });
        }
        if (check_myorder!= null) {
            check_myorder.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickCheckMyOrder(view);
                }

            });
        }
        if (sortchcekno!= null) {
            sortchcekno.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSortCheckNo(view);
                }

            });
        }
        if (sorttablecode!= null) {
            sorttablecode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSortTabCode(view);
                }

            });
        }
        if (checkitemMvLeft!= null) {
            checkitemMvLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickMvLeft(view);
                }

            });
        }
        if (checkitemMvRight!= null) {
            checkitemMvRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickMvRight(view);
                }

            });
        }
        if (checkTenderBtn!= null) {
            checkTenderBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickTenderBtn(view);
                }

            });
        }
        if (checkOrderBtn!= null) {
            checkOrderBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickOrderBtn(view);
                }

            });
        }
        if (order_cancel_btn!= null) {
            order_cancel_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickOrderCancelBtn(view);
                }

            });
        }
        // init() runs last, after all fields are bound and all listeners attached, so the parent's
        // setup can rely on them.
        init();
    }

    @Override
    public void refresh() {
        // The parent's refresh is queued on the main thread with zero delay, so callers on any
        // thread may request it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CheckListFragment_.super.refresh();
            }

        }, 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CheckListFragment_.FragmentBuilder_, CheckListFragment>
    {


        @Override
        public CheckListFragment build() {
            // The subclass is instantiated so the injection and binding above apply, while the
            // declared return type stays the parent class.
            CheckListFragment_ fragment_ = new CheckListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
