/*
 * Extends CashboardFragment and fills in its views, arguments and app reference at fixed points of
 * the fragment lifecycle. onCreate swaps in this fragment's own notifier, registers the fragment
 * as a listener, reads the balanceValue argument and sets defaultApp, all before the superclass
 * onCreate runs. onCreateView keeps the root view, and onViewCreated fires the notifier, which
 * calls onViewChanged. onViewChanged looks up the two text views and the buttons by id, sends
 * every button click to cashboardBtnOnClick and then calls init(). onDestroyView drops those
 * references, and FragmentBuilder_ creates instances with the balance string in the arguments
 * bundle.
 */
package com.norretix.pos.cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashboardFragment_
    extends CashboardFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key written by FragmentBuilder_.balanceValue and read by injectFragmentArguments_;
     * both sides must use this same key or the argument is silently ignored.
     */
    public final static String BALANCE_VALUE_ARG = "balanceValue";
    /**
     * Root of the current view hierarchy. It is set in onCreateView and cleared in onDestroyView,
     * and while it is null internalFindViewById returns null for every id.
     */
    private View contentView_;
    /**
     * Per-instance notifier that receives the listener registered during onCreate; it is fired
     * from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean map keyed by class, holding one value per class; a later putBean for the same class
     * replaces the earlier value.
     */
    private final Map<Class<?> , Object> beans_= new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this fragment's notifier as the current one and returns the old
        // one, so the registration inside init_ lands here. init_ runs before super.onCreate so
        // that balanceValue and defaultApp are already set when the superclass code runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier, so registrations made later by other components do not
        // end up on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists yet or the id is not in the hierarchy. The cast is
        // unchecked, so a wrong view type fails only where the caller assigns it, as in the
        // TextView and Button casts in onViewChanged.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view; the cashboard layout is inflated
        // only if it returns null. Inflating with attachToRoot false leaves attaching the returned
        // view to the fragment framework.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.cashboard_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing every view field lets the destroyed hierarchy be released while the fragment
        // instance itself lives on, for example on the back stack. The next onCreateView and
        // onViewCreated rebind all of them.
        super.onDestroyView();
        contentView_ = null;
        cashboard_balance = null;
        cashboard_received = null;
        cashboard_numpad_1_btn = null;
        cashboard_numpad_2_btn = null;
        cashboard_numpad_3_btn = null;
        cashboard_numpad_4_btn = null;
        cashboard_numpad_5_btn = null;
        cashboard_numpad_6_btn = null;
        cashboard_numpad_7_btn = null;
        cashboard_numpad_8_btn = null;
        cashboard_numpad_9_btn = null;
        cashboard_numpad_0_btn = null;
        cashboard_numpad_00_btn = null;
        cashboard_numpad_cls_btn = null;
        cashboard_numpad_ok_btn = null;
        cashboard_skey_balance_value_btn = null;
        cashboard_skey_20_btn = null;
        cashboard_skey_50_btn = null;
        cashboard_skey_100_btn = null;
        cashboard_cashunit_001_btn = null;
        cashboard_cashunit_005_btn = null;
        cashboard_cashunit_010_btn = null;
        cashboard_cashunit_025_btn = null;
        cashboard_cashunit_1_btn = null;
        cashboard_cashunit_5_btn = null;
        cashboard_cashunit_10_btn = null;
        cashboard_cashunit_20_btn = null;
        cashboard_cashunit_50_btn = null;
        cashboard_cashunit_100_btn = null;
    }

    /**
     * Runs on every onCreate, including recreation, so the argument and defaultApp are set again
     * each time; savedInstanceState is not used here.
     */
    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is onViewChangedNotifier_ because
        // onCreate swapped it in just before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Assigns defaultApp from DefaultApp_.getInstance() before the superclass onCreate can
        // read it.
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass runs first, then the notifier calls onViewChanged with this fragment as
        // the HasViews source, so lookups go through internalFindViewById against the view stored
        // in onCreateView.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use: CashboardFragment_.builder().balanceValue("12.50").build() returns a fragment
     * whose arguments hold "12.50" under BALANCE_VALUE_ARG.
     */
    public static CashboardFragment_.FragmentBuilder_ builder() {
        return new CashboardFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        // Unchecked cast; returns null when nothing has been put for the class.
        return ((T) beans_ .get(clazz));
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches contentView_; an id missing from the layout leaves the field null,
        // and the null checks below skip that button.
        cashboard_balance = ((TextView) hasViews.internalFindViewById(R.id.cashboard_balance));
        cashboard_received = ((TextView) hasViews.internalFindViewById(R.id.cashboard_received));
        cashboard_numpad_1_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_1_btn));
        cashboard_numpad_2_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_2_btn));
        cashboard_numpad_3_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_3_btn));
        cashboard_numpad_4_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_4_btn));
        cashboard_numpad_5_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_5_btn));
        cashboard_numpad_6_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_6_btn));
        cashboard_numpad_7_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_7_btn));
        cashboard_numpad_8_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_8_btn));
        cashboard_numpad_9_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_9_btn));
        cashboard_numpad_0_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_0_btn));
        cashboard_numpad_00_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_00_btn));
        cashboard_numpad_cls_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_cls_btn));
        cashboard_numpad_ok_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_numpad_ok_btn));
        cashboard_skey_balance_value_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_skey_balance_value_btn));
        cashboard_skey_20_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_skey_20_btn));
        cashboard_skey_50_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_skey_50_btn));
        cashboard_skey_100_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_skey_100_btn));
        cashboard_cashunit_001_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_cashunit_001_btn));
        cashboard_cashunit_005_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_cashunit_005_btn));
        cashboard_cashunit_010_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_cashunit_010_btn));
        cashboard_cashunit_025_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_cashunit_025_btn));
        cashboard_cashunit_1_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_cashunit_1_btn));
        cashboard_cashunit_5_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_cashunit_5_btn));
        cashboard_cashunit_10_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_cashunit_10_btn));
        cashboard_cashunit_20_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_cashunit_20_btn));
        cashboard_cashunit_50_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_cashunit_50_btn));
        cashboard_cashunit_100_btn = ((Button) hasViews.internalFindViewById(R.id.cashboard_cashunit_100_btn));
        // Every button gets its own listener, and all of them forward the clicked view to
        // cashboardBtnOnClick. That one handler must therefore tell the buttons apart from the
        // view it receives. A listener is set only when the lookup found the button, so a layout
        // without one of these ids does not crash.
        if (cashboard_numpad_1_btn!= null) {
            cashboard_numpad_1_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_2_btn!= null) {
            cashboard_numpad_2_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_3_btn!= null) {
            cashboard_numpad_3_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_4_btn!= null) {
            cashboard_numpad_4_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_5_btn!= null) {
            cashboard_numpad_5_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_6_btn!= null) {
            cashboard_numpad_6_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_7_btn!= null) {
            cashboard_numpad_7_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_8_btn!= null) {
            cashboard_numpad_8_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_9_btn!= null) {
            cashboard_numpad_9_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_0_btn!= null) {
            cashboard_numpad_0_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_00_btn!= null) {
            cashboard_numpad_00_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        // The clear and ok keys go to the same handler as the digit keys; no key has a separate
        // path here.
        if (cashboard_numpad_cls_btn!= null) {
            cashboard_numpad_cls_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_numpad_ok_btn!= null) {
            cashboard_numpad_ok_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        // The shortcut keys and cash-unit keys below follow the same pattern as the numpad keys:
        // null check, then forward to cashboardBtnOnClick.
        if (cashboard_skey_balance_value_btn!= null) {
            cashboard_skey_balance_value_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_skey_20_btn!= null) {
            cashboard_skey_20_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_skey_50_btn!= null) {
            cashboard_skey_50_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_skey_100_btn!= null) {
            cashboard_skey_100_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_cashunit_001_btn!= null) {
            cashboard_cashunit_001_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_cashunit_005_btn!= null) {
            cashboard_cashunit_005_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_cashunit_010_btn!= null) {
            cashboard_cashunit_010_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_cashunit_025_btn!= null) {
            cashboard_cashunit_025_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_cashunit_1_btn!= null) {
            cashboard_cashunit_1_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_cashunit_5_btn!= null) {
            cashboard_cashunit_5_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_cashunit_10_btn!= null) {
            cashboard_cashunit_10_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_cashunit_20_btn!= null) {
            cashboard_cashunit_20_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_cashunit_50_btn!= null) {
            cashboard_cashunit_50_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (cashboard_cashunit_100_btn!= null) {
            cashboard_cashunit_100_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    cashboardBtnOnClick(view);
                }

            }
            );
        }
        // Called last, after every view field is bound and every listener is set, so init can use
        // the views. It runs again each time the view is recreated.
        init();
    }

    private void injectFragmentArguments_() {
        // When the bundle is null or lacks the key, balanceValue keeps whatever value it already
        // had. A key stored with a null value does overwrite it with null.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(BALANCE_VALUE_ARG)) {
                balanceValue = args_.getString(BALANCE_VALUE_ARG);
            }
        }
    }

    /**
     * Collects arguments in the args bundle inherited from FragmentBuilder and returns itself from
     * each setter, so calls can be chained before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CashboardFragment>
    {


        @Override
        public CashboardFragment build() {
            // Creates this subclass rather than CashboardFragment, so the lifecycle wiring above
            // applies. It hands over the bundle built so far, and the fragment reads it back in
            // onCreate through injectFragmentArguments_.
            CashboardFragment_ fragment_ = new CashboardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CashboardFragment_.FragmentBuilder_ balanceValue(String balanceValue) {
            // Calling this twice keeps only the last string, since putString overwrites the same
            // key.
            args.putString(BALANCE_VALUE_ARG, balanceValue);
            return this;
        }

    }

}
