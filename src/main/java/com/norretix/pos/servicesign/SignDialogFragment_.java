/*
 * Supplies the fragment's lifecycle wiring. It inflates sign_fragment, binds the view fields and
 * click handlers once the view exists, then calls init, and it moves drawSign, clearSign and
 * finishSign onto the main thread. onCreate registers this object with its own
 * OnViewChangedNotifier, onViewCreated fires it, and onViewChanged does the binding. The fields
 * are therefore null before the view exists and again after onDestroyView. Instances come from
 * builder().build().
 */
package com.norretix.pos.servicesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.calvilix.svksign.SignView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignDialogFragment_
    extends SignDialogFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean: one object per class key, and a second put replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes onViewChangedNotifier_ current while init_ runs so registerOnViewChangedListener
        // attaches this fragment to it, then restores whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so any lookup then finds nothing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View superResult = super.onCreateView(inflater, container, savedInstanceState);
        if (superResult!= (null)) {
            contentView_ = superResult;
        } else {
            // A view returned by the superclass wins; otherwise sign_fragment is inflated without
            // attaching it, leaving attachment to the fragment system.
            contentView_ = inflater.inflate(R.layout.sign_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references releases the destroyed views; the next onViewChanged binds
        // them again.
        contentView_ = null;
        signViewGroup = null;
        signViewImage = null;
        signViewCalvilix = null;
        title = null;
        signOk = null;
        signCancel = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so setStyle inside initAfterInjection takes effect before
        // the dialog is built.
        mAppInstance = DefaultApp_.getInstance();
        initAfterInjection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged for this fragment now that contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanId) {
        return ((T) beans_.get(beanId));
    }

    @Override
    public <T> void putBean(Class<T> beanId, T bean) {
        beans_.put(beanId, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null if its id is missing from the layout.
        signViewGroup = ((ViewGroup) hasViews.internalFindViewById(R.id.signViewGroup));
        signViewImage = ((SignViewImage) hasViews.internalFindViewById(R.id.signViewImage));
        signViewCalvilix = ((SignView) hasViews.internalFindViewById(R.id.signViewCalvilix));
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        signOk = ((Button) hasViews.internalFindViewById(R.id.signOk));
        signCancel = ((Button) hasViews.internalFindViewById(R.id.signCancel));
        {
            View view = hasViews.internalFindViewById(R.id.signOk);
            // Handlers are attached only to views that were found.
            if (view!= (null)) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // onClickSignOk calls finishSign, which resolves to the override below, so
                        // the OK path is also queued on the main thread.
                        SignDialogFragment_.this.onClickSignOk();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.signCancel);
            if (view!= (null)) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SignDialogFragment_.this.onClickSignCancel();
                    }

                }
                );
            }
        }
        // Runs after all fields are bound, on every view creation, and through init also clears
        // bSignFinish for the new view.
        init();
    }

    @Override
    public void drawSign(final int row, final int column) {
        // Queued to the main thread with no delay and an empty id; the call returns before drawing
        // happens, and points from one caller are drawn in the order submitted.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignDialogFragment_.super.drawSign(row, column);
            }

        }
        , 0L);
    }

    @Override
    public void drawSign(final int sourceRow, final int sourceColumn, final int destRow, final int destColumn) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignDialogFragment_.super.drawSign(sourceRow, sourceColumn, destRow, destColumn);
            }

        }
        , 0L);
    }

    @Override
    public void clearSign() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignDialogFragment_.super.clearSign();
            }

        }
        , 0L);
    }

    @Override
    public void finishSign() {
        // Queued like drawSign, so points submitted earlier are drawn before the drawing is
        // captured.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                SignDialogFragment_.super.finishSign();
            }

        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SignDialogFragment>
    {


        @Override
        public SignDialogFragment build() {
            // Builds the concrete subclass so the lifecycle wiring above is in place, and passes
            // on the arguments collected by FragmentBuilder.
            SignDialogFragment_ fragment_ = new SignDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
