/*
 * Marker interface with no methods; ProtocolDialog casts any set callback to SlideHelper to reach
 * its activity.
 */
package app.protocol;

public interface ProtocolCallback {

}
