/*
 * Background thread that waits five seconds and then calls y on the object VideoActivity.a
 * returns, unless g on it returns true. An interrupt only ends the wait early.
 */
package app.core;

import com.mob68.ad.VideoActivity;

public class VideoAutoCloseThread extends Thread {

    public final VideoActivity activity;

    public VideoAutoCloseThread(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public void run() {
        super.run();
        try {
            Thread.sleep(5000L);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        if (!VideoActivity.a(this.activity).g()) {
            VideoActivity.a(this.activity).y();
        }
    }

}
