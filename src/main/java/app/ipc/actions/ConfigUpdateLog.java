/*
 * Action that writes one framework log entry recording a failed configuration update.
 */
package app.ipc.actions;

import io.rong.common.fwlog.FwLog;
import io.rong.common.utils.function.Action0;
import io.rong.imlib.RCConfiguration;

/**
 * Logs that the configuration update failed because the lib handler is null.
 */
public final class ConfigUpdateLog implements Action0 {

    public final RCConfiguration config;

    public ConfigUpdateLog(RCConfiguration config) {
        this.config = config;
    }

    @Override
    public void call() {
        // The "config|desc" key list pairs with the two values that follow, config.toString() and
        // then the fixed description, so config must be non-null when call runs.
        FwLog.write(
                1,
                1,
                FwLog.LogTag.A_SET_CONFIG_E.getTag(),
                "config|desc",
                config.toString(),
                "updateRcConfiguration Failed: libHandler is null");
    }
}
