/*
 * Holds app, account and ad-slot settings parsed by Gson, with each field bound to its JSON key
 * through SerializedName. The class and its nested AccountInfo, GameListAd and TtInfo types set
 * field initializers, so under Gson's usual no-arg construction any key missing from the JSON
 * keeps its default: empty strings, the listed booleans and a count of 3. Getters return the live
 * nested objects, so changes made through them are seen by every holder of this config.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class GameConfig {

  /**
   * Both identifiers start as empty strings, so a config without these keys still yields non-null
   * strings.
   */
  @SerializedName("appid") public String appId = "";
  @SerializedName("apphost") public String appHost = "";

  /**
   * The game-list and quit-confirmation flags start as true, while mute, screenOn, rewarded and
   * showVip below start as false.
   */
  @SerializedName("defaultGameList") public boolean defaultGameList = true;
  @SerializedName("quitGameConfirmFlag") public boolean quitGameConfirmFlag = true;

  /**
   * Nested sections are created eagerly, so getTtInfo and getGameListAd return an object even when
   * the JSON lacks that section.
   */
  @SerializedName("account_info") public AccountInfo accountInfo = new AccountInfo();
  @SerializedName("tt_info") public TtInfo ttInfo = new TtInfo();
  @SerializedName("game_list_ad") public GameListAd gameListAd = new GameListAd();

  @SerializedName("mute") public boolean mute = false;
  @SerializedName("screenOn") public boolean screenOn = false;

  @SerializedName("quitGameConfirmRecommand") public boolean quitGameConfirmRecommand = true;
  @SerializedName("quitGameConfirmTip") public String quitGameConfirmTip = "";

  @SerializedName("rewarded") public boolean rewarded = false;

  @SerializedName("showVip") public boolean showVip = false;

  /**
   * Getters return the fields directly, with no copying or null handling.
   */
  public String getAppHost() {
    return appHost;
  }

  public String getAppId() {
    return appId;
  }

  public GameListAd getGameListAd() {
    return gameListAd;
  }

  public String getQuitGameConfirmTip() {
    return quitGameConfirmTip;
  }

  public boolean isQuitGameConfirmRecommand() {
    return quitGameConfirmRecommand;
  }

  public boolean isQuitGameConfirmFlag() {
    return quitGameConfirmFlag;
  }

  public boolean isRewarded() {
    return rewarded;
  }

  public boolean isShowVip() {
    return showVip;
  }

  /**
   * Account credentials section; userId defaults to 0 and both tokens to empty strings when the
   * JSON omits them.
   */
  public static final class AccountInfo {
    @SerializedName("uid") public long userId = 0L;
    @SerializedName("token") public String token = "";
    @SerializedName("gameToken") public String gameToken = "";
  }

  /**
   * Ad display switches for the game lists; all three show flags default to true.
   */
  public static final class GameListAd {
    @SerializedName("hot_game_list_ad_show") public boolean hotGameListAdShow = true;
    @SerializedName("new_game_list_ad_show") public boolean newGameListAdShow = true;
    @SerializedName("more_game_list_ad_show") public boolean moreGameListAdShow = true;
    /**
     * Defaults to 3 when the JSON does not supply a value.
     */
    @SerializedName("more_game_list_ad_internal") public int moreGameListAdInternal = 3;

    public boolean isHotGameListAdShow() {
      return hotGameListAdShow;
    }

    public int getMoreGameListAdInternal() {
      return moreGameListAdInternal;
    }

    public boolean isMoreGameListAdShow() {
      return moreGameListAdShow;
    }

    public boolean isNewGameListAdShow() {
      return newGameListAdShow;
    }
  }

  public static final class ExpressConfig {

    public int getWidth() {
      throw new NullPointerException();
    }

    public int getHeight() {
      throw new NullPointerException();
    }
  }

  public boolean isMute() {
    return mute;
  }

  public boolean isScreenOn() {
    return screenOn;
  }

  public TtInfo getTtInfo() {
    return ttInfo;
  }

  public void setAppHost(String appHost) {
    this.appHost = appHost;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setQuitGameConfirmFlag(boolean quitGameConfirmFlag) {
    this.quitGameConfirmFlag = quitGameConfirmFlag;
  }

  /**
   * Replaces the whole section object; references obtained earlier from the getters keep pointing
   * at the old one.
   */
  public void setAccountInfo(AccountInfo accountInfo) {
    this.accountInfo = accountInfo;
  }

  public void setTtInfo(TtInfo ttInfo) {
    this.ttInfo = ttInfo;
  }

  /**
   * Ad placement IDs for the individual ad slots; every ID string defaults to empty when the JSON
   * omits it.
   */
  public static final class TtInfo {
    @SerializedName("reward_video_id") public String rewardVideoId = "";
    @SerializedName("banner_id") public String bannerId = "";
    @SerializedName("inter_id") public String interId = "";
    @SerializedName("inter_end_id") public String interEndId = "";
    @SerializedName("full_video_id") public String fullVideoId = "";
    @SerializedName("native_banner_id") public String nativeBannerId = "";
    @SerializedName("loading_native_id") public String loadingNativeId = "";

    @SerializedName("express_banner_id") public String expressBannerId = "";
    @SerializedName("express_interaction_id") public String expressInteractionId = "";
    /**
     * Unlike the string IDs, the four ExpressConfig fields have no initializer, so they stay null
     * unless the JSON supplies them and their getters can return null.
     */
    @SerializedName("express_banner_config") public ExpressConfig bannerExpressConfig;
    @SerializedName("express_interaction_config") public ExpressConfig interactionExpressConfig;

    @SerializedName("gamelist_express_interaction_id") public String gamelistExpressInteractionId = "";
    @SerializedName("game_list_express_feed_config") public ExpressConfig gameListFeedExpressConfig;
    @SerializedName("game_quit_express_feed_config") public ExpressConfig gameQuitFeedExpressConfig;

    @SerializedName("gamelist_feed_id") public String gamelistFeedId = "";
    @SerializedName("gamelist_express_feed_id") public String gamelistExpressFeedId = "";
    //加载adid
    @SerializedName("gameload_exadid") public String gameloadExadid = "";
    //退出adid
    @SerializedName("game_end_feed_ad_id") public String gameEndFeedAdId = "";
    @SerializedName("game_end_express_feed_ad_id") public String gameEndExpressFeedAdId = "";

    public String getRewardVideoId() {
      return rewardVideoId;
    }

    /**
     * Setters change this section in place, so the change is visible through any reference
     * returned by getTtInfo.
     */
    public void setRewardVideoId(String rewardVideoId) {
      this.rewardVideoId = rewardVideoId;
    }

    public ExpressConfig getInteractionExpressConfig() {
      return interactionExpressConfig;
    }

    public ExpressConfig getBannerExpressConfig() {
      return bannerExpressConfig;
    }

    public String getExpressBannerId() {
      return expressBannerId;
    }

    public String getExpressInteractionId() {
      return expressInteractionId;
    }

    public void setExpressInteractionId(String expressInteractionId) {
      this.expressInteractionId = expressInteractionId;
    }

    public String getFullVideoId() {
      return fullVideoId;
    }

    public String getGameEndExpressFeedAdId() {
      return gameEndExpressFeedAdId;
    }

    public String getGameEndFeedAdId() {
      return gameEndFeedAdId;
    }

    public ExpressConfig getGameListFeedExpressConfig() {
      return gameListFeedExpressConfig;
    }

    public String getGamelistExpressFeedId() {
      return gamelistExpressFeedId;
    }

    public String getGamelistFeedId() {
      return gamelistFeedId;
    }

    public String getGameloadExadid() {
      return gameloadExadid;
    }

    public ExpressConfig getGameQuitFeedExpressConfig() {
      return gameQuitFeedExpressConfig;
    }

    public String getInterId() {
      return interId;
    }

    public String getLoadingNativeId() {
      return loadingNativeId;
    }

    public String getNativeBannerId() {
      return nativeBannerId;
    }
  }
}
