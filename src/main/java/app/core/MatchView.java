/*
 * Adds empty and error states to the data view contract.
 */
package app.core;

/**
 * The match record screen as its presenter (MatchPresenter) sees it.
 */
public interface MatchView extends MatchDataView {
    void onLoadEmpty();

    void onLoadError();
}
