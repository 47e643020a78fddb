/*
 * Stand-in for the WildfireChat push integration: the device push services. None runs here, so the
 * service type has no values.
 */
package cn.wildfirechat.push;

public class PushService {

    public enum PushServiceType {
    }
}
