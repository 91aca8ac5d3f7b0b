package app.core;

import com.cmcm.cmgame.bean.PlayGameBean;

import java.util.List;

/**
 * 游戏列表的类型标记
 */
public final class PlayGameTypeToken extends TypeToken<List<PlayGameBean>> {
}
