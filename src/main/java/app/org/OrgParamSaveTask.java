package app.org;

import app.shop.cache.SecurePrefs;

import com.garrario.module_base.entity.OrgParam;

import g.b.g_2;
import g.b.h_2;

public final class OrgParamSaveTask implements h_2 {

    public final OrgParam orgParam;

    public OrgParamSaveTask(OrgParam orgParam) {
        this.orgParam = orgParam;
    }

    @Override
    public final void a(g_2 emitter) {
        SecurePrefs.getInstance().putString("key_org_param_info", a.h.a.a.g_2.d(orgParam));
    }
}
