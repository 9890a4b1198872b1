package uievent;

/** An event for a presenter's view. */
public interface ViewEvent {
}
