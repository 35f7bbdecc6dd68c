/*
 * Extends AuthDialogFragment with preference, app and network-manager setup, layout inflation, and
 * binding of the two edit fields plus close and confirm click handlers. onCreate swaps in this
 * instance's notifier while init_ registers the fragment, then restores the previous notifier.
 * Once onCreateView has stored the view, onViewCreated triggers onViewChanged, which fills the
 * fields, attaches the handlers and finally calls init(). onDestroyView nulls the view and both
 * edit fields, and the builder produces configured instances.
 */
package com.norretix.pos.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.sync.NetManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthDialogFragment_
  extends AuthDialogFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // Registration performed in init_ goes to the notifier installed here; putting the previous
    // one back afterwards keeps this fragment's listener off any other instance's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    // With no content view yet, or after it was destroyed, lookups return null.
    View view = this.contentView_;
    if (view == null) {
      return null;
    }
    return (T)view.findViewById(id);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Falls back to inflating the login auth layout only when the superclass supplies no view.
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      this.contentView_ = inflater.inflate(R.layout.login_auth_dlg_frag, container, false);
    }
    return this.contentView_;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    // The edit fields are released with the view so a later view creation rebinds fresh widgets.
    this.contentView_ = null;
    this.editServerIP = null;
    this.editCompanyID = null;
  }
  
  private void init_(Bundle savedInstanceState)
  {
    // myPrefs and netMgr both take getActivity(), so the fragment must be attached when onCreate
    // runs.
    this.myPrefs = new MyPrefs_(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.defaultApp = DefaultApp_.getInstance();
    this.netMgr = NetManager_.getInstance_(getActivity());
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  public <T> T getBean(Class<T> clazz)
  {
    // Returns null for any class not stored through putBean.
    return (T)this.beans_.get(clazz);
  }
  
  public <T> void putBean(Class<T> clazz, T bean)
  {
    this.beans_.put(clazz, bean);
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    // If either id is absent the field stays null; a wrong widget type fails at the EditText cast.
    this.editServerIP = ((EditText)hasViews.internalFindViewById(R.id.editServerIP));
    this.editCompanyID = ((EditText)hasViews.internalFindViewById(R.id.editCompanyID));
    View view_close_btn = hasViews.internalFindViewById(R.id.close_btn);
    View view_btn_confirm = hasViews.internalFindViewById(R.id.btn_confirm);
    // Each button gets a handler only if the layout contains it; a missing one is skipped
    // silently.
    if (view_close_btn != null) {
      view_close_btn.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          AuthDialogFragment_.this.onClickCloseBtn();
        }
      });
    }
    if (view_btn_confirm != null) {
      view_btn_confirm.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          AuthDialogFragment_.this.onClickConfirmBtn();
        }
      });
    }
    // Called after the fields and handlers are set, so init() can rely on them.
    init();
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, AuthDialogFragment>
  {
    public AuthDialogFragment build()
    {
      AuthDialogFragment_ fragment_ = new AuthDialogFragment_();
      // The builder's arguments are copied into the new instance before returning it.
      fragment_.setArguments(this.args);
      return fragment_;
    }
  }
}
