package app.socket;

public class RetryCodes {
  // WebSocket 关闭代码
  public static final int[] retryCodes = {
    1000, // 正常关闭
    1001, // 终端断开（正在关闭）
    1002, // 协议错误
  };
}
