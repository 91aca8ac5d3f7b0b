/*
 * Orders Comparable values by their own compareTo; a null first argument throws
 * NullPointerException.
 */
package app.core;

import java.util.Comparator;

public class NaturalOrderComparator implements Comparator<Comparable> {

  @Override
  @SuppressWarnings("unchecked")
  public int compare(Comparable o1, Comparable o2) {
    return o1.compareTo(o2);
  }

}
