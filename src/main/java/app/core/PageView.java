package app.core;

public interface PageView extends EmptyMarker3 {
    void showState(int state);

    void showRange(int min, int max, int current);

    void onDestroy();
}
