/*
 * Wraps the reservation registration dialog fragment with its lifecycle wiring. onCreate installs
 * this instance's view-change notifier and registers the fragment with it. It then reads the _id
 * and mode arguments and fetches the app singleton before the superclass runs. onCreateView keeps
 * the root view, falling back to a fixed layout. onViewCreated fires the notifier, so
 * onViewChanged looks up every widget, attaches click handlers and finally calls init().
 * onDestroyView drops all view references. FragmentBuilder_ creates instances with those arguments
 * already packed into the Bundle.
 */
package com.norretix.pos.table.reservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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

public final class ReservationRegDlgFragment_
    extends ReservationRegDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's _id setter and injectFragmentArguments_, so both sides
     * must use this constant to stay in step.
     */
    public final static String ID_ARG = "_id";
    public final static String MODE_ARG = "mode";
    /**
     * Root view of the fragment; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById relies on that to return null.
     */
    private View contentView_;
    /**
     * Per-instance notifier; onCreate installs it as the current one so that init_ registers this
     * fragment with it rather than with another notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans keyed by class; putting the same class twice replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, which is restored afterwards so
        // that listeners registered later elsewhere do not attach to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so the superclass's onCreate already sees _id, mode and defaultApp
        // set.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // With no content view every lookup yields null, so the fields assigned in onViewChanged
        // become null and its null checks skip listener setup.
        return ((T)(((contentView_) == null)?null:contentView_ .findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view; the fixed layout is inflated only when it
        // returns null, with attachToRoot false so the fragment machinery adds it to the
        // container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.reservation_reg_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Fields are cleared only after super.onDestroyView, so the superclass can still use them
        // there; clearing keeps the destroyed widgets from being held by the fragment.
        super.onDestroyView();
        contentView_ = null;
        titleTxt = null;
        cNameTxt = null;
        cPhoneTxt = null;
        dateTxt = null;
        dateDay = null;
        memoTxt = null;
        dateDayBtn = null;
        adultBtn = null;
        adultPlusBtn = null;
        adultMinusBtn = null;
        childrenBtn = null;
        childrenPlusBtn = null;
        childrenMinusBtn = null;
        wheelChairBtn = null;
        wheelChairPlusBtn = null;
        wheelChairMinusBtn = null;
        highChairBtn = null;
        highChairPlusBtn = null;
        highChairMinusBtn = null;
        okBtn = null;
        clearBtn = null;
        exitBtn = null;
        cName = null;
        cPhone = null;
        memo = null;
        dateHour = null;
        dateMinute = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before super.onCreate; a key missing from the Bundle leaves the
        // matching field at its current value.
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier calls onViewChanged on the listener registered in init_, which is this
        // fragment, passing this as HasViews so lookups go through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Example: builder()._id("A").mode(2).build() stores "_id"="A" and "mode"=2 in the Bundle, and
     * onCreate then sets _id to "A" and mode to 2.
     */
    public static ReservationRegDlgFragment_.FragmentBuilder_ builder() {
        return new ReservationRegDlgFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class never put; the unchecked cast trusts that putBean stored a
        // value of the matching type.
        return ((T)(beans_.get(beanClass)));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is absent from the inflated view, and casting null is
        // allowed, so a missing widget just leaves its field null.
        titleTxt = ((TextView) hasViews.internalFindViewById(R.id.titleTxt));
        cNameTxt = ((TextView) hasViews.internalFindViewById(R.id.cNameTxt));
        cPhoneTxt = ((TextView) hasViews.internalFindViewById(R.id.cPhoneTxt));
        dateTxt = ((TextView) hasViews.internalFindViewById(R.id.dateTxt));
        dateDay = ((TextView) hasViews.internalFindViewById(R.id.dateDay));
        memoTxt = ((TextView) hasViews.internalFindViewById(R.id.memoTxt));
        dateDayBtn = ((Button) hasViews.internalFindViewById(R.id.dateDayBtn));
        adultBtn = ((Button) hasViews.internalFindViewById(R.id.adultBtn));
        adultPlusBtn = ((Button) hasViews.internalFindViewById(R.id.adultPlusBtn));
        adultMinusBtn = ((Button) hasViews.internalFindViewById(R.id.adultMinusBtn));
        childrenBtn = ((Button) hasViews.internalFindViewById(R.id.childrenBtn));
        childrenPlusBtn = ((Button) hasViews.internalFindViewById(R.id.childrenPlusBtn));
        childrenMinusBtn = ((Button) hasViews.internalFindViewById(R.id.childrenMinusBtn));
        wheelChairBtn = ((Button) hasViews.internalFindViewById(R.id.wheelChairBtn));
        wheelChairPlusBtn = ((Button) hasViews.internalFindViewById(R.id.wheelChairPlusBtn));
        wheelChairMinusBtn = ((Button) hasViews.internalFindViewById(R.id.wheelChairMinusBtn));
        highChairBtn = ((Button) hasViews.internalFindViewById(R.id.highChairBtn));
        highChairPlusBtn = ((Button) hasViews.internalFindViewById(R.id.highChairPlusBtn));
        highChairMinusBtn = ((Button) hasViews.internalFindViewById(R.id.highChairMinusBtn));
        okBtn = ((Button) hasViews.internalFindViewById(R.id.okBtn));
        clearBtn = ((Button) hasViews.internalFindViewById(R.id.clearBtn));
        exitBtn = ((Button) hasViews.internalFindViewById(R.id.exitBtn));
        cName = ((EditText) hasViews.internalFindViewById(R.id.cName));
        cPhone = ((EditText) hasViews.internalFindViewById(R.id.cPhone));
        memo = ((EditText) hasViews.internalFindViewById(R.id.memo));
        dateHour = ((Spinner) hasViews.internalFindViewById(R.id.dateHour));
        dateMinute = ((Spinner) hasViews.internalFindViewById(R.id.dateMinute));
        // The adult, children, wheelChair and highChair buttons all call the same
        // onClickResetButton with the clicked view, so that handler must tell them apart by the
        // view it receives.
        if (adultBtn!= null) {
            adultBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickResetButton(view);
                }

            }
            );
        }
        if (childrenBtn!= null) {
            childrenBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickResetButton(view);
                }

            }
            );
        }
        if (wheelChairBtn!= null) {
            wheelChairBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickResetButton(view);
                }

            }
            );
        }
        if (highChairBtn!= null) {
            highChairBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickResetButton(view);
                }

            }
            );
        }
        // The four plus buttons likewise share onClickPlusButton and are told apart only by the
        // view passed in.
        if (adultPlusBtn!= null) {
            adultPlusBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickPlusButton(view);
                }

            }
            );
        }
        if (childrenPlusBtn!= null) {
            childrenPlusBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickPlusButton(view);
                }

            }
            );
        }
        if (wheelChairPlusBtn!= null) {
            wheelChairPlusBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickPlusButton(view);
                }

            }
            );
        }
        if (highChairPlusBtn!= null) {
            highChairPlusBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickPlusButton(view);
                }

            }
            );
        }
        // The four minus buttons share onClickMinusButton in the same way.
        if (adultMinusBtn!= null) {
            adultMinusBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickMinusButton(view);
                }

            }
            );
        }
        if (childrenMinusBtn!= null) {
            childrenMinusBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickMinusButton(view);
                }

            }
            );
        }
        if (wheelChairMinusBtn!= null) {
            wheelChairMinusBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickMinusButton(view);
                }

            }
            );
        }
        if (highChairMinusBtn!= null) {
            highChairMinusBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickMinusButton(view);
                }

            }
            );
        }
        // Unlike the count buttons, these handlers take no view argument, because each button has
        // its own method.
        if (dateDayBtn!= null) {
            dateDayBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickDateDayBtn();
                }

            }
            );
        }
        if (okBtn!= null) {
            okBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickOkBtn();
                }

            }
            );
        }
        if (clearBtn!= null) {
            clearBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickClearBtn();
                }

            }
            );
        }
        if (exitBtn!= null) {
            exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReservationRegDlgFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        // init() runs last, after every widget field is assigned and every listener attached, so
        // it may use any of them; it runs again each time the view is recreated.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // getArguments is null when no Bundle was set, for example when the fragment is created
        // without the builder; then no field is touched.
        if (args_!= null) {
            if (args_.containsKey(ID_ARG)) {
                _id = args_.getString(ID_ARG);
            }
            if (args_.containsKey(MODE_ARG)) {
                // Read with getInt to match the putInt in the builder's mode setter.
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    /**
     * Fluent builder: each setter writes into the inherited args Bundle and returns the builder,
     * and build attaches that Bundle to a new fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ReservationRegDlgFragment_.FragmentBuilder_, ReservationRegDlgFragment>
    {


        @Override
        public ReservationRegDlgFragment build() {
            ReservationRegDlgFragment_ fragment_ = new ReservationRegDlgFragment_();
            // Arguments are set before the fragment is added, so injectFragmentArguments_ finds
            // them when onCreate runs.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the id under ID_ARG; calling it again overwrites the earlier value.
         */
        public ReservationRegDlgFragment_.FragmentBuilder_ _id(String _id) {
            args.putString(ID_ARG, _id);
            return this;
        }

        /**
         * Stores the mode under MODE_ARG as an int; a later call overwrites it.
         */
        public ReservationRegDlgFragment_.FragmentBuilder_ mode(int mode) {
            args.putInt(MODE_ARG, mode);
            return this;
        }
    }

}
