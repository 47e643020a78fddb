// Stand-in for the RongCloud IM SDK: the client configuration (no settings are used here).
package io.rong.imlib;

public class RCConfiguration {
}
