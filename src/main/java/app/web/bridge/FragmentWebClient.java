package app.web.bridge;

import com.garrario.module_base.web.BaseAgentFragment;
import com.just.agentweb.MiddlewareWebClientBase;

/**
 * The web fragment's middleware client: every WebViewClient callback passes on unchanged to the
 * clients behind it (AgentWeb's own, then the fragment's webViewClient).
 */
public class FragmentWebClient extends MiddlewareWebClientBase {
    public final BaseAgentFragment fragment;

    public FragmentWebClient(BaseAgentFragment fragment) {
        this.fragment = fragment;
    }
}
