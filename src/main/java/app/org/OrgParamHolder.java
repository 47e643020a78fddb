/*
 * Holds the current OrgParam in a static field shared by all callers. loadOrgParam fills it from
 * SecurePrefs under key_org_param_info only while its org id is empty, so getOrgId returns a
 * stored id only after loadOrgParam or a direct assignment has run.
 */
package app.org;

import com.blankj.utilcode.util.GsonUtils;
import app.shop.cache.SecurePrefs;

import android.text.TextUtils;

import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.PrivateDomainListBean;

public class OrgParamHolder {
    public static OrgParam orgParam = new OrgParam();

    /**
     * 解析租户信息中独立App的自定义域名
     * @param param 租户信息
     */
    public static OrgParam resolvePrivateDomain(OrgParam param) {
        // Changes and returns the same object; the private domain is set only when this JSON is
        // non-empty, contains proj_host and parses to a non-null list bean.
        String privateDomainJson = param.getPrivateDomainJson();
        boolean isPrivateDomain = !TextUtils.isEmpty(privateDomainJson) && privateDomainJson.contains("proj_host");
        if (!isPrivateDomain) {
            // 普通App，不做处理，不影响原来逻辑;
            return param;
        } else {
            //解析每个独立App的自定义域名,存入OrgParam中
            PrivateDomainListBean privateDomainListBean = PrivateDomainListBean.toList(param.getPrivateDomainJson());
            if (privateDomainListBean == null) {
                // 普通App，不做处理，不影响原来逻辑;
                return param;
            }
            // 独立App，存入自定义域名
            param.setPrivateDomain(privateDomainListBean.getOrgDomain());

            return param;
        }
    }


    public static String getOrgId() {
        return orgParam.getOrgId();
    }

    public static OrgParam loadOrgParam() {
        if (TextUtils.isEmpty(orgParam.getOrgId())) {
            String json = SecurePrefs.getInstance().getString("key_org_param_info");
            // With nothing stored, the existing OrgParam is kept and returned.
            if (!TextUtils.isEmpty(json)) {
                orgParam = GsonUtils.fromJson(json, OrgParam.class);
            }
        }
        return orgParam;
    }

}
