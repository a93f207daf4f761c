/*
 * Declares one method that takes a RatingActionReceiver so its dependencies can be set.
 */
package com.taltato.foxappmemo.packagewatch;

public interface RatingActionReceiver_GeneratedInjector {
  void injectRatingActionReceiver(RatingActionReceiver ratingActionReceiver);
}
