/*
 * Marker type with no methods; ProgressSink casts it to RequestTimestamp to throttle progress
 * events.
 */
package app.upload.progress;

public interface ProgressListener {
}
