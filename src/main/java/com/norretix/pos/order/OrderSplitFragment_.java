/*
 * Sets up the order split screen fragment: it inflates split_base_fragment when the parent view
 * class returns no view, reads tabCode, orderHId and busiSection from its arguments, and binds the
 * buttons, labels, view pager and progress layout. Click handlers on the item list send clicks to
 * onClickItemListButtons, and the move, add, split, undo, OK and exit buttons send them to
 * onClickRightButtons; init runs once the views are bound. onCreate must run before onViewCreated,
 * since that is where this fragment registers for the notification that does the binding. The
 * drawing and text methods are queued to the main thread, while loading, adding, moving, splitting
 * and saving run on a background executor.
 */
package com.norretix.pos.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.view.CustomViewPager;
import com.norretix.pos.sync.NetManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 주문 화면 Split Fragement
 */
public final class OrderSplitFragment_
    extends OrderSplitFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys written by FragmentBuilder_ and read back by injectFragmentArguments_; both
     * sides must use the same strings.
     */
    public static final String TAB_CODE_ARG = "tabCode";
    public static final String ORDER_H_ID_ARG = "orderHId";
    public static final String BUSI_SECTION_ARG = "busiSection";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage for the BeanHolder methods, one object per class key.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view takes precedence; the default layout is only inflated when it returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.split_base_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the binding in onViewChanged only after the view exists, because
        // internalFindViewById searches contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate so the arguments and the app and network singletons are
        // already set when the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read here, in onCreate, so they are in place before any view code uses
        // them.
        injectFragmentArguments_();
        mDefaultApp = DefaultApp_.getInstance();
        netManager = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onDestroyView() {
        // The view references are cleared so the fragment does not hold on to a destroyed view
        // hierarchy; onViewChanged reassigns them if the view is created again.
        super.onDestroyView();
        contentView_ = null;
        vpNewCheckPageList = null;
        tv_split_check_no = null;
        tv_split_order_cnt = null;
        recall_title = null;
        recall_menubtn_label = null;
        btnAdd = null;
        btnItemSplit = null;
        btnUndoChanges = null;
        btnOK = null;
        progressLayout = null;
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which is why every binding in
        // onViewChanged is null-checked.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id) );
    }

    public static OrderSplitFragment_.FragmentBuilder_ builder() {
        return new OrderSplitFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> key) {
        // Returns null for a class that was never put; putBean with an existing key replaces the
        // earlier object.
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    /**
     * Binds the fields first, then attaches click handlers to the views that exist, and calls init
     * last so it sees every field already set.
     */
    public void onViewChanged(HasViews hasViews) {
    	
        vpNewCheckPageList = ((CustomViewPager) hasViews.internalFindViewById(R.id.vpNewCheckPageList));
        tv_split_check_no = ((TextView) hasViews.internalFindViewById(R.id.tv_split_check_no));
        tv_split_order_cnt = ((TextView) hasViews.internalFindViewById(R.id.tv_split_order_cnt));
        recall_title = ((TextView) hasViews.internalFindViewById(R.id.recall_title));
        recall_menubtn_label = ((TextView) hasViews.internalFindViewById(R.id.recall_menubtn_label));
        btnAdd = ((Button) hasViews.internalFindViewById(R.id.btnAdd));
        btnItemSplit = ((Button) hasViews.internalFindViewById(R.id.btnItemSplit));
        btnUndoChanges = ((Button) hasViews.internalFindViewById(R.id.btnUndoChanges));
        btnOK = ((Button) hasViews.internalFindViewById(R.id.btnOK));
        progressLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.progressLayout));
        
        // These views are looked up only to attach listeners and are not kept in fields.
        View OISFL_csit_left = hasViews.internalFindViewById(R.id.checkitemMvLeft);
        View OISFL_csit_right = hasViews.internalFindViewById(R.id.checkitemMvRight);
        View OISFL_btnMoveLeft = hasViews.internalFindViewById(R.id.btnMoveLeft);
        View OISFL_btnMoveRight = hasViews.internalFindViewById(R.id.btnMoveRight);
        View OISFL_exitBtn = hasViews.internalFindViewById(R.id.split_exitBtn);
        
        // A layout without this id simply gets no handler instead of failing.
        if (OISFL_csit_left!=null ) {
        	OISFL_csit_left.setOnClickListener(new View.OnClickListener() {
        				@Override
        				public void onClick(View view) {
        					onClickItemListButtons(view);
        				}
        			}
        	);
        }

        if (OISFL_csit_right!=null ) {
        	OISFL_csit_right.setOnClickListener(new View.OnClickListener() {
		    			@Override
		    			public void onClick(View view) {
		    				onClickItemListButtons(view);
		    			}
		    		}
        	);
        }
        
        

        // Both move buttons route to onClickRightButtons, which must tell them apart by the view
        // it receives.
        if (OISFL_btnMoveLeft!=null ) {
        	OISFL_btnMoveLeft.setOnClickListener(new View.OnClickListener() {
		    			@Override
		    			public void onClick(View view) {
		    				onClickRightButtons(view);
		    			}
		    		}
        	);
        }
    
        if (OISFL_btnMoveRight!=null ) {
        	OISFL_btnMoveRight.setOnClickListener(new View.OnClickListener() {
		    			@Override
		    			public void onClick(View view) {
		    				onClickRightButtons(view);
		    			}
		    		}
        	);
        }
    
        
        
        if (btnAdd!=null ) {
        	btnAdd.setOnClickListener(new View.OnClickListener() {
		    			@Override
		    			public void onClick(View view) {
		    				onClickRightButtons(view);
		    			}
		    		}
        	);
        }
        
    
        if (btnItemSplit!=null ) {
        	btnItemSplit.setOnClickListener(new View.OnClickListener() {
		    			@Override
		    			public void onClick(View view) {
		    				onClickRightButtons(view);
		    			}
		    		}
        	);
        }
 
        
        
        if (btnUndoChanges!=null ) {
        	btnUndoChanges.setOnClickListener(new View.OnClickListener() {
		    			@Override
		    			public void onClick(View view) {
		    				onClickRightButtons(view);
		    			}
		    		}
        	);
        }
        
    
        if (btnOK!=null ) {
        	btnOK.setOnClickListener(new View.OnClickListener() {
		    			@Override
		    			public void onClick(View view) {
		    				onClickRightButtons(view);
		    			}
		    		}
        	);
        }
        
        
        if (OISFL_exitBtn!=null ) {
        	OISFL_exitBtn.setOnClickListener(new View.OnClickListener() {
		    			@Override
		    			public void onClick(View view) {
		    				onClickRightButtons(view);
		    			}
		    		}
        	);
        }
        
        // Any click can only reach the handlers after this method has returned, but init itself
        // runs with all bindings already done.
        init();
        
    }

    /**
     * Collects arguments in a Bundle and creates the fragment with them. Example:
     * builder().tabCode("T1").orderHId("H9").build() gives a fragment whose onCreate sets tabCode
     * to "T1" and orderHId to "H9" and leaves busiSection as it was.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<OrderSplitFragment_.FragmentBuilder_, OrderSplitFragment>
    {


        @Override
        public OrderSplitFragment build() {
            OrderSplitFragment_ fragment_ = new OrderSplitFragment_();
            // Arguments have to be attached before the fragment is added, because
            // injectFragmentArguments_ reads them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public OrderSplitFragment_.FragmentBuilder_ tabCode(String tabCode) {
            args.putString(TAB_CODE_ARG, tabCode);
            return this;
        }
        
        public OrderSplitFragment_.FragmentBuilder_ orderHId(String orderHId) {
            args.putString(ORDER_H_ID_ARG, orderHId);
            return this;
        }
        
        public OrderSplitFragment_.FragmentBuilder_ busiSection(String busiSection) {
            args.putString(BUSI_SECTION_ARG, busiSection);
            return this;
        }

    }
    
    /**
     * Copies only keys that are present, so a missing key or no arguments at all leaves the field
     * at its current value.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(TAB_CODE_ARG)) {
            	tabCode = args.getString(TAB_CODE_ARG);
            }
            if (args.containsKey(ORDER_H_ID_ARG)) {
            	orderHId = args.getString(ORDER_H_ID_ARG);
            }
            if (args.containsKey(BUSI_SECTION_ARG)) {
            	busiSection = args.getString(BUSI_SECTION_ARG);
            }

        }
    }

    @Override
    public void setTextOrderInfo() {
        // Posted to the main thread because these methods touch views and may be called from the
        // background tasks below; the parent method runs later, not before this call returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrderSplitFragment_.super.setTextOrderInfo();
            }
        }, 0L);
    }

    @Override
    public void drawMainOrderItemList() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrderSplitFragment_.super.drawMainOrderItemList();
            }
        }, 0L);
    }

    @Override
    public void drawNewOrderCheckViewPager() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrderSplitFragment_.super.drawNewOrderCheckViewPager();
            }
        }, 0L);
    }

    @Override
    public void moveOrderFragmentWithCheckInfo() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrderSplitFragment_.super.moveOrderFragmentWithCheckInfo();
            }
        }, 0L);
    }

    @Override
    public void drawItemSplitEachCheckList() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                OrderSplitFragment_.super.drawItemSplitEachCheckList();
            }
        }, 0L);
    }

    @Override
    public void getOrderItemsData() {
        // Runs the parent method on a background thread with no delay, so the caller returns at
        // once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    OrderSplitFragment_.super.getOrderItemsData();
                } catch (Throwable e) {
                    // Exceptions are passed to the thread's default uncaught exception handler
                    // instead of being dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void addNewCheckEmptyItem() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    OrderSplitFragment_.super.addNewCheckEmptyItem();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void moveCheckViewPage(final int resId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    OrderSplitFragment_.super.moveCheckViewPage(resId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void saveSplitCheckList() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    OrderSplitFragment_.super.saveSplitCheckList();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * doItemSplit, like saveSplitCheckList, runs off the main thread and must hand any view
     * updates to the main-thread methods above.
     */
    @Override
    public void doItemSplit() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    OrderSplitFragment_.super.doItemSplit();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
