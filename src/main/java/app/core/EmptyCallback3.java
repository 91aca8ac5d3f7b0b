/*
 * Both ActionCallback methods are empty, so start and stop events sent to this instance are
 * ignored.
 */
package app.core;

/**
 * 啥事不做的回调对象
 */
public final class EmptyCallback3 implements ActionCallback {

    public EmptyCallback3() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
    }
}
