/*
 * Shows a MoneyIdiomFragment directly in the window's content view and passes back presses to it.
 * After a restore it picks up the fragment the fragment manager recreated instead of adding
 * another.
 */
package com.lanvelia.main;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lanvelia.basic.AppBasicActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MoneyIdiomActivity extends AppBasicActivity {
   public static final MoneyIdiomActivity.Companion Companion = new MoneyIdiomActivity.Companion((DefaultConstructorMarker)null);
   /**
    * The fragment that handles back presses. It is set in every onCreate, either to the restored
    * fragment or to a new one.
    */
   public MoneyIdiomFragment fragment;

   @Override
   public void onBackPressed() {
     // super.onBackPressed is never called here, so the activity closes on back only if the
     // fragment itself closes it.
     MoneyIdiomFragment idiomFragment = this.fragment;
      if (idiomFragment != null) {
         idiomFragment.onBackPressed();
      }

   }

   @Override
   public boolean isImmersionBarEnabled() {
      return true;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Reuse needs both a saved state and a MoneyIdiomFragment already in android.R.id.content,
      // which is the window's own content view, not a layout id.
      if (savedInstanceState != null && this.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MoneyIdiomFragment) {
         this.fragment = (MoneyIdiomFragment) this.getSupportFragmentManager().findFragmentById(android.R.id.content);
         return;
      }
      this.fragment = new MoneyIdiomFragment();
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      MoneyIdiomFragment idiomFragment = this.fragment;
      // This null check cannot fail, because fragment was assigned just above.
      if (idiomFragment == null) {
         Intrinsics.throwNpe();
      }

      transaction.add(android.R.id.content, idiomFragment).commit();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }
   }
}
