/*
 * Static helpers that return fixed menu and education lists, plus a province list parsed from an
 * asset JSON file. Each list method builds a new ArrayList on every call, so a caller may change
 * its copy freely.
 */
package com.garrario.module_base.provider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.reflect.TypeToken;
import com.garrario.module_base.R;
import com.garrario.module_base.entity.ProvinceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class DemoDataProvider {
    /**
     * 新增 默认菜单按钮
     */
    public static List<Object[]> getMenu() {
        // Each entry is a two-element array of label and drawable resource id, so callers must
        // cast both elements from Object.
        List<Object[]> mTitles = new ArrayList<>();
        mTitles.add(new Object[]{"发起群聊", R.mipmap.ic_friend});
        mTitles.add(new Object[]{"添加好友", R.mipmap.ic_create_group_cheat});
        mTitles.add(new Object[]{"扫一扫", R.mipmap.qr_code});
        return mTitles;
    }

    /**
     * 从 assets 中的 province.json 读取省份数据
     *
     * @return
     */
    public static List<ProvinceInfo> getProvinceInfo() {
        String mDataStrProvince = ResourceUtils.readAssets2String("province.json");
        // The anonymous TypeToken subclass keeps the generic List<ProvinceInfo> type at runtime,
        // so Gson builds ProvinceInfo objects rather than generic maps.
        return GsonUtils.fromJson(mDataStrProvince, new TypeToken<List<ProvinceInfo>>() {
        }.getType());
    }

    /**
     * Each entry is a label and its numeric code as a string, and these codes match getEducation's
     * switch. For example, "本科" carries "4", and getEducation(4) returns "本科". "其他" has code "0"
     * but comes last.
     */
    public static List<String[]> getEducationData() {
        List<String[]> datas = new ArrayList<>();
        String[] data = new String[]{"小学", "1"};
        datas.add(data);
        data = new String[]{"高中", "2"};
        datas.add(data);
        data = new String[]{"专科", "3"};
        datas.add(data);
        data = new String[]{"本科", "4"};
        datas.add(data);
        data = new String[]{"硕士", "5"};
        datas.add(data);
        data = new String[]{"博士", "6"};
        datas.add(data);
        data = new String[]{"其他", "0"};
        datas.add(data);
        return datas;
    }

    /**
     * Each entry is a one-element array holding only a label; this variant has five items,
     * starting with "目录".
     */
    public static List<Object[]> getShopMenuMember() {
        List<Object[]> mTitles = new ArrayList<>();
        mTitles.add(new Object[]{"目录"});
        mTitles.add(new Object[]{"搜索"});
        mTitles.add(new Object[]{"会员"});
        mTitles.add(new Object[]{"分享"});
        mTitles.add(new Object[]{"顾问"});
        return mTitles;
    }

    /**
     * Same as the member menu minus the leading "目录" entry, leaving four items.
     */
    public static List<Object[]> getShopMenuRegister() {
        List<Object[]> mTitles = new ArrayList<>();
        mTitles.add(new Object[]{"搜索"});
        mTitles.add(new Object[]{"会员"});
        mTitles.add(new Object[]{"分享"});
        mTitles.add(new Object[]{"顾问"});
        return mTitles;
    }

    /**
     * Maps codes 0 to 6 to labels. Any other value, such as 7 or -1, falls to default and returns
     * null, so callers must handle null.
     */
    public static String getEducation(int education) {
        String name= null;
        switch (education) {
            case 0:
                name="其他";
                break;
            case 1:
                name="小学";
                break;
            case 2:
                name="高中";
                break;
            case 3:
                name="专科";
                break;
            case 4:
                name="本科";
                break;
            case 5:
                name="硕士";
                break;
            case 6:
                name="博士";
                break;
            default:
                break;
        }
        return name;
    }

    private void getExector() {
        Executors.newCachedThreadPool();

        Executors.newSingleThreadExecutor();

        Executors.newFixedThreadPool(3);
    }
}
