/*
 * Inflates password_login_fragment_1, binds its views by id, routes every button click to
 * cashboardBtnOnClick, and then calls init. It uses the AndroidAnnotations notifier: onCreate
 * registers this fragment on its own notifier, and onViewCreated fires that notifier, which leads
 * to onViewChanged. onDestroyView drops every view reference until the next view is created.
 * builder creates instances, and getInstance in the parent relies on it.
 */
package com.norretix.pos.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class PasswordDlgFragment_ extends PasswordDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ =
      new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The global notifier is swapped for this fragment's own so that the registration in init_
    // attaches here; the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so defaultApp is already set when the parent's creation logic
    // runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Yields null before the view is created and after onDestroyView, so lookups in that window
    // find nothing.
    return (contentView_ == null? null : (T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The parent returns null, so the layout is inflated here; a non-null view from the parent
    // would be kept instead.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.password_login_fragment_1, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releasing the views keeps the fragment from holding a destroyed layout. The parent's
    // _password array still points at the old views until onViewChanged calls init again.
    contentView_ = null;
    llButtonsFrm = null;
    tvTitleLogin = null;
    password_1_textview = null;
    password_2_textview = null;
    password_3_textview = null;
    password_4_textview = null;
    timeCard_numpad_1_btn = null;
    timeCard_numpad_2_btn = null;
    timeCard_numpad_3_btn = null;
    timeCard_numpad_4_btn = null;
    timeCard_numpad_5_btn = null;
    timeCard_numpad_6_btn = null;
    timeCard_numpad_7_btn = null;
    timeCard_numpad_8_btn = null;
    timeCard_numpad_9_btn = null;
    timeCard_numpad_0_btn = null;
    timeCard_numpad_clear_btn = null;
    timeCard_numpad_ok_btn = null;
    timeCard_numpad_close_btn = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // show also fills defaultApp when it is null, so either path leaves it set before
    // checkPassword needs it.
    defaultApp = DefaultApp_.getInstance();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup returns null for an id absent from the layout, which is why every button below
    // is null-checked before a listener is attached.
    llButtonsFrm = (LinearLayout) hasViews.internalFindViewById(R.id.llButtonsFrm);
    tvTitleLogin = (TextView) hasViews.internalFindViewById(R.id.tvTitleLogin);
    password_1_textview = (TextView) hasViews.internalFindViewById(R.id.password_1_textview);
    password_2_textview = (TextView) hasViews.internalFindViewById(R.id.password_2_textview);
    password_3_textview = (TextView) hasViews.internalFindViewById(R.id.password_3_textview);
    password_4_textview = (TextView) hasViews.internalFindViewById(R.id.password_4_textview);
    timeCard_numpad_1_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_1_btn);
    timeCard_numpad_2_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_2_btn);
    timeCard_numpad_3_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_3_btn);
    timeCard_numpad_4_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_4_btn);
    timeCard_numpad_5_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_5_btn);
    timeCard_numpad_6_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_6_btn);
    timeCard_numpad_7_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_7_btn);
    timeCard_numpad_8_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_8_btn);
    timeCard_numpad_9_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_9_btn);
    timeCard_numpad_0_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_0_btn);
    timeCard_numpad_clear_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_clear_btn);
    timeCard_numpad_ok_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_ok_btn);
    timeCard_numpad_close_btn = (Button) hasViews.internalFindViewById(R.id.timeCard_numpad_close_btn);
    if (timeCard_numpad_1_btn!= null) {
      // All thirteen buttons share one handler, which dispatches on the button's tag rather than
      // on which field it came from.
      timeCard_numpad_1_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_2_btn!= null) {
      timeCard_numpad_2_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_3_btn!= null) {
      timeCard_numpad_3_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_4_btn!= null) {
      timeCard_numpad_4_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_5_btn!= null) {
      timeCard_numpad_5_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_6_btn!= null) {
      timeCard_numpad_6_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_7_btn!= null) {
      timeCard_numpad_7_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_8_btn!= null) {
      timeCard_numpad_8_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_9_btn!= null) {
      timeCard_numpad_9_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_0_btn!= null) {
      timeCard_numpad_0_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_clear_btn!= null) {
      timeCard_numpad_clear_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_ok_btn!= null) {
      timeCard_numpad_ok_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    if (timeCard_numpad_close_btn!= null) {
      timeCard_numpad_close_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          cashboardBtnOnClick(view);
        }
      });
    }
    // Runs only after the digit views are bound, because init builds _password from them and
    // attaches the watcher to the fourth view.
    init();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged only once the content view exists, so internalFindViewById can resolve
    // the ids.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PasswordDlgFragment_.FragmentBuilder_ builder() {
    return new PasswordDlgFragment_.FragmentBuilder_();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<PasswordDlgFragment_.FragmentBuilder_, PasswordDlgFragment> {

    @Override
    public PasswordDlgFragment build() {
      PasswordDlgFragment_ fragment_ = new PasswordDlgFragment_();
      // Arguments gathered on the builder are passed to the new fragment before it is returned.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

  /**
   * Holds one object per class key; getBean returns null for a class that was never put, and
   * putBean replaces any earlier entry.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @SuppressWarnings("unchecked")
  public <T> T getBean(Class<T> beanClass) {
    return (T) beans_.get(beanClass);
  }

  public <T> void putBean(Class<T> beanClazz, T bean) {
    beans_.put(beanClazz, bean);
  }
}
