/*
 * Builds the icon list of one card. It picks a pool of icons, either the server list set through
 * setIconList or numbered placeholders, and shuffles it. The first pool icon becomes the reward,
 * copied "same" times, and the next pool icons fill the remaining places one each. A final shuffle
 * scatters the reward copies. The Companion keeps the icon list and one Random across calls.
 */
package app.common;

import com.lanvelia.data.ScratchCardIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Lays out the icons of one scratch card: sameCount copies of the reward icon among max places,
 * the other places distinct icons, from the icon list the server gave (numbered icons without it).
 */
public final class ScratchIconFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final Random random = new Random();
        private List<ScratchCardIcon> iconList;

        public void setIconList(List<ScratchCardIcon> icons) {
            this.iconList = icons;
        }

        public List<ScratchCardIcon> createIcons(int max, int sameCount) {
            // Clamps sameCount to the range 1..max. Example: sameCount 0 gives 1, and sameCount 9
            // with max 6 gives 6.
            int same = Math.max(1, Math.min(sameCount, max));
            List<ScratchCardIcon> pool = new ArrayList<>();
            // One reward kind plus one kind for each other place. Example: max 6 and same 3 give 4
            // kinds.
            int kinds = max - same + 1;
            // The server list is used only when it has enough distinct icons; otherwise kinds
            // placeholders numbered from 1 are made.
            if (iconList != null && iconList.size() >= kinds) {
                pool.addAll(iconList);
            } else {
                for (int i = 1; i <= kinds; i++) {
                    ScratchCardIcon icon = new ScratchCardIcon();
                    icon.id = i;
                    icon.n = String.valueOf(i);
                    pool.add(icon);
                }
            }
            Collections.shuffle(pool, random);
            List<ScratchCardIcon> icons = new ArrayList<>();
            // After the shuffle, a random pool icon becomes the reward.
            ScratchCardIcon reward = pool.get(0);
            for (int i = 0; i < same; i++) {
                icons.add(copy(reward, true));
            }
            // The fill starts at pool index 1, so no filler repeats the reward. Example: max 6 and
            // same 3 take pool[1..3].
            for (int i = 1; icons.size() < max; i++) {
                icons.add(copy(pool.get(i), false));
            }
            // Without this shuffle, the reward copies would always sit at the front of the card.
            Collections.shuffle(icons, random);
            return icons;
        }

        /**
         * Each place gets its own copy, so marking the reward never changes the server's icon
         * objects.
         */
        private static ScratchCardIcon copy(ScratchCardIcon from, boolean reward) {
            ScratchCardIcon icon = new ScratchCardIcon();
            icon.id = from.id;
            icon.n = from.n;
            icon.url = from.url;
            icon.reward = reward;
            return icon;
        }
    }
}
