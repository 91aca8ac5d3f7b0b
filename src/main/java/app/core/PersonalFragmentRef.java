/*
 * Holds a final reference to a personal fragment under the ListenerMarker interface and adds no
 * behaviour of its own.
 */
package app.core;

import com.lanvelia.main.PersonalFragment;

public final class PersonalFragmentRef implements ListenerMarker {

  public final PersonalFragment fragment;

  public PersonalFragmentRef(PersonalFragment fragment) {
    this.fragment = fragment;
  }
}
