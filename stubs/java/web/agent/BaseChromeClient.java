// Stand-in for the web-agent library (package web.agent): the chrome client a web agent takes.
// Subclasses answer onProgress(newProgress, url); true means they handled the progress.
package web.agent;

import android.webkit.WebChromeClient;

public class BaseChromeClient extends WebChromeClient {

    protected final AgentDelegate agentDelegate;

    public BaseChromeClient(AgentDelegate agentDelegate) {
        this.agentDelegate = agentDelegate;
    }

    public boolean onProgress(int newProgress, String url) {
        return false;
    }
}
