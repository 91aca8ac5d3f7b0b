package app.core;

/**
 * 显示频率
 */
public enum ShowFrequency {
    /**
     * 启动APP时
     */
    APP_START,
    /**
     * 每天一次
     */
    ONCE_A_DAY,
    /**
     * 设置时间间隔
     */
    SET_TIME_INTERVAL;
}
