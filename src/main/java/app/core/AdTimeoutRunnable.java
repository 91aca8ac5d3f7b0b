/*
 * Records a load-timeout statistic for the task shown in a TaskRewardDialog when run, but only
 * while that dialog is still showing. The dialog's task code chooses one StatUtil event name, and
 * several codes can share one event. The runnable holds only the dialog, so it can be posted and
 * fire later against the dialog's state at that moment.
 */
package app.core;

import com.lanvelia.stat.StatUtil;

public final class AdTimeoutRunnable implements Runnable {

    public AdTimeoutRunnable(TaskRewardDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void run() {

        // A dialog that has already closed records nothing, so a run after dismissal leaves no
        // event.
        if(dialog.isShowing()){
            String taskcode = TaskRewardDialog.getTask(dialog).getCode();
            // A null task code skips the switch, which would otherwise throw on a null string.
            if(taskcode!=null){
                switch (taskcode){
                    case "videoads":
                        StatUtil.get().record("video_dialogadload_timeout5s");
                        break;
                    case "wxAppJump":
                        StatUtil.get().record("wx_dialogadload_timeout5s");
                        break;
                    case "activateOffer":
                        StatUtil.get().record("offer_dialogadload_timeout5s");
                        break;
                    case "exStep":
                        StatUtil.get().record("sync_dialogadload_timeout5s");
                        break;
                    case "seeThreeTimesAd":
                        StatUtil.get().record("3video_dialogadload_timeout5s");
                        break;

                    // Both wheel task codes fall through to the same event, so the statistic
                    // cannot tell them apart.
                    case "turnTable":
                    case "roundTable":
                        StatUtil.get().record("wheel_dialogadload_timeout5s");
                        break;

                    case "randomCoin":
                        StatUtil.get().record("rand_dialogadload_timeout5s");
                        break;

                    case "ScCard":
                        StatUtil.get().record("card_dialogadloadtimeout5s");
                        break;

                    case "wordChain":
                        StatUtil.get().record("idiom_dialogadload_timeout5s");
                        break;
                    case "openBox":
                        StatUtil.get().record("pearl_dialogadload_timeout5s");
                        break;
                    case "signin":
                        StatUtil.get().record("sign_dialogadload_timeout5s");
                        break;
                    // importVideo and any code not listed here record no event.
                    case "importVideo":

                        break;

                    default:

                        break;
                }
            }
        }

    }

    public final TaskRewardDialog dialog;
}
