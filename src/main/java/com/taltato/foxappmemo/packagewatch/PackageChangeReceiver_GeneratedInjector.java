/*
 * Declares one method that takes a PackageChangeReceiver so its dependencies can be set.
 */
package com.taltato.foxappmemo.packagewatch;

public interface PackageChangeReceiver_GeneratedInjector {
  void injectPackageChangeReceiver(PackageChangeReceiver packageChangeReceiver);
}
