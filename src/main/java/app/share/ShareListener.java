/*
 * Callbacks that report a share's outcome together with its channel.
 */
package app.share;

public interface ShareListener {

    void onSuccess(ShareChannel channel);

    void onError(ShareChannel channel, Throwable cause);

    void onCancel(ShareChannel channel);

}
