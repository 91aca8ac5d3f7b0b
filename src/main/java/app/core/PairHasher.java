/*
 * Hashes an id pair by formatting it as adId_desId ("a" and "b" give "a_b"), encrypting that
 * string and taking its hashCode. Empty input, or an empty encrypted result, gives 0.
 */
package app.core;

import android.text.TextUtils;

public class PairHasher implements KeyHasher {


    @Override
    public int computeHash(String adId, String desId) {
        if(TextUtils.isEmpty(adId) || TextUtils.isEmpty(desId)) return  0;

        final String pairKey = String.format("%s_%s", adId, desId);
        final String encrypt = DownloadStatusChecker.encrypt(pairKey);
        if(TextUtils.isEmpty(encrypt)) return 0;


        return encrypt.hashCode();
    }


}
