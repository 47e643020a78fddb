// Stand-in for the RongCloud IM SDK's native protocol layer (no native library here): the raw
// message record and the publish acknowledgement listener.
package io.rong.imlib;

public class NativeObject {

    public static class Message {
        private final byte[] content;

        public Message(byte[] content) {
            this.content = content;
        }

        /** The encoded message body. */
        public byte[] getContent() {
            return content;
        }
    }

    public interface PublishAckListener {
        /** code 0 is success. */
        void operationComplete(int code, String key, long value);
    }
}
