/*
 * Extends ChangeCustomerNumberDlgFragment to supply its beans, look up its views and attach click
 * handlers as the fragment lifecycle runs. onCreate makes this instance's notifier the current one
 * while init_ registers the fragment as a listener and fetches the DefaultApp and CommonUtil
 * instances, then restores the previous notifier. onCreateView keeps the parent's view or inflates
 * the layout. onViewCreated then fires the notifier, which calls onViewChanged to bind the fields
 * through internalFindViewById, send every numpad key to onClickNumPad and the exit button to
 * onClickExitBtn, and finally call init(). onDestroyView drops the stored view and widget
 * references, and instances come from FragmentBuilder_.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangeCustomerNumberDlgFragment_
    extends ChangeCustomerNumberDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; internalFindViewById searches only this view, and
     * onDestroyView sets it back to null.
     */
    private View contentView_;
    /**
     * Listeners registered in init_ attach to this notifier because onCreate makes it the current
     * one for that span.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean, keyed by class, so a second putBean for the same class replaces
     * the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener targets whichever notifier is current, so the swap routes
        // this fragment's registration here; the returned notifier is restored after
        // super.onCreate so outer code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so defaultApp and commonUtil are already assigned when the
        // parent's onCreate code executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may build its own view; only when it returns null is the layout inflated,
        // with attachToRoot false because the fragment manager adds the view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.change_customer_number_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the destroyed view hierarchy be released while the fragment instance
        // lives on; onViewChanged reassigns them when a new view is created.
        contentView_ = null;
        customerNumber = null;
        seat_numpad_1_btn = null;
        seat_numpad_2_btn = null;
        seat_numpad_3_btn = null;
        seat_numpad_4_btn = null;
        seat_numpad_5_btn = null;
        seat_numpad_6_btn = null;
        seat_numpad_7_btn = null;
        seat_numpad_8_btn = null;
        seat_numpad_9_btn = null;
        seat_numpad_0_btn = null;
        seat_numpad_clear_btn = null;
        seat_numpad_ok_btn = null;
        seat_numpad_close_btn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The current notifier at this point is onViewChangedNotifier_, set by onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // Called from onCreate, after the fragment is attached, so getActivity() refers to its
        // host activity.
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when contentView_ is already set, so the lookups in
        // onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Returns null before the view exists or after onDestroyView; the cast is unchecked, so a
     * wrong T only fails with ClassCastException where the caller stores the result.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    /**
     * Returns null for any class that was never put.
     */
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Each lookup returns null when the id is absent from the layout or no view exists, and a
     * listener is attached only to views that were found.
     */
    public void onViewChanged(HasViews hasViews) {
        customerNumber = ((TextView) hasViews.internalFindViewById(R.id.customerNumber));
        seat_numpad_1_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_1_btn));
        seat_numpad_2_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_2_btn));
        seat_numpad_3_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_3_btn));
        seat_numpad_4_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_4_btn));
        seat_numpad_5_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_5_btn));
        seat_numpad_6_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_6_btn));
        seat_numpad_7_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_7_btn));
        seat_numpad_8_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_8_btn));
        seat_numpad_9_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_9_btn));
        seat_numpad_0_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_0_btn));
        seat_numpad_clear_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_clear_btn));
        seat_numpad_ok_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_ok_btn));
        seat_numpad_close_btn = ((Button) hasViews.internalFindViewById(R.id.seat_numpad_close_btn));
        // These two views are held only in locals, since no field stores them; they are used just
        // to attach listeners.
        View view_seat_numpad_00_btn = hasViews.internalFindViewById(R.id.seat_numpad_00_btn);
        View view_discountExitBtn = hasViews.internalFindViewById(R.id.discountExitBtn);
        if (seat_numpad_1_btn!= null) {
            seat_numpad_1_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Every digit key shares one handler, which receives the clicked view and can
                    // tell the keys apart by it.
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_2_btn!= null) {
            seat_numpad_2_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_3_btn!= null) {
            seat_numpad_3_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_4_btn!= null) {
            seat_numpad_4_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_5_btn!= null) {
            seat_numpad_5_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_6_btn!= null) {
            seat_numpad_6_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_7_btn!= null) {
            seat_numpad_7_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_8_btn!= null) {
            seat_numpad_8_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_9_btn!= null) {
            seat_numpad_9_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_0_btn!= null) {
            seat_numpad_0_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (view_seat_numpad_00_btn!= null) {
            view_seat_numpad_00_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The 00 key uses the same numpad handler as the single digits.
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_clear_btn!= null) {
            seat_numpad_clear_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Clear, OK and close also go through onClickNumPad rather than through
                    // separate handlers.
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_ok_btn!= null) {
            seat_numpad_ok_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (seat_numpad_close_btn!= null) {
            seat_numpad_close_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeCustomerNumberDlgFragment_.this.onClickNumPad(view);
                }

            }
            );
        }
        if (view_discountExitBtn!= null) {
            view_discountExitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The only binding here that calls onClickExitBtn, which takes no view
                    // argument.
                    ChangeCustomerNumberDlgFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        // Called last, after all fields are bound and listeners set, so init() can use the
        // widgets.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ChangeCustomerNumberDlgFragment>
    {


        @Override
        public ChangeCustomerNumberDlgFragment build() {
            // Builds this subclass rather than the base class so the wiring above takes effect;
            // args is the Bundle the builder has accumulated.
            ChangeCustomerNumberDlgFragment_ fragment_ = new ChangeCustomerNumberDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
