/*
 * Wraps AddressNumberSearch so its view fields and numeric keypad are set up without manual
 * lookups. During onCreate it temporarily installs its own notifier, so that init_ registers this
 * fragment as a view listener and fills in the app and CommonUtil singletons. onCreateView keeps
 * the base class's view if there is one; otherwise it inflates address_number_dlg_fragment. Once
 * the view exists, onViewCreated fires the notifier, which calls onViewChanged. That method binds
 * every field and routes all fourteen keypad buttons to onClickNumPad and the exit button to
 * onClickExitBtn. It then calls init(). onDestroyView clears the same fields again.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressNumberSearch_
    extends AddressNumberSearch
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView. It is null before the view is created and after
     * onDestroyView, and internalFindViewById relies on that null to return null instead of
     * searching a stale hierarchy.
     */
    private View contentView_;
    /**
     * Collects the listeners registered while onCreate has it installed as the current notifier.
     * Here that is only this fragment, and it is told to bind views once onViewCreated runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean store keyed by class. putBean with a class already present replaces the
     * earlier bean, and getBean returns null for a class never stored.
     */
    private final java.util.Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back whatever notifier was current, so the registration inside
        // init_ lands in this fragment's notifier. Restoring the previous one afterwards keeps
        // other objects created later from registering here. init_ runs before super.onCreate so
        // the singletons are already set when the base class's onCreate code runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails with ClassCastException
     * where the caller assigns the result, not here.
     */
    public<T extends android.view.View >T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // A non-null view from the base class wins; the layout is inflated only as a fallback.
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.address_number_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The fields are cleared after super.onDestroyView, so the base class can still use them
        // there. Nulling them lets the dropped view hierarchy be released while the fragment
        // object itself may live on.
        super.onDestroyView();
        contentView_ = null;
        deliveryAddressExitBtn = null;
        numPadLayout = null;
        addressNum = null;
        numberName = null;
        addressNumberImage = null;
        numpad_1_btn = null;
        numpad_2_btn = null;
        numpad_3_btn = null;
        numpad_4_btn = null;
        numpad_5_btn = null;
        numpad_6_btn = null;
        numpad_7_btn = null;
        numpad_8_btn = null;
        numpad_9_btn = null;
        numpad_0_btn = null;
        numpad_010_btn = null;
        numpad_clear_btn = null;
        numpad_ok_btn = null;
        numpad_bs_btn = null;
        address_Number_titlebar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both fields receive the same singleton instance.
        _defaultApp = DefaultApp_.getInstance();
        defaultApp = DefaultApp_.getInstance();
        // getActivity() is read during onCreate, when the fragment is already attached, so
        // CommonUtil is built against the hosting activity.
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the base class's onViewCreated has run. notifyViewChanged calls
        // back onViewChanged with this fragment as the HasViews, so lookups go through
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Callers create instances through the builder so the arguments bundle reaches this subclass
     * rather than the plain base class.
     */
    public static AddressNumberSearch_.FragmentBuilder_ builder() {
        return new AddressNumberSearch_.FragmentBuilder_();
    }

    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is absent from the layout, and the cast throws if
        // the view there has a different type. Every field is reassigned on each view creation, so
        // the values never come from an earlier view.
        deliveryAddressExitBtn = ((Button) hasViews.internalFindViewById(R.id.deliveryAddressExitBtn));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        addressNum = ((TextView) hasViews.internalFindViewById(R.id.addressNum));
        numberName = ((TextView) hasViews.internalFindViewById(R.id.numberName));
        addressNumberImage = ((ImageView) hasViews.internalFindViewById(R.id.addressNumberImage));
        numpad_1_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_1_btn));
        numpad_2_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_2_btn));
        numpad_3_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_3_btn));
        numpad_4_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_4_btn));
        numpad_5_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_5_btn));
        numpad_6_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_6_btn));
        numpad_7_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_7_btn));
        numpad_8_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_8_btn));
        numpad_9_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_9_btn));
        numpad_0_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_0_btn));
        numpad_010_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_010_btn));
        numpad_clear_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_clear_btn));
        numpad_ok_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_ok_btn));
        numpad_bs_btn = ((Button) hasViews.internalFindViewById(R.id.numpad_bs_btn));
        // The title bar is stored as a plain View with no cast, so any view type under that id is
        // accepted.
        address_Number_titlebar = hasViews.internalFindViewById(R.id.address_Number_titlebar);
        {
            // One local variable is reused for every keypad lookup. Each button gets its own
            // listener, but all of them pass the clicked view to the single onClickNumPad handler.
            // A missing id leaves that button without a listener instead of failing.
            View view = hasViews.internalFindViewById(R.id.numpad_1_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_2_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_3_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_4_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_5_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_6_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_7_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_8_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_9_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_0_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_010_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_clear_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_ok_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
            view = hasViews.internalFindViewById(R.id.numpad_bs_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        AddressNumberSearch_.this.onClickNumPad(view);
                    }

                }
                );
            }
        }
        // The exit listener uses the already-bound field instead of a second lookup. It calls
        // onClickExitBtn with no view argument.
        View view = deliveryAddressExitBtn;
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    AddressNumberSearch_.this.onClickExitBtn();
                }

            }
            );
        }
        // init() comes last, after every field is bound and every listener is attached, so it may
        // use any of these views.
        init();
    }

    /**
     * build() is declared to return the base type, but the object it creates is this subclass, so
     * the lifecycle overrides above still run.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<AddressNumberSearch_.FragmentBuilder_, AddressNumberSearch>
    {


        @Override
        public AddressNumberSearch build() {
            AddressNumberSearch_ fragment_ = new AddressNumberSearch_();
            // args is the bundle collected by the inherited builder methods. It is set here,
            // before the fragment is attached, which setArguments requires.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
