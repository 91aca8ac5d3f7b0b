/*
 * Gives each key a short alias made of its lower-cased first letter and a per-letter counter, kept
 * in three separate tables chosen by a kind value. Each table can be exported as JSON that maps
 * alias back to key. getAlias returns a stored alias or calls assignAlias to create one, and
 * toJson sorts entries with AliasEntryComparator before writing them. In getAlias, clearKind and
 * toJson alike, any kind other than FIRST or THIRD uses the second table. All state lives in the
 * one shared instance.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 功    能：给键分配短别名并生成别名对照的JSON
 */

public class ShortKeyMap
{
    public static final ShortKeyMap instance = new ShortKeyMap();

    public static class Kind
    {
        public static int FIRST = 0;
        public static int SECOND = 1;
        public static int THIRD = 2;
    }

    /**
     * Each kind pairs a key-to-alias map with a letter-to-last-counter map, and clearKind clears
     * both together so counters and aliases stay consistent.
     */
    public HashMap<String, String> firstKeys = new HashMap<>();
    public HashMap<Character, Integer> firstCounters = new HashMap<>();

    public HashMap<String, String> secondKeys = new HashMap<>();
    public HashMap<Character, Integer> secondCounters = new HashMap<>();

    public HashMap<String, String> thirdKeys = new HashMap<>();
    public HashMap<Character, Integer> thirdCounters = new HashMap<>();

    public static ShortKeyMap getInstance()
    {
        return instance;
    }

    public void clearKind(int ver)
    {
        if (ver == Kind.FIRST)
        {
            firstCounters.clear();
            firstKeys.clear();
        }
        else if (ver == Kind.THIRD)
        {
            thirdCounters.clear();
            thirdKeys.clear();
        }
        else
        {
            secondCounters.clear();
            secondKeys.clear();
        }
    }

    public String getAlias(String key, int ver)
    {
        // A null or empty key gets no alias and returns null; this also keeps assignAlias from
        // calling charAt(0) on an empty string.
        if(TextUtils.isEmpty(key))
        {
            return null;
        }

        if (ver == Kind.FIRST)
        {
            String alias = firstKeys.get(key);
            // A stored alias that is empty counts as missing and is assigned again.
            if (TextUtils.isEmpty(alias))
            {
                assignAlias(key, firstCounters, firstKeys);
                return firstKeys.get(key);
            }
            else
            {
                return alias;
            }

        }
        else if (ver == Kind.THIRD)
        {
            String alias = thirdKeys.get(key);
            if (TextUtils.isEmpty(alias))
            {
                assignAlias(key, thirdCounters, thirdKeys);
                return thirdKeys.get(key);
            }
            else
            {
                return alias;
            }

        }
        else
        {
            String alias = secondKeys.get(key);
            if (TextUtils.isEmpty(alias))
            {
                assignAlias(key, secondCounters, secondKeys);
                return secondKeys.get(key);
            }
            else
            {
                return alias;
            }
        }
    }

    public void clearAll()
    {
        clearKind(Kind.FIRST);
        clearKind(Kind.THIRD);
        clearKind(Kind.SECOND);
    }

    public final void assignAlias(String key, HashMap<Character, Integer> counters,
                             HashMap<String, String> keys)
    {
        // Example: the first key Apple gets a0, then avocado gets a1, then Banana gets b0. Letters
        // are lower-cased, so A and a share one counter.
        char ch = key.charAt(0);
        ch = Character.toLowerCase(ch);

        int counter = 0;
        Integer integer = counters.get(ch);
        if (integer != null)
        {
            // The counter holds the last number used, so a stored 1 yields 2, while a letter with
            // no entry starts at 0.
            counter = integer.intValue() + 1;
        }
        String alias = Character.toString(ch) + counter;
        counters.put(ch, counter);

        // put replaces any older alias for the same key, but the counter is not rolled back.
        keys.put(key, alias);
    }

    public JSONObject toJson(int ver)
    {
        HashMap<String, String> keys;

        if (ver == Kind.FIRST)
        {
            keys = firstKeys;
        }
        else if (ver == Kind.THIRD)
        {
            keys = thirdKeys;
        }
        else
        {
            keys = secondKeys;
        }

        JSONObject jsonObject = new JSONObject();
        if (keys == null)
        {
            return jsonObject;
        }

        Set<Map.Entry<String, String>> entrySet = keys.entrySet();
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(entrySet);

        try
        {
            // A failure while sorting is swallowed, and the entries keep their map order.
            Collections.sort(infoIds, new AliasEntryComparator(this));
        }
        catch (Exception e)
        {
        }

        for (Map.Entry<String, String> infoId : infoIds)
        {
            String key = infoId.getKey();
            String value = infoId.getValue();
            try
            {
                // The alias becomes the JSON name and the key its value, so alias a0 maps to
                // Apple; if a put throws, that entry is skipped.
                jsonObject.put(value, key);
            }
            catch (Exception e)
            {
            }
        }

        return jsonObject;
    }
}
