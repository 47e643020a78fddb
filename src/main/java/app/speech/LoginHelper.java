/*
 * Performs the native MSC login under a static lock that SpeechSession also holds around its
 * native requests, so the two never overlap; instances just carry the MSCSessionInfo those
 * requests fill.
 */
package app.speech;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.msc.MSC;
import com.iflytek.msc.MSCSessionInfo;

import java.io.IOException;

import app.common.SpeechException;

public class LoginHelper {
    public static Object loginLock = new Object();
    public MSCSessionInfo sessionInfo;

    public LoginHelper() {
        sessionInfo = new MSCSessionInfo();
    }

    public static void login(Context context, String usrName, String reserved, SessionWorker session) throws SpeechException, IOException {
        byte[] usrBytes = null;
        byte[] reservedBytes = null;
        synchronized (loginLock) {
            String params = ParamBuilder.getLoginParams(context, session);
            // A non-empty user name is sent as UTF-8; otherwise device info goes in the session
            // encoding, or null if that is empty too.
            if (!TextUtils.isEmpty(usrName)) {
                usrBytes = usrName.getBytes("utf-8");
            } else {
                String devInfo = ParamBuilder.getDeviceInfo(context);
                if (!TextUtils.isEmpty(devInfo)) {
                    usrBytes = devInfo.getBytes(session.getEncoding());
                }
            }
            if (!TextUtils.isEmpty(reserved)) {
                reservedBytes = reserved.getBytes(session.getEncoding());
            }
            int errCode = 0;
            try {
                errCode = MSC.QMSPLogin(usrBytes, reservedBytes, params.getBytes(session.getEncoding()));
                Log.d("MscSpeechLog", "[MSPLogin]ret:" + errCode);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                throw new SpeechException(20021);
            }
            // Any non-zero native code is rethrown as the exception code.
            if(errCode != 0) {
                throw new SpeechException(errCode);
            }
        }
    }
}
