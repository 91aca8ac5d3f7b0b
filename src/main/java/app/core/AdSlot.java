package app.core;

/**
 * Names of the app's ad slots; AdPositionIds turns a slot into the ad position id the mediation
 * config is keyed by.
 */
public class AdSlot {
    /** Splash. */
    public static final String KAIPING = "kaiping";
    /** Native ad in the reward dialogs. */
    public static final String YUANSHENG = "yuansheng";
    /** Reward video that doubles a reward. */
    public static final String FANBEIJILISHIPIN = "fanbeijilishipin";
    /** Other reward videos (box, after-dialog videos). */
    public static final String QITA_JILISHIPIN = "qita_jilishipin";
    /** Scratch card: ad before the reward dialog. */
    public static final String GUAGUAKA_TANKUANGQIAN = "guaguaka_tankuangqian";
    /** Scratch card: ad that unfreezes the card. */
    public static final String GUAGUAKA_DONGJIE = "guaguaka_dongjie";
    /** Turntable: video after the reward dialog. */
    public static final String DAZHUANPAN_TANKUANGHOU = "dazhuanpan_tankuanghou";
    /** App wall (offer wall). */
    public static final String YINGYONGQIANG = "yingyongqiang";
}
