package app.core;

/** State of a dispatched request; Event is the callback a RequestDispatcher reports to. */
public class RequestState {

    /** Callback of one dispatched request. */
    public interface Event {
    }
}
