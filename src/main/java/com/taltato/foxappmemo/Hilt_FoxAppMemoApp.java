/*
 * Base of FoxAppMemoApp, as Hilt generates it: builds the singleton component on first use from
 * DaggerFoxAppMemoApp_HiltComponents_SingletonC with the application as its context, and injects
 * the application before its own onCreate runs.
 */
package com.taltato.foxappmemo;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FoxAppMemoApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before the injector call in hiltInternalInject, so a second call, including one made while
   * injection is still running, skips the injection.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerFoxAppMemoApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_FoxAppMemoApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so a subclass's onCreate finds its @Inject fields
    // already set once its own super call returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((FoxAppMemoApp_GeneratedInjector) generatedComponent()).injectFoxAppMemoApp(UnsafeCasts.<FoxAppMemoApp>unsafeCast(this));
    }
  }
}
