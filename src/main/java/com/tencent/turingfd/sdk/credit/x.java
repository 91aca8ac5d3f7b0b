/*
 * Holds a set of plain values with a getter for each. The constructor sets nl to 0, nm and np to
 * empty strings and no to true; the other fields start as null or 0 until set directly. dw reads
 * the Activity through a weak reference, and dx builds a new object on every call.
 */
package com.tencent.turingfd.sdk.credit;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class x {

    public String nc;

    public int nd;

    public int ne;

    public int nf;

    public int ng;

    public Context nh;

    public String ni;

    public String nj;

    public String nk;

    /**
     * A weak reference, so holding this object does not stop the Activity from being collected.
     */
    public WeakReference<Activity> nn;

    public int nl;

    public String nm;

    public boolean no;

    public String np;

    public x() {
        this.nl = 0;
        this.nm = "";
        this.no = true;
        this.np = "";
    }

    public int H() {
        return this.nf;
    }

    /**
     * Empty: calling M has no effect.
     */
    public void M() {
    }

    public String dn() {
        return this.nc;
    }

    public int do__3() {
        return this.nd;
    }

    public int dp() {
        return this.ne;
    }

    public int dq() {
        return this.ng;
    }

    public String dr() {
        return this.ni;
    }

    public String ds() {
        return this.nj;
    }

    public String dt() {
        return this.nk;
    }

    public int du() {
        return this.nl;
    }

    public String dv() {
        return this.nm;
    }

    /**
     * Returns null both when nn was never set and when the Activity has already been collected, so
     * callers must check for null.
     */
    public Activity dw() {
        WeakReference<Activity> weakReference = this.nn;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * A fresh instance is built on each call instead of one cached object.
     */
    public dd dx() {
        return new dl("http://mazu.3g.qq.com");
    }

    public boolean dy() {
        return this.no;
    }

    public String dz() {
        return this.np;
    }

    public Context getContext() {
        return this.nh;
    }
}
