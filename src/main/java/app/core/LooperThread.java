/*
 * Thread that, once started, prepares a Looper and blocks in its message loop.
 */
package app.core;

import android.os.Looper;

public class LooperThread extends Thread {

    public LooperThread(LooperHolder holder) {

    }

    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
