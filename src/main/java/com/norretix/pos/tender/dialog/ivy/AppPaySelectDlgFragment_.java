/*
 * Gives AppPaySelectDlgFragment its layout, binds its views and click handlers, and builds new
 * instances. onCreate puts this fragment's notifier in place around init_, so the listener
 * registration goes to it, then restores the previous notifier. onCreateView keeps the parent's
 * view if it is not null, and otherwise inflates app_pay_select_dlg_fragment. onViewCreated makes
 * the notifier call onViewChanged, which looks up the title and the six card views, attaches the
 * click handlers and then calls init. onDestroyView clears every view reference, so a rebuilt view
 * is bound again from scratch.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

@Deprecated
public final class AppPaySelectDlgFragment_
    extends AppPaySelectDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The root view that internalFindViewById searches; it is null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key; putBean replaces any bean already stored under the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap has to surround init_, because registerOnViewChangedListener adds this fragment
        // to whichever notifier is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view exists, so onViewChanged leaves fields unset in that case.
        if (contentView_ == null) {
            return null;
        }
        return ((T)contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The parent returns null, so in practice this always falls through to inflating the
        // layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.app_pay_select_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a later onCreateView and onViewChanged bind fresh views, not the ones
        // from the destroyed view.
        contentView_ = null;
        titleNameView = null;
        btnSH = null;
        btnKM = null;
        btnHD = null;
        btnSS = null;
        btnLD = null;
        btnNH = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged only after the view exists, which is when the lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each call starts a new builder, and build() gives the new fragment the builder's args.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored; the cast is not checked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleNameView = hasViews.internalFindViewById(R.id.titleNameView);
        btnSH = hasViews.internalFindViewById(R.id.btnSH);
        btnKM = hasViews.internalFindViewById(R.id.btnKM);
        btnHD = hasViews.internalFindViewById(R.id.btnHD);
        btnSS = hasViews.internalFindViewById(R.id.btnSS);
        btnLD = hasViews.internalFindViewById(R.id.btnLD);
        btnNH = hasViews.internalFindViewById(R.id.btnNH);
        // The OK and exit views are only given listeners and are not kept in fields.
        View view_okBtn = hasViews.internalFindViewById(R.id.okBtn);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        if (view_okBtn!= null) {
            view_okBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AppPaySelectDlgFragment_.this.onClickOkBtn();
                }


            });
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AppPaySelectDlgFragment_.this.onClickExitBtn();
                }


            });
        }
        // All six card views share onCardClick, which tells them apart by view id.
        if (btnSH!= null) {
            btnSH.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AppPaySelectDlgFragment_.this.onCardClick(view);
                }


            });
        }
        if (btnKM!= null) {
            btnKM.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AppPaySelectDlgFragment_.this.onCardClick(view);
                }


            });
        }
        if (btnHD!= null) {
            btnHD.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AppPaySelectDlgFragment_.this.onCardClick(view);
                }


            });
        }
        if (btnSS!= null) {
            btnSS.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AppPaySelectDlgFragment_.this.onCardClick(view);
                }


            });
        }
        if (btnLD!= null) {
            btnLD.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AppPaySelectDlgFragment_.this.onCardClick(view);
                }


            });
        }
        if (btnNH!= null) {
            btnNH.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AppPaySelectDlgFragment_.this.onCardClick(view);
                }


            });
        }
        // Called last, after titleNameView has been looked up, so the title can be set.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AppPaySelectDlgFragment>
    {


        @Override
        public AppPaySelectDlgFragment build() {
            AppPaySelectDlgFragment_ fragment_ = new AppPaySelectDlgFragment_();
            // Attaches the arguments gathered by the builder before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
