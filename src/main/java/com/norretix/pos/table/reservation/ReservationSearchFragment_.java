/*
 * Binds the reservation search screen to its layout and forwards widget events to the superclass
 * handlers, using the AndroidAnnotations view-notification API. During onCreate the fragment
 * registers itself with its own OnViewChangedNotifier and copies the "mode" argument into the
 * inherited field. Once the view exists, onViewCreated fires that notifier, which calls
 * onViewChanged to look up the widgets, attach click and long-click listeners, and finally run
 * init(). The root view in contentView_ is the shared state: onCreateView sets it, view lookups
 * read it, and onDestroyView clears it along with every widget field. builder() creates an
 * instance with its arguments already set.
 */
package com.norretix.pos.table.reservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ReservationSearchFragment_
    extends ReservationSearchFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key under which the builder stores the integer mode and injectFragmentArguments_
     * reads it back; both sides must use this same string.
     */
    public final static String MODE_ARG = "mode";
    /**
     * Per-instance notifier. Only listeners registered while it was the current notifier (inside
     * onCreate) are called when onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned from onCreateView. It is null before that and again after onDestroyView,
     * which makes internalFindViewById return null.
     */
    private View contentView_;
    /**
     * Store for the BeanHolder interface, keyed by class, so each class maps to at most one
     * object.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the one it replaced. This
        // makes the registration in init_ land on this fragment's own notifier rather than on
        // whichever one was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and defaultApp are set before super.onCreate, so the superclass already sees
        // mode and defaultApp there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that later registrations elsewhere are not attached to
        // this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        View view = this.contentView_;
        // Before onCreateView or after onDestroyView there is no root to search, so lookups yield
        // null instead of throwing.
        if (view == null) {
            return null;
        }
        // Unchecked cast to the caller's expected type; a wrong type surfaces as a
        // ClassCastException at the caller's assignment.
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins; the default layout is inflated only when it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.reservation_search_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the superclass tears down, the root and every widget reference are dropped so the
        // fragment does not keep the destroyed view tree alive. onViewChanged assigns them again
        // when a new view is created.
        contentView_ = null;
        newBtn = null;
        editBtn = null;
        checkinBtn = null;
        deleteBtn = null;
        cancelBtn = null;
        upBtn = null;
        downBtn = null;
        phoneBtn = null;
        nameBtn = null;
        reservationRg = null;
        reservationTab = null;
        waitTab = null;
        sDateBtn = null;
        eDateBtn = null;
        sDateTxt = null;
        eDateTxt = null;
        reservationSearchLabel = null;
        stateRg = null;
        stateR1 = null;
        stateR2 = null;
        stateR3 = null;
        statusTv = null;
        dateTv = null;
        timeTv = null;
        reservationsListView = null;
        waitListView = null;
        reservationFrm1 = null;
        reservationFrm2 = null;
        reservationListFrm = null;
        waitListFrm = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier made current in onCreate; calling init_ outside that window
        // would register on a different notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The shared application instance is fetched again on every onCreate.
        defaultApp = (DefaultApp_.getInstance());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, so lookups go through the
        // contentView_ set just before in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Example: builder().mode(1).build() returns a new fragment whose arguments hold mode=1, which
     * onCreate then copies into the mode field.
     */
    public static ReservationSearchFragment_ .FragmentBuilder_ builder() {
        return new ReservationSearchFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "SuspiciousMethodCalls"
    })
    public<T extends Object >T getBean(Class<T> beanClass) {
        // Returns null when nothing was stored for beanClass. The cast is unchecked and relies on
        // putBean's pairing of class and bean.
        return ((T) beans_.get(beanClass));
    }

    public<T extends Object >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each field gets whatever the lookup returns, so an id missing from the layout leaves
        // that field null rather than failing here.
        newBtn = ((Button) hasViews.internalFindViewById(R.id.newBtn));
        editBtn = ((Button) hasViews.internalFindViewById(R.id.editBtn));
        checkinBtn = ((Button) hasViews.internalFindViewById(R.id.checkinBtn));
        deleteBtn = ((Button) hasViews.internalFindViewById(R.id.deleteBtn));
        cancelBtn = ((Button) hasViews.internalFindViewById(R.id.cancelBtn));
        upBtn = ((Button) hasViews.internalFindViewById(R.id.upBtn));
        downBtn = ((Button) hasViews.internalFindViewById(R.id.downBtn));
        phoneBtn = ((Button) hasViews.internalFindViewById(R.id.phoneBtn));
        nameBtn = ((Button) hasViews.internalFindViewById(R.id.nameBtn));
        reservationRg = ((RadioGroup) hasViews.internalFindViewById(R.id.reservationRg));
        reservationTab = ((RadioButton) hasViews.internalFindViewById(R.id.reservationTab));
        waitTab = ((RadioButton) hasViews.internalFindViewById(R.id.waitTab));
        sDateBtn = ((Button) hasViews.internalFindViewById(R.id.sDateBtn));
        eDateBtn = ((Button) hasViews.internalFindViewById(R.id.eDateBtn));
        sDateTxt = ((TextView) hasViews.internalFindViewById(R.id.sDateTxt));
        eDateTxt = ((TextView) hasViews.internalFindViewById(R.id.eDateTxt));
        reservationSearchLabel = ((TextView) hasViews.internalFindViewById(R.id.reservationSearchLabel));
        stateRg = ((RadioGroup) hasViews.internalFindViewById(R.id.stateRg));
        stateR1 = ((RadioButton) hasViews.internalFindViewById(R.id.stateR1));
        stateR2 = ((RadioButton) hasViews.internalFindViewById(R.id.stateR2));
        stateR3 = ((RadioButton) hasViews.internalFindViewById(R.id.stateR3));
        statusTv = ((TextView) hasViews.internalFindViewById(R.id.statusTv));
        dateTv = ((TextView) hasViews.internalFindViewById(R.id.dateTv));
        timeTv = ((TextView) hasViews.internalFindViewById(R.id.timeTv));
        reservationsListView = ((ListView) hasViews.internalFindViewById(R.id.reservationsListView));
        waitListView = ((ListView) hasViews.internalFindViewById(R.id.waitListView));
        reservationFrm1 = ((ViewGroup) hasViews.internalFindViewById(R.id.reservationFrm1));
        reservationFrm2 = ((ViewGroup) hasViews.internalFindViewById(R.id.reservationFrm2));
        reservationListFrm = ((ViewGroup) hasViews.internalFindViewById(R.id.reservationListFrm));
        waitListFrm = ((ViewGroup) hasViews.internalFindViewById(R.id.waitListFrm));
        // The search and exit buttons are held only in locals for wiring their listeners; no
        // fields keep them.
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        {
            // Each block looks the view up again and attaches a listener only when it exists, so a
            // layout without that id simply has no handler.
            View view = hasViews.internalFindViewById(R.id.reservationTab);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickReservationTab();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.waitTab);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickWaitTab();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.newBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickNewBtn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.editBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickEditBtn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.phoneBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickPhoneBtn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.sDateBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickSDateBtn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.eDateBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickEDateBtn();
                    }

                }
                );
            }
        }
        if (view_searchBtn != null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSearchBtn();
                }

            }
            );
        }
        {
            View view = hasViews.internalFindViewById(R.id.checkinBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickCheckinBtn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.cancelBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickCancelBtn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.deleteBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickDeleteBtn();
                    }

                }
                );
            }
        }
        if (view_exitBtn != null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickExitBtn();
                }

            }
            );
        }
        {
            View view = hasViews.internalFindViewById(R.id.sDateTxt);
            if (view!= null) {
                // Long presses on the date texts call their own handlers, separate from the date
                // buttons' click handlers.
                view.setOnLongClickListener(new View.OnLongClickListener() {


                    @Override
                    public boolean onLongClick(View view) {
                        onLongClickSDateTxt();
                        // Returning true marks the long press as consumed, so Android does not
                        // also deliver a click for the same touch.
                        return true;
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.eDateTxt);
            if (view!= null) {
                view.setOnLongClickListener(new View.OnLongClickListener() {


                    @Override
                    public boolean onLongClick(View view) {
                        onLongClickEDateTxt();
                        return true;
                    }

                }
                );
            }
        }
        // Runs last, after every widget field is assigned and every listener attached, so init()
        // can use the views.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments or no mode key, mode keeps whatever value it already had.
        if (args_ != null) {
            if (args_.containsKey(MODE_ARG)) {
                mode = args_.getInt(MODE_ARG);
            }
        }
    }

    /**
     * Fluent builder. args is the Bundle inherited from FragmentBuilder, and each setter writes
     * into it and returns this for chaining.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ReservationSearchFragment_ .FragmentBuilder_, ReservationSearchFragment>
    {


        @Override
        public ReservationSearchFragment build() {
            // Creates the concrete subclass so the fragment gets the binding behaviour above, even
            // though the declared return type is the superclass.
            ReservationSearchFragment_ fragment_ = new ReservationSearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ReservationSearchFragment_ .FragmentBuilder_ mode(int mode) {
            // Stored under MODE_ARG, the same key that injectFragmentArguments_ reads.
            args.putInt(MODE_ARG, mode);
            return this;
        }

    }

}
