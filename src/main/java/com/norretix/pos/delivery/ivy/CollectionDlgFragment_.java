/*
 * Wraps CollectionDlgFragment so its views and click handlers are set up without manual lookups.
 * In onCreate it temporarily installs its own notifier so that init_ registers this fragment and
 * fills defaultApp and _commonUtil. Because the base onCreateView always returns null, this class
 * inflates collection_dlg_fragment every time. When the view is created, onViewChanged binds the
 * fields and connects five controls: exit to onClickExitBtn, save to onclickOnCollecsion,
 * select-all to onClickAllSelectBtn, and the up and down arrows to the list scroll methods. It
 * then calls init(). onDestroyView clears the stored view fields.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollectionDlgFragment_
    extends CollectionDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final java.util.Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only this fragment registers
        // with onViewChangedNotifier_. init_ runs first so defaultApp is set before the base code
        // could need it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends android.view.View >T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // The base class's onCreateView returns null, so the layout is inflated here on every
        // call, unattached, for the fragment manager to add.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.collection_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view fields are cleared after the base teardown. The list view is released too, so
        // any call that reaches refresh after this throws, and refresh only logs that error.
        super.onDestroyView();
        contentView_ = null;
        collectionexit = null;
        collectionListViwe = null;
        collectioncheck = null;
        datecheck = null;
        addresscheck = null;
        numbercheck = null;
        deliveryCollection_title = null;
        selectAll = null;
        allSelectBtn = null;
        collection_titlebar = null;
        menuItemMvLeftBg = null;
        menuItemMvRightBg = null;
        collection_title_hearer = null;
        collectionSaveBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // refresh reads defaultApp.deliveryBL, so this assignment has to happen before init() runs
        // at the end of onViewChanged.
        defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CollectionDlgFragment_.FragmentBuilder_ builder() {
        return new CollectionDlgFragment_.FragmentBuilder_();
    }

    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        collectionexit = ((Button) hasViews.internalFindViewById(R.id.collectionexit));
        collectionListViwe = ((ListView) hasViews.internalFindViewById(R.id.collectionListViwe));
        collectioncheck = ((TextView) hasViews.internalFindViewById(R.id.collectioncheck));
        datecheck = ((TextView) hasViews.internalFindViewById(R.id.datecheck));
        addresscheck = ((TextView) hasViews.internalFindViewById(R.id.addresscheck));
        numbercheck = ((TextView) hasViews.internalFindViewById(R.id.numbercheck));
        deliveryCollection_title = ((TextView) hasViews.internalFindViewById(R.id.deliveryCollection_title));
        selectAll = ((TextView) hasViews.internalFindViewById(R.id.selectAll));
        allSelectBtn = hasViews.internalFindViewById(R.id.allSelectBtn);
        collection_titlebar = hasViews.internalFindViewById(R.id.collection_titlebar);
        menuItemMvLeftBg = hasViews.internalFindViewById(R.id.menuItemMvLeftBg);
        menuItemMvRightBg = hasViews.internalFindViewById(R.id.menuItemMvRightBg);
        collection_title_hearer = hasViews.internalFindViewById(R.id.collection_title_hearer);
        collectionSaveBtn = ((Button) hasViews.internalFindViewById(R.id.collectionSaveBtn));
        // The arrow views are kept only as locals because nothing needs them except their click
        // listeners.
        View view_listUp = hasViews.internalFindViewById(R.id.listUp);
        View view_listDown = hasViews.internalFindViewById(R.id.listDown);
        // A missing view simply gets no listener. The base methods assume their own fields are
        // bound, so a layout without deliveryCollection_title makes init throw a
        // NullPointerException.
        View view = collectionexit;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    CollectionDlgFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        view = collectionSaveBtn;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    CollectionDlgFragment_.this.onclickOnCollecsion();
                }

            }
            );
        }
        view = allSelectBtn;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    CollectionDlgFragment_.this.onClickAllSelectBtn();
                }

            }
            );
        }
        view = view_listUp;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    CollectionDlgFragment_.this.onClickListUPItem();
                }

            }
            );
        }
        view = view_listDown;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    CollectionDlgFragment_.this.onClickListDownItem();
                }

            }
            );
        }
        // init() runs after binding, so initLang and refresh find the title, labels and list view
        // already set.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CollectionDlgFragment_.FragmentBuilder_, CollectionDlgFragment>
    {


        @Override
        public CollectionDlgFragment build() {
            // The builder returns this subclass, typed as the base, with the collected arguments
            // bundle attached before use.
            CollectionDlgFragment_ fragment_ = new CollectionDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
