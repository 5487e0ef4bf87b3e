package tai.mengzhu.circle.util;

/**
 * Posted on EventBus after a note is saved.
 */
public class NoteSavedEvent {
}
