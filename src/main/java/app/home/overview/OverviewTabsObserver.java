/*
 * Builds the overview pager once header and footer data arrive. For each survey entry it may add a
 * tab and, paired with it, a page fragment chosen by the entry's content type, passing each page
 * the footer. The adapter is attached only after all pages are added. Then the first tab is
 * checked, and OrgOverviewTabListener keeps tab clicks and pages in step. With a null bean or
 * footer nothing is built, so the strip cleared by OverviewDataObserver stays empty.
 */
package app.home.overview;

import app.pager.TabPagerAdapter;
import app.web.bridge.RichContentFragment;
import app.util.outline.generated.OutlineSupport;

import android.os.Bundle;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.garrario.module_base.entity.Footer;
import com.garrario.module_base.entity.GroupLeaderBean;
import com.garrario.module_base.entity.HeadFootBean;
import com.garrario.module_home.activity.OrgOverviewActivity;
import com.garrario.module_home.entity.OverviewPublicBean;
import com.garrario.module_home.entity.enterprise.overview.ContactBean;
import com.garrario.module_home.entity.enterprise.overview.GroupProfileBean;
import com.garrario.module_home.entity.enterprise.overview.OrgTreeBean;

import app.home.organization.ContactFragment;
import app.home.organization.OrgPersonnelFragment;
import app.home.organization.GroupLeaderFragment;

import java.util.List;

public class OverviewTabsObserver implements Observer {
    public final OrgOverviewActivity activity;
    public final OverviewPublicBean bean;
    public final TabPagerAdapter adapter;

    public OverviewTabsObserver(OrgOverviewActivity activity, OverviewPublicBean bean, TabPagerAdapter adapter) {
        this.activity = activity;
        this.bean = bean;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object t) {
        HeadFootBean headFoot = (HeadFootBean) t;
        if (null != headFoot && null != headFoot.getFooter()) {
            Footer footer = headFoot.getFooter();
            List<OverviewPublicBean.OrgSurveyListRespVos> surveyList = bean.getOrgSurveyListRespVos();
            // A null or empty survey list still reaches the pager setup below, giving an adapter
            // with no pages and no tab to check.
            if (null != surveyList && surveyList.size() > 0) {
                for (OverviewPublicBean.OrgSurveyListRespVos vos : bean.getOrgSurveyListRespVos()) {
                    //0 简介 1 领导 2 组织架构 3 联系我们
                    int contentType = vos.getContentType();
                    // Type 0 builds a rich content page; a missing profile gives an empty title
                    // and content rather than skipping the tab.
                    if (0 == contentType) {
                        GroupProfileBean groupProfile = vos.getGroupProfile();
                        activity.menuTab.addTab(vos.getName());
                        String title = null != groupProfile ? groupProfile.getTitle() : "";
                        String content = null != groupProfile ? groupProfile.getContent() : "";
                        Fragment fragment = new RichContentFragment();
                        Bundle bundle = OutlineSupport.bundleOf("title", title, "content", content);
                        bundle.putSerializable("footerVo", footer);
                        fragment.setArguments(bundle);
                        adapter.addFragment(fragment, "");
                    } else if (1 == contentType) {
                        List<GroupLeaderBean> groupLeader = vos.getGroupLeader();
                        // A null leader list skips both the tab and the page, so tab and page
                        // indexes stay aligned.
                        if (null != groupLeader) {
                            activity.menuTab.addTab(vos.getName());
                            String name = vos.getName();
                            GroupLeaderFragment leaderFragment = new GroupLeaderFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("footerVo", footer);
                            bundle.putString("title", name);
                            leaderFragment.setArguments(bundle);
                            leaderFragment.groupLeaders = groupLeader;
                            adapter.addFragment(leaderFragment, "");
                        }
                    } else if (2 == contentType) {
                        List<OrgTreeBean> organization = vos.getOrganization();
                        OrgTreeBean orgTree = null;
                        // Type 2 always adds a tab and uses only the first tree; a null or empty
                        // list leaves the page with a null tree.
                        if (null != organization && organization.size() > 0) {
                            orgTree = organization.get(0);
                        }
                        activity.menuTab.addTab(vos.getName());
                        OrgPersonnelFragment orgFragment = new OrgPersonnelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("footerVo", footer);
                        orgFragment.setArguments(bundle);
                        orgFragment.orgTree = orgTree;
                        adapter.addFragment(orgFragment, "");
                    } else if (3 == contentType) {
                        List<ContactBean> contactUs = vos.getContactUs();
                        if (null != contactUs && contactUs.size() > 0) {
                            // Only the first contact with contact details gets a tab and page, and
                            // if none has details this entry adds neither. For example, entries
                            // [no details, details, details] give one page, for the second.
                            for (int i = 0; i < contactUs.size(); i++) {
                                if (null != contactUs.get(i).getContact()) {
                                    activity.menuTab.addTab(vos.getName());
                                    ContactFragment contactFragment = new ContactFragment();
                                    contactFragment.contact = contactUs.get(i);
                                    contactFragment.footer = footer;
                                    adapter.addFragment(contactFragment, "");
                                    break;
                                }
                            }
                        } else {
                            // A null or empty contact list still adds a tab whose page has no
                            // contact.
                            activity.menuTab.addTab(vos.getName());
                            ContactFragment contactFragment = new ContactFragment();
                            contactFragment.contact = null;
                            contactFragment.footer = footer;
                            adapter.addFragment(contactFragment, "");
                        }
                    }
                }
            }
            // Keeps up to four pages on each side of the current one alive.
            activity.viewPager.setOffscreenPageLimit(4);
            activity.viewPager.setAdapter(adapter);
            // The first tab is checked to match the pager's starting page, and the click listener
            // is attached only afterwards.
            if (activity.menuTab.getChildCount() > 0) {
                ((RadioButton) activity.menuTab.getChildAt(0)).setChecked(true);
            }
            activity.menuTab.setCheckedListener(new OrgOverviewTabListener(activity));
        }
    }
}
