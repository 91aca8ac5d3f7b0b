/*
 * Runnable that saves three views of a CoinCacheHolder's entries when run. It writes all entries,
 * the entries grouped under one index and the entries grouped under one key. Each group is joined
 * into one string by joinEntries and stored through AppPrefs.
 */
package app.core;

import java.util.Collection;

public class CoinCacheSaveTask implements Runnable {

  public final CoinCacheHolder owner;
  public final int index;
  public final String key;

  public CoinCacheSaveTask(CoinCacheHolder coinCacheHolder, int i, String str) {
    this.owner = coinCacheHolder;
    this.index = i;
    this.key = str;
  }

  @Override
  public void run() {
    AppPrefs.setRawString(CoinCacheHolder.getContext(owner), CoinCacheHolder.joinEntries(CoinCacheHolder.getAllEntries(owner)));
    // The index is boxed to look up its group and is also passed to setIndexedString, so the
    // stored slot matches the group that was read.
    AppPrefs.setIndexedString(CoinCacheHolder.getContext(owner), index,  CoinCacheHolder.joinEntries((Collection) CoinCacheHolder.getEntriesByIndex(owner).get(Integer.valueOf(index))));
    AppPrefs.setStringByKey(CoinCacheHolder.getContext(owner), key,  CoinCacheHolder.joinEntries((Collection) CoinCacheHolder.getEntriesByKey(owner).get(key)));
  }
}
