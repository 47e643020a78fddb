// Stand-in for the RongCloud RTC SDK: one value of the RTC configuration.
package cn.rongcloud.rtc.center.config;

public class RCConfigField<T> {

    private final T value;

    public RCConfigField(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
