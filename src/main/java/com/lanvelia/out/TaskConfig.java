/*
 * Shared constants. They hold the task codes that identify tasks, a default coin amount, timing
 * intervals, and numeric report types with their double variants. MoneySdk looks up the read task
 * by TASK_CODE_READ.
 */
package com.lanvelia.out;

public class TaskConfig {

    public static final String TASK_CODE_SIGNIN = "signin";
    public static final String TASK_CODE_SCRATCH = "ScCard";
    public static final String TASK_CODE_UPGRADE = "upgrade";
    public static final String TASK_CODE_VOUCHER = "voucher";
    public static final String TASK_CODE_SHAREBONUS = "ShareBonus";
    public static final String TASK_CODE_DAYSIGN = "daySign";
    public static final String TASK_CODE_READ = "read";
    public static final String TASK_CODE_DOUBLE_RANDOM_COIN = "doubleRandomCoin";
    public static final String TASK_CODE_RANDOMCOIN = "randomCoin";
    public static final String TASK_CODE_SEE_VIDEO = "videoads";
    public static final String TASK_CODE_THREE_ADS = "seeThreeTimesAd"; // 看三次广告
    public static final String TASK_CODE_OPEN_BOX = "openBox";
    public static final String TASK_CODE_HUDONG = "_hudong";
    public static final String TASK_CODE_PLAYGAME = "playGame";
    public static final String TASK_CODE_MINIPROGRAM = "miniProgram";
    public static final String TASK_CODE_TURN_TABLE = "turnTable";
    public static final String TASK_CODE_TURN_TABLE_2 = "roundTable";
    public static final String TASK_CODE_TURN_TABLE_3 = "roundTable3";
    public static final String TASK_CODE_IDIOM = "wordChain";
    public static final String TASK_CODE_UPLOADSTEP = "uploadStep";
    public static final String TASK_CODE_REGISTER = "register";//注册
    public static final String TASK_CODE_DLAPP = "dlApp";//下载任务
    public static final String TASK_CODE_ACTIVATEOFFER = "activateOffer";
    public static final String TASK_CODE_SYNC_STEP = "exStep";

    public static final String TASK_CODE_TIGER = "tiger";
    public static final String TASK_CODE_DBS = "dbs";
    public static final String TASK_CODE_IMPORTVIDEO = "importVideo";//导入视频任务
    public static final String TASK_CODE_WX_APP_JUMP = "wxAppJump";//微信小程序跳转

    public static final int TASK_DEFAULT_COIN = 10000;
    /**
     * 2 * 60 * 1000 = 120000, which is two minutes when read as milliseconds.
     */
    public static final int TASK_INTERVAL = 2 * 60 * 1000;

    /**
     * 12007 is the only double type here that has no plain counterpart.
     */
    public static final int TASK_REPORT_DOUBLE = 12007;

    /**
     * 开箱子上报类型
     */
    public static final int TASK_REPORT_OPEN_BOX = 10700;
    /**
     * Has the same value as TASK_REPORT_OPEN_BOX, so a double report carries the same type number
     * as the plain one.
     */
    public static final int TASK_REPORT_OPEN_BOX_DOUBLE = 10700;

    /**
     * 30000 is declared as a long, unlike TASK_INTERVAL; read as milliseconds, it is 30 seconds.
     */
    public static final long TASK_REQUEST_INTERVAL = 30000;
    /**
     * 随机金币上报类型
     */
    public static final int TASK_REPORT_RANDOM_COIN_REPORT = 2;

    /**
     * Request uses 1 and report uses 2, a separate numbering from the five-digit report types.
     */
    public static final int TASK_REPORT_RANDOM_COIN_REQUEST = 1;

    /**
     * 小视频上报类型
     */
    public static final int TASK_REPORT_SEE_VIDEO = 10500;
    /**
     * Equal to TASK_REPORT_SEE_VIDEO, like the open-box pair.
     */
    public static final int TASK_REPORT_SEE_VIDEO_DOUBLE = 10500;

    /**
     * 上传步数类型
     */
    public static final int TASK_REPORT_SYNC_STEP = 11303;
    /**
     * Equal to TASK_REPORT_SYNC_STEP, so plain and double share 11303.
     */
    public static final int TASK_REPORT_SYNC_STEP_DOUBLE = 11303;

    /**
     * 三次广告类型
     */
    public static final int TASK_REPORT_THREE_ADS = 11304;
    /**
     * Equal to TASK_REPORT_THREE_ADS, so plain and double share 11304.
     */
    public static final int TASK_REPORT_THREE_ADS_DOUBLE = 11304;

}
