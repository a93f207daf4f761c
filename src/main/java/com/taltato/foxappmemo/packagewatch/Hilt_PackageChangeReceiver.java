/*
 * Base of PackageChangeReceiver, as Hilt generates it: the first onReceive injects the receiver from the
 * application's singleton component.
 */
package com.taltato.foxappmemo.packagewatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PackageChangeReceiver extends BroadcastReceiver {
  /**
   * Volatile together with injectedLock gives double-checked injection, so overlapping onReceive
   * calls on one instance inject only once.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // A subclass must call super.onReceive before it reads any injected field.
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((PackageChangeReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPackageChangeReceiver(UnsafeCasts.<PackageChangeReceiver>unsafeCast(this));
          // The flag is set only after the injector returns, so an injection that throws is tried
          // again on the next broadcast.
          injected = true;
        }
      }
    }
  }
}
