/*
 * When subscribed, writes the given OrgParam as JSON to SecurePrefs under key_org_param_info, the
 * key OrgParamHolder.loadOrgParam reads back.
 */
package app.org;

import app.shop.cache.SecurePrefs;

import com.garrario.module_base.entity.OrgParam;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class OrgParamSaveTask implements ObservableOnSubscribe {

    public final OrgParam orgParam;

    public OrgParamSaveTask(OrgParam orgParam) {
        this.orgParam = orgParam;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SecurePrefs.getInstance().putString("key_org_param_info", com.blankj.utilcode.util.GsonUtils.toJson(orgParam));
    }
}
