/*
 * Process-wide holder of one SocketManager, created when SingletonHolder is first used; manager
 * stays null until assigned.
 */
package app.socket;

/**
 * Socket 连接管理器的单例持有者
 */
public class SocketHolder {

  public boolean hasManager() {
    return manager != null;
  }

  public SocketManager manager;

  public static final class SingletonHolder {
    public static final SocketHolder instance = new SocketHolder();
  }
}
