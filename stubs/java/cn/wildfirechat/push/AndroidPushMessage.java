/*
 * Stand-in for the WildfireChat push integration: an IM push as it reached the device. Handlers
 * pass it on in an Intent extra.
 */
package cn.wildfirechat.push;

import java.io.Serializable;

public class AndroidPushMessage implements Serializable {
}
