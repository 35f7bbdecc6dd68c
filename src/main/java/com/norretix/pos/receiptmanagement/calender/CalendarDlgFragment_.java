/*
 * Drives CalendarDlgFragment's view setup through the fragment lifecycle. During onCreate the
 * fragment registers itself as the view-change listener and receives _defaultApp before the
 * parent's onCreate runs. onCreateView takes the parent's view or inflates
 * recall_calendar_fragment. onViewCreated then notifies, and onViewChanged binds the title, the
 * previous and next buttons, the grid and the close button, attaches the click handlers and calls
 * init. onDestroyView clears every binding, and instances come from builder(), which carries the
 * arguments Bundle.
 */
package com.norretix.pos.receiptmanagement.calender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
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

/**
 * Subclass that inflates the layout, binds the views and click handlers, and then calls init once
 * the views exist.
 */
public final class CalendarDlgFragment_
    extends CalendarDlgFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier while onCreate runs so that the registration done in
        // init_ goes to it, then puts back the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs after init_, so _defaultApp is already set when the parent's
        // onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no view yet or after onDestroyView, which is why each binding
        // below checks for null.
        return ((contentView_ == null)?null:((T)contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent takes precedence; the layout is inflated only when the
        // parent supplies none.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.recall_calendar_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment holds on to no views after they are destroyed.
        contentView_ = null;
        recall_calendal_title = null;
        recall_calendal_beforebtn = null;
        recall_calendal_nextbtn = null;
        recall_calendal_gridview = null;
        close_btn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration lands on this fragment's notifier because onCreate made it current before
        // calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are bound only by this call, so code in the parent's onViewCreated runs
        // before the bindings and finds them null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CalendarDlgFragment_ .FragmentBuilder_ builder() {
        return new CalendarDlgFragment_ .FragmentBuilder_();
    }

    /**
     * The bean map is filled only through putBean, so getBean returns null for any class not put
     * first.
     */
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recall_calendal_title = ((TextView) hasViews.internalFindViewById(R.id.recall_calendal_title));
        recall_calendal_beforebtn = ((Button) hasViews.internalFindViewById(R.id.recall_calendal_beforebtn));
        recall_calendal_nextbtn = ((Button) hasViews.internalFindViewById(R.id.recall_calendal_nextbtn));
        recall_calendal_gridview = ((GridView) hasViews.internalFindViewById(R.id.recall_calendal_gridview));
        close_btn = ((ImageView) hasViews.internalFindViewById(R.id.close_btn));
        // Both month buttons go to onClickNextBefore with the clicked view, which lets the handler
        // tell previous from next.
        if (recall_calendal_beforebtn!= null) {
            recall_calendal_beforebtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CalendarDlgFragment_.this.onClickNextBefore(view);
                }

            }
            );
        }
        if (recall_calendal_nextbtn!= null) {
            recall_calendal_nextbtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    CalendarDlgFragment_.this.onClickNextBefore(view);
                }

            }
            );
        }
        if (recall_calendal_gridview!= null) {
            // Only the tapped cell's position is passed on; the cell view and row id are dropped.
            recall_calendal_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CalendarDlgFragment_.this.onClickGridView(position);
                }

            }
            );
        }
        // init is called on every view creation, so reopening the dialog starts again at the
        // current month.
        init();
    }

    /**
     * The builder is typed to return CalendarDlgFragment, while build always creates this subclass
     * so the bindings above take effect.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CalendarDlgFragment_ .FragmentBuilder_, CalendarDlgFragment>
    {


        @Override
        public CalendarDlgFragment build() {
            CalendarDlgFragment_ fragment_ = new CalendarDlgFragment_();
            // args comes from the builder base class.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
