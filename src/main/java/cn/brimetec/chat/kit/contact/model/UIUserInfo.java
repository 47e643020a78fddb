package cn.brimetec.chat.kit.contact.model;

import android.text.TextUtils;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A user as a row of a contact list: the profile, the index letter (category) the row is filed
 * under, whether the row starts its letter's section, and its check state in a picker.
 */
public class UIUserInfo {
    private UserInfo userInfo;
    private String category = "";
    private String sortName = "";
    private boolean showCategory;
    private boolean checked;
    private boolean checkable = true;

    public UIUserInfo(UserInfo userInfo) {
        setThisUserInfo(userInfo);
    }

    /**
     * Rows for the users, sorted by the pinyin of their display names; the first row of each
     * letter shows the letter. Names that don't start with a letter go under "#", last.
     */
    public static List<UIUserInfo> fromUserInfos(List<UserInfo> userInfos) {
        List<UIUserInfo> list = new ArrayList<>();
        if (userInfos == null) {
            return list;
        }
        for (UserInfo userInfo : userInfos) {
            list.add(new UIUserInfo(userInfo));
        }
        Collections.sort(list, (a, b) -> {
            boolean aOther = "#".equals(a.category);
            boolean bOther = "#".equals(b.category);
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            return a.sortName.compareTo(b.sortName);
        });
        String last = null;
        for (UIUserInfo info : list) {
            info.showCategory = !info.category.equals(last);
            last = info.category;
        }
        return list;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** Replaces the profile and files the row again under its display name's letter. */
    public void setThisUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        String name = ChatManager.Instance().getUserDisplayName(userInfo);
        sortName = TextUtils.isEmpty(name) ? "" : pinyin(name);
        char first = sortName.isEmpty() ? '#' : Character.toUpperCase(sortName.charAt(0));
        category = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** The text with each Chinese character as its pinyin (lower case, no tones). */
    private static String pinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            builder.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(Character.toLowerCase(c)));
        }
        return builder.toString();
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSortName() {
        return sortName;
    }

    public boolean isShowCategory() {
        return showCategory;
    }

    public void setShowCategory(boolean showCategory) {
        this.showCategory = showCategory;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
