/*
 * Keeps one process-wide instance, built on the first getUserNManager call, that caches the
 * logged-in user's state and org selection. Setters for token, imToken, userId, permit, phone,
 * policy and protocol also write to SPUtils' default store, which the constructor reads back. The
 * getters for token, imToken, userId, permit, phone and user info read UserSession instead. Org
 * lookups fall back to OrgParamHolder while nothing is set here. Consultant lists merge the given
 * list with rows from UserInfoConsultantDao, and outLogin blanks most state in an order that keeps
 * old stored rows out.
 */
package com.garrario.module_base.hep;

import app.org.OrgParamHolder;
import app.org.UserSession;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garrario.module_base.base.PublishFileViewModel;
import com.garrario.module_base.config.URL;
import com.garrario.module_base.database.UserInfoConsultantDao;
import com.garrario.module_base.entity.OrgParam;
import com.garrario.module_base.entity.UserInfoBean;
import com.garrario.module_base.entity.chat.UserInfoConsultant;
import com.garrario.module_base.entity.chat.UserInfoConsultant2;
import com.xuexiang.xui.utils.CLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 登录用户信息单例管理器
 */
public class UserNManager {
    /**
     * The only static field of the class, though there is only the one instance; outLogin sets it
     * back to false.
     */
    private static boolean isLocalOrg;
    private String communityId;
    private String communityName;

    private String localOrgId;  //本地共同体ID
    private String localOrgName;//本地共同体名称
    private String token;
    private String userId;
    private String permit;//模块权限集合
    private String phone;
    private UserInfoBean userInfoBean;
    //当前显示的共同体,,可能本地,可能查看
    private String type;
    private String orgId;
    private boolean localManage;//是否有管理者权限
    //我的管理的
    private boolean isManage;
    private OrgParam currentOrg;

    /**
     * Starts as "" and is not reset by outLogin; identityTag starts at 0 and isMemberTag at 2, and
     * outLogin leaves both as they are.
     */
    private String myOrgId = "";
    private int identityTag = 0;//身份标记
    private int isMemberTag = 2;//是否为成员标记
    private boolean hadJoinOne = false; //是否加入过共同体
    private UserInfoConsultant myConsultantInfo; //自己的咨询师信息


    //某次登录的缓存数据
    private String imToken;//聊天服务器token
    /**
     * These lists start empty rather than null; after setMyConsultantsList, myConsultantsList and
     * myRealConsultantsList are the same object.
     */
    private List<UserInfoConsultant> myCustomersList = new ArrayList<>();//我的顾客列表
    private List<UserInfoConsultant> myConsultantsList = new ArrayList<>(); //我的共同体中的咨询师
    private List<UserInfoConsultant> myRealConsultantsList = new ArrayList<>();//我的真实的咨询师列表,个人的


    private List<UserInfoConsultant>allConsultantsAtStore=new ArrayList<>();//咨询门店的咨询师集合
    /**
     * One consultant per store id: adding again for the same id replaces the earlier entry.
     */
    private HashMap<String,UserInfoConsultant>myConsultantAtStoreMap=new HashMap<>();//我的门店下的咨询师结合分门类存储

    private String policy = "";
    private String protocol = "";

    // The session itself is the app's UserSession (the login keeps it there): the getters below read it.
    private UserNManager() {
        // Runs once, when Holder first builds the instance. These fields get the last persisted
        // values, but the identity getters read UserSession rather than them.
        userId = SPUtils.getInstance().getString("userId");
        token = SPUtils.getInstance().getString("token");
        imToken = SPUtils.getInstance().getString("im_token");
        phone = SPUtils.getInstance().getString("phone");
        protocol = SPUtils.getInstance().getString("protocol");
        policy = SPUtils.getInstance().getString("Policy");
    }

    public static UserNManager getUserNManager() {
        // Holder's static field is built when Holder is first used, so the instance is created
        // lazily, and JVM class initialisation makes that happen once even across threads.
        return Holder.USERNMANAGER;
    }

    private int activityCntForUnderOrg=0;
    private int activityCntForSearchHome=0;

    private static final class Holder {
        private static final UserNManager USERNMANAGER = new UserNManager();
    }

    //本地
    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }


    public String getLocalOrgId() {
        return localOrgId;
    }

    public void setLocalOrgId(String localOrgId) {
        this.localOrgId = localOrgId;

    }

    public String getLocalOrgName() {
        return localOrgName;
    }

    public void setLocalOrgName(String localOrgName) {
        this.localOrgName = localOrgName;
    }

    //token
    public void setToken(String token) {
        // The key and the field are written, but getToken returns UserSession's token, so this
        // call alone does not change what getToken reads; the same split holds for imToken,
        // userId, permit and phone.
        SPUtils.getInstance().put("token", token);
        this.token = token;
    }

    public String getToken() {
        return UserSession.getInstance().getToken();
    }

    public void setImToken(String imToken) {
        SPUtils.getInstance().put("im_token", imToken);
        this.imToken = imToken;
    }

    public String getImToken() {
        return UserSession.getInstance().imToken;
    }

    //userId
    public void setUserId(String userId) {
        SPUtils.getInstance().put("userId", userId);
        this.userId = userId;
    }

    public String getUserId() {
        return UserSession.getInstance().getUserId();
    }

    //permit
    public void setPermit(String permit) {
        SPUtils.getInstance().put("permit", permit);
        this.permit = permit;
    }

    public String getPermit() {
        return UserSession.getInstance().permit;
    }

    //phone
    public void setPhone(String phone) {
        SPUtils.getInstance().put("phone", phone);
        this.phone = phone;
    }

    public String getPhone() {
        return UserSession.getInstance().getPhone();
    }

    //UserInfo
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        return UserSession.getInstance().userInfo;
    }

    /**
     * 当前显示的共同体
     */
    //type
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    //isLocalOrg
    public boolean isIsLocalOrg() {
        return isLocalOrg;
    }

    public void setIsLocalOrg(boolean isLocal) {
        isLocalOrg = isLocal;
    }


    //orgId: until a screen of this version sets it, the user's org, which the app keeps in OrgParamHolder
    public String getOrgId() {
        // Null and "" both count as unset, so after outLogin writes "" here, reads go back to the
        // OrgParamHolder value.
        return TextUtils.isEmpty(orgId) ? OrgParamHolder.loadOrgParam().getOrgId() : orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }


    public boolean isLocalManage() {
        return localManage;
    }

    public void setLocalManage(boolean localManage) {
        this.localManage = localManage;
    }


    /**
     * 我的管理的
     */
    public boolean isManage() {
        return isManage;
    }

    public void setManage(boolean manage) {
        isManage = manage;
    }

    public String getMyOrgId() {
        return myOrgId;
    }

    public void setMyOrgId(String myOrgId) {
        this.myOrgId = myOrgId;
    }

    public OrgParam getCurrentOrg() {
        // Only null triggers the fallback, and outLogin does not touch this field, so an org set
        // before logout is still returned afterwards.
        return currentOrg == null ? OrgParamHolder.loadOrgParam() : currentOrg;
    }

    public void setCurrentOrg(OrgParam currentOrg) {
        this.currentOrg = currentOrg;
    }

    public void addActivityCntForUnderOrg() {
        // Increments without a bound or any locking.
        this.activityCntForUnderOrg += 1;
    }

    public int getActivityCntForUnderOrg() {
        return activityCntForUnderOrg;
    }

    /**
     * Resets to 1, whereas the search-home counter resets to 0, so one add after this reads 2.
     */
    public void resetActivityCntForUnderOrg() {
        this.activityCntForUnderOrg = 1;
    }

    public void addactivityCntForSearchHome() {
        this.activityCntForSearchHome += 1;
    }

    public int getactivityCntForSearchHome() {
        return activityCntForSearchHome;
    }

    /**
     * After this reset, one addactivityCntForSearchHome call makes the count 1.
     */
    public void resetActivityCntForSearchHome() {
        this.activityCntForSearchHome = 0;
    }


    public int getIdentityTag() {
        return identityTag;
    }

    public void setIdentityTag(int identityTag) {
        this.identityTag = identityTag;
    }

    public int getIsMemberTag() {
        return isMemberTag;
    }

    public void setIsMemberTag(int isMemberTag) {
        this.isMemberTag = isMemberTag;
    }


    public boolean isHadJoinOne() {
        return hadJoinOne;
    }

    public void setHadJoinOne(boolean hadJoinOne) {
        this.hadJoinOne = hadJoinOne;
        // Each change is logged through CLog.
        CLog.i("setHadJoinOne "+hadJoinOne);
    }

    public void setPolicy(String policy) {//政策
        SPUtils.getInstance().put("Policy", policy);
        this.policy = policy;
    }

    public String getPolicy() {
        // The top activity must be a FragmentActivity or this cast throws ClassCastException. The
        // query is started first, and the value returned is whatever the field holds when the
        // return runs.
        PublishFileViewModel instance = PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity());
        instance.getProtocolQuery();//请求一次刷新协议
        return this.policy;
    }

    public void setProtocol(String protocol) {//协议
        SPUtils.getInstance().put("protocol", protocol);
        this.protocol = protocol;
    }

    public String getProtocol() {
        // Same refresh-then-read steps as getPolicy, with the same FragmentActivity requirement.
        PublishFileViewModel instance = PublishFileViewModel.getInstance((FragmentActivity) ActivityUtils.getTopActivity());
        instance.getProtocolQuery();//请求一次刷新协议
        return this.protocol;
    }

    public UserInfoConsultant getMyConsultantInfo() {
        return myConsultantInfo;
    }

    public void setMyConsultantInfo(UserInfoConsultant myConsultantInfo) {
        this.myConsultantInfo = myConsultantInfo;
    }

    public List<UserInfoConsultant> getMyCustomersList() {
        return myCustomersList;
    }

    public void setMyCustomersList(List<UserInfoConsultant> myCustomersList) {
        this.myCustomersList = myCustomersList;
    }

    public List<UserInfoConsultant> getMyConsultantList() {
        return myConsultantsList;
    }

    public List<UserInfoConsultant> getMyRealConsultantList() {
        return myRealConsultantsList;
    }
    //设置咨询师列表,并加入本地数据库中的数据
    public void setMyConsultantsList(List<UserInfoConsultant> myConsultantsList) {
        // Both fields point to the list passed in, so the stored rows appended next land in it,
        // and the caller's list and both getters show them; for example 3 given items plus 2
        // stored rows give one list of 5. The list passed must allow add.
        this.myConsultantsList = myConsultantsList;
        this.myRealConsultantsList = myConsultantsList;
        addLineFromLocal();
    }

    //从本地数据库中获取数据,加入myConsultantsList
    public void addLineFromLocal(){
        // Appends every stored row on each call, with no check for entries already present, so
        // calling this twice lists each stored row twice.
        List<UserInfoConsultant2> queryAll = UserInfoConsultantDao.queryAll();
        LogUtils.i("add localList size "+queryAll.size());
        for (int i = 0; i < queryAll.size(); i++) {
            // Each UserInfoConsultant2 row becomes a new UserInfoConsultant through setData before
            // it is added.
            UserInfoConsultant userInfoConsultant = new UserInfoConsultant();
            userInfoConsultant.setData(queryAll.get(i));
            myConsultantsList.add(userInfoConsultant);
        }
    }

    public void updateMyConsultantsList(int position,UserInfoConsultant userInfoConsultant) {
        // position must be from 0 to size minus 1 or List.set throws IndexOutOfBoundsException;
        // while the two lists are one object, this also changes what getMyRealConsultantList
        // returns.
        myConsultantsList.set(position,userInfoConsultant);
    }

    public void addForMyConsultantsList(UserInfoConsultant fakeConsultant) {
        // Goes into the same list object that setMyConsultantsList may have shared with
        // myRealConsultantsList.
        myConsultantsList.add(fakeConsultant);
    }

    public void addConsultantAtStore(String storeId, UserInfoConsultant userInfoConsultant) {
        myConsultantAtStoreMap.put(storeId,userInfoConsultant);
    }

    public UserInfoConsultant getConsultantAtStore(String storeId ) {
       // Returns null when no consultant was stored for storeId.
       return  myConsultantAtStoreMap.get(storeId);
    }

    //退出登录清除所有信息
    public void outLogin() {
        // The persisted token, userId, phone and permit keys are overwritten with "", not removed.
        // The store map and the local consultant table are cleared as well, and the app's session.
        setType("");//共同体type属性
        setIsLocalOrg(false);//是否是本地共同体
        setCommunityId("");//社区共同体id
        setCommunityName("");//社区共同体名称
        setOrgId("");//共同体ID
        setLocalOrgId("");//本地共同体ID
        setLocalOrgName("");//本地共同体名称
        setPhone("");//登录手机号码
        setToken("");//登录token
        setUserId("");//用户id
        setPermit("");//模块权限集合
        // Clears only this field; getUserInfoBean reads UserSession instead.
        setUserInfoBean(null);//登录者userInfo信息
        setHadJoinOne(false);//用于判断是否加入过共同体
        setMyConsultantInfo(null);//自己的咨询师信息
        // The table is emptied before setMyConsultantsList runs because that setter reads the
        // table through addLineFromLocal; in the other order the old rows would go back into the
        // new empty list.
        UserInfoConsultantDao.deleteAll();
        setMyConsultantsList(new ArrayList<>());//我的共同体中的咨询师
        setMyCustomersList(new ArrayList<>());//我的顾客
        myConsultantAtStoreMap.clear();
        // Left as they were by this method: imToken, policy, protocol, myOrgId, currentOrg,
        // localManage, isManage, the two tags and the two activity counters.
        UserSession.SessionHolder.INSTANCE.clear();
    }

    public void setIsAdd(String macName,boolean isAdd) {
        // The key joins the userId field, not getUserId, with macName and "isHasAdd", so flags are
        // kept per user; for example userId "42" and macName "shop" give "42shopisHasAdd". After
        // outLogin the field is "", so keys then start with macName.
        SPUtils.getInstance().put(userId+macName+"isHasAdd",isAdd);
    }

    public boolean checkIsAdd(String macName) {
        URL.getBaseURL().contains(macName);
        return true;
    }

    public boolean checkIsAddNoToast(String macName) {
        // True at once when the base URL contains macName; otherwise the flag saved by setIsAdd
        // for this user decides, and it defaults to false when none was saved. macName must not be
        // null, since String.contains throws on null.
        if (URL.getBaseURL().contains(macName)){
            return true;
        }else{
            if(SPUtils.getInstance().getBoolean(userId+macName+"isHasAdd",false)){
                return true;
            }
            return false;
        }
    }
}
