/*
 * Captures List<ProvinceInfo> so Gson can deserialize province lists despite erasure.
 */
package app.province;

import com.google.gson.reflect.TypeToken;

import com.garrario.module_base.entity.ProvinceInfo;

import java.util.List;

public class ProvinceListToken extends TypeToken<List<ProvinceInfo>> {
}
