package app.core;

import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;

import java.util.List;

/**
 * 退出推荐列表的类型标记
 */
public final class QuitRecommendTypeToken extends TypeToken<List<CmQuitRecommendInfo.QuitRecommendItemBean>> {
}
