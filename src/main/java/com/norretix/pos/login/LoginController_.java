/*
 * Wraps LoginController so that each overridden method hands its work to an executor instead of
 * running it in the caller. checkPOSInfos, savePOSInfos and showPopupChkVersionFailMsg are posted
 * to the UI thread. checkAuthPosInfo and getSWVersion run as background tasks. Each wrapper just
 * calls the superclass method from inside the posted task and returns at once. Instances come from
 * getInstance_, which builds a new object on every call, and rebind swaps the stored context.
 */
package com.norretix.pos.login;

import android.content.Context;

import com.norretix.pos.common.ICallback;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class LoginController_
  extends LoginController
{
  private Context context_;
  private Object rootFragment_;
  
  private LoginController_(Context context)
  {
    super(context);
    this.context_ = context;
    init_();
  }
  
  private LoginController_(Context context, Object rootFragment)
  {
    super(context);
    this.context_ = context;
    this.rootFragment_ = rootFragment;
    init_();
  }
  
  public static LoginController_ getInstance_(Context context)
  {
    // A new controller is created on every call; nothing is cached or shared between callers.
    return new LoginController_(context);
  }
  
  public static LoginController_ getInstance_(Context context, Object rootFragment)
  {
    return new LoginController_(context, rootFragment);
  }
  
  public void rebind(Context context)
  {
    // Only the context is replaced; any root fragment set at construction is kept.
    this.context_ = context;
    init_();
  }
  
  private void init_() {}
  
  public void checkPOSInfos()
  {
    // The task has an empty id and zero delay, so it is queued immediately and this method returns
    // before the superclass code has run.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        LoginController_.super.checkPOSInfos();
      }
    }, 0L);
  }
  
  public void savePOSInfos()
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        LoginController_.super.savePOSInfos();
      }
    }, 0L);
  }
  
  /**
   * The callback is declared final so the posted Runnable can capture it and pass it through
   * unchanged.
   */
  public void showPopupChkVersionFailMsg(final ICallback<String> endSWUpdate)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        LoginController_.super.showPopupChkVersionFailMsg(endSWUpdate);
      }
    }, 0L);
  }
  
  public void checkAuthPosInfo()
  {
    // The superclass method runs off the calling thread; callers learn of its outcome only through
    // whatever the superclass does itself.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        try
        {
          LoginController_.super.checkAuthPosInfo();
          return;
        }
        catch (Throwable localThrowable)
        {
          // A failure on the worker thread is passed to the default uncaught-exception handler
          // rather than being silently dropped.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
  
  public void getSWVersion()
  {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public void execute()
      {
        try
        {
          // Same pattern as checkAuthPosInfo, including how failures are routed.
          LoginController_.super.getSWVersion();
          return;
        }
        catch (Throwable localThrowable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
      }
    });
  }
}
