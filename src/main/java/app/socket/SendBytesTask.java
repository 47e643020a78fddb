/*
 * Joins a header and a body into one array and sends it through the manager as a single message.
 * For example, a 4-byte header and a 10-byte body give 14 bytes, with the body starting at index
 * 4. Either array being null fails when the task runs, not when it is built.
 */
package app.socket;

/**
 * 描述：发送字节数据任务
 */

public final class SendBytesTask implements Runnable {
    public final SocketManager client;
    public final byte[] header;
    public final byte[] body;

    @Override
    public final void run() {
        byte[] header = this.header;
        byte[] body = this.body;
        byte[] data = new byte[header.length + body.length];
        System.arraycopy(header, 0, data, 0, header.length);
        System.arraycopy(body, 0, data, header.length, body.length);
        client.send(data);
    }

    public SendBytesTask(SocketManager manager, byte[] header, byte[] body) {
        super();
        this.client = manager;
        this.header = header;
        this.body = body;
    }
}
