/*
 * Builds the nine cells of a scratch card from seven picture drawables, with cover choices and one
 * shared coin cell all set up in the static block. createCards chooses a winning or losing layout
 * and buildCards fills it: one random picture is repeated as the matching cells, and the rest come
 * from pickRandom, drawn without repeats from the other pictures. A winning card has three
 * matching cells and six others. A losing card has two matching cells, six others and the coin
 * cell in last place.
 */
package app.core;

import com.walk.moneycome.bodyhealth.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class ScratchCardHelper {

  public static final ScratchCardHelper INSTANCE;

  public static final Random random = new Random();

  public static final List<Integer> pictureIds;

  public static List<Integer> coverIds;

  /**
   * A single cell object reused by every losing card, marked as both a reward and a coin.
   */
  public static ScratchCardIcon coinCell;

  static {

    ScratchCardHelper helper = new ScratchCardHelper();
    INSTANCE = helper;
    Integer[] ids = new Integer[]{
        R.drawable.ggk_pic_01,
        R.drawable.ggk_pic_02,
        R.drawable.ggk_pic_03,
        R.drawable.ggk_pic_04,
        R.drawable.ggk_pic_05,
        R.drawable.ggk_pic_06,
        R.drawable.ggk_pic_07};
    pictureIds = Arrays.asList(ids);
    ids = new Integer[]{
        R.drawable.ggk_cover_01,
        R.drawable.ggk_cover_02,
        R.drawable.ggk_cover_03,
        R.drawable.ggk_cover_04,
        R.drawable.ggk_cover_05,
        R.drawable.ggk_cover_06,
        R.drawable.ggk_cover_07};
    coverIds = Arrays.asList(ids);

    coinCell = new ScratchCardIcon();
    coinCell.setResId(R.drawable.ggk_coin);
    coinCell.setReward(true);
    coinCell.setCoinRes(true);

  }

  // mask 2 -> maxValue 使用默认值 0
  public static List createCards(ScratchCardHelper helper, boolean winning, float maxValue, int mask, Object unused) {
    if ((mask & 2) != 0) {
      maxValue = 0.0F;
    }

    return helper.createCards(winning, maxValue);
  }

  /**
   * random.nextInt(5) yields 0 to 4, so only the first five of the seven covers are ever returned.
   */
  public final int randomCoverId() {
    return coverIds.get(random.nextInt(5));
  }

  public final List<ScratchCardIcon> createCards(boolean winning, float maxValue) {
    // Winning uses 9 cells with 3 matching and no coin, which needs 9-3=6 others. Losing uses 9
    // cells with 2 matching plus the coin, which needs 9-2-1=6 others. Both layouts use all six
    // non-matching pictures.
    return winning ? this.buildCards(9, 3, false, maxValue) : this.buildCards(9, 2, true, maxValue);
  }

  public final List<ScratchCardIcon> buildCards(int total, int matchCount, boolean withCoin, float maxValue) {
    int size = pictureIds.size();
    int matchIndex = random.nextInt(size);
    ArrayList<Integer> others = new ArrayList<>();
    int index = 0;

    // others holds every picture except the one at matchIndex, so no other cell shows the matching
    // picture.
    for (size = pictureIds.size(); index < size; ++index) {
      if (matchIndex != index) {
        others.add(pictureIds.get(index));
      }
    }

    // 随机获取传入参数个数的卡片
    Iterable<Integer> picked = this.pickRandom(withCoin ? total - matchCount - 1 : total - matchCount, others);
    // The count leaves one slot for the coin when withCoin is set. If the count exceeds the six
    // others, pickRandom returns null and so does this method; for example, total 9 with 2
    // matching and no coin asks for 7.
    if (picked != null) {
      // 生成抽卡中奖样式
      ArrayList<ScratchCardIcon> cards = new ArrayList<>();
      for (int i = 0; i < matchCount; ++i) {
        ScratchCardIcon card = new ScratchCardIcon();
        card.setReward(true);
        card.setResId(pictureIds.get(matchIndex));
        cards.add(card);
      }

      // 生成抽卡
      for (Integer resId : picked) {
        ScratchCardIcon card = new ScratchCardIcon();
        card.setReward(false);
        card.setResId(resId.intValue());
        cards.add(card);
      }

      // 打乱抽卡
      Collections.shuffle(cards);
      // The coin is appended after the shuffle, so it is always the last cell. setScale changes
      // the shared coinCell, which also affects lists returned earlier.
      if (withCoin) {
        coinCell.setScale(maxValue);
        cards.add(coinCell);
      }
      return cards;
    } else {
      return null;
    }
  }

  /**
   * Copies source so the caller's list is untouched, then draws count entries without replacement
   * by removing each pick from the copy. Returns null when count is larger than the list, and an
   * empty list when count is 0 or negative.
   */
  public final ArrayList<Integer> pickRandom(int count, ArrayList<Integer> source) {
    ArrayList<Integer> pool = new ArrayList<>();
    int index = 0;
    for (int size = source.size(); index < size; ++index) {
      pool.add(source.get(index));
    }

    if (count > pool.size()) {
      return null;
    } else {
      ArrayList<Integer> picked = new ArrayList<>();
      for (index = 0; index < count; ++index) {
        int position = random.nextInt(pool.size());
        picked.add(pool.get(position));
        pool.remove(position);
      }

      return picked;
    }
  }
}
