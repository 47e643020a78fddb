/*
 * Hostname check that passes each hostname and session to the platform's default
 * HttpsURLConnection verifier, so it accepts exactly what that verifier accepts.
 */
package app.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主机名字验证授权管理器
 */
public class TrustAllHostnameVerifier implements HostnameVerifier {

    /**
     * 验证主机名和服务器授权的正确性，交由系统默认的主机名验证器处理
     * 如果可以信任给出的主机名，则返回true。否则返回false
     *
     * @param hostname
     * @param session 服务端对握手的响应
     * @return 主机名是否可信
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {


        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }


}
