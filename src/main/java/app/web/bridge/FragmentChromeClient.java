package app.web.bridge;

import com.garrario.module_base.web.BaseAgentFragment;
import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * The web fragment's middleware chrome client: every WebChromeClient callback passes on unchanged
 * to AgentWeb's own chrome client (progress indicator, permissions).
 */
public class FragmentChromeClient extends MiddlewareWebChromeBase {
    public final BaseAgentFragment fragment;

    public FragmentChromeClient(BaseAgentFragment fragment) {
        this.fragment = fragment;
    }
}
