/*
 * Turns each loaded page into list rows. It first drops every record that DislikeRepository marks
 * as disliked. It then maps each remaining record to a bean whose class chooses the binder
 * registered in NewsListFragment. Finally it hands the rows to statusController together with the
 * fragment's PageState and sets load-more visibility from hasMore.
 */
package news.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;
import app.offline.DislikeRepository;

import com.garrario.module_base.entity.main.PageRecordList;
import com.garrario.module_base.entity.news.ZiXunItemBean;

import java.util.ArrayList;
import java.util.List;

public final class NewsListObserver implements Observer {
    public final NewsListFragment fragment;

    public NewsListObserver(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // A null page or a null record list is skipped entirely, so the list stays as it was.
        PageRecordList data = (PageRecordList) t;
        if (data != null && data.getRecordList() != null) {
            // Matches are collected first and removed after the loop, because removing while
            // walking by index would skip the record that follows each removal.
            List removes = new ArrayList();

            ZiXunItemBean emp;
            for (int i = 0; i < data.getRecordList().size(); ++i) {
                emp = (ZiXunItemBean) data.getRecordList().get(i);
                String queryType = "share";
                // Kind 1 records are checked under "share", and every other kind under
                // "zi_xun_list".
                if (emp.getKind() != 1) {
                    queryType = "zi_xun_list";
                }

                if (DislikeRepository.hasDislike(queryType, emp.getId())) {
                    removes.add(emp);
                }
            }

            if (removes.size() > 0) {
                data.getRecordList().removeAll(removes);
            }

            List empList = data.getRecordList();

            ArrayList arrayList = new ArrayList();
            if (empList != null && !empList.isEmpty()) {
                for (Object item : empList) {
                    emp = (ZiXunItemBean) item;
                    // A kind 1 record with an empty title becomes two rows: the post itself, and
                    // the row AppUtils.toShareBean builds from a second conversion of the same
                    // record.
                    if (1 == emp.getKind()) {
                        if (TextUtils.isEmpty(emp.getTitle())) {
                            arrayList.add(fragment.toNoveltyBean(emp));
                            arrayList.add(AppUtils.toShareBean(fragment.toNoveltyBean(emp)));
                        } else {
                            // For titled kind 1 records, the user name replaces the address shown
                            // as the source.
                            if (!TextUtils.isEmpty(emp.getUserName())) {
                                emp.setAddress(emp.getUserName());
                            }

                            // A cover or zero images gives the text/video card, 1 to 2 images give
                            // the single-image card, and 3 or more give the grid. For example, no
                            // cover and 4 images give a grid. A null image list counts as 0.
                            int imageCount = emp.getImage() == null ? 0 : emp.getImage().size();
                            if (!TextUtils.isEmpty(emp.getCover()) || imageCount <= 0) {
                                arrayList.add(fragment.toTextImgVideoBean(emp, true));
                            } else if (imageCount < 3) {
                                arrayList.add(fragment.toSingleImgBean(emp, true));
                            } else {
                                arrayList.add(fragment.toGridImgBean(emp, true));
                            }
                        }
                        continue;
                    }

                    // For other kinds, videoState "2" always gives the text/video card, whatever
                    // the images are.
                    if ("2".equals(emp.getVideoState())) {
                        arrayList.add(fragment.toTextImgVideoBean(emp, false));
                        continue;
                    }

                    // A non-kind-1 record with a null image list and videoState other than "2"
                    // adds no row.
                    if (emp.getImage() != null) {
                        int imageCount = emp.getImage().size();
                        if (!TextUtils.isEmpty(emp.getCover()) || imageCount <= 0) {
                            arrayList.add(fragment.toTextImgVideoBean(emp, false));
                        } else if (imageCount < 3) {
                            arrayList.add(fragment.toSingleImgBean(emp, false));
                        } else {
                            arrayList.add(fragment.toGridImgBean(emp, false));
                        }
                    }
                }
            }

            // PageState is passed through unchanged from the fragment.
            fragment.statusController.setData(arrayList, fragment.PageState);
            fragment.setRefreshVisible(data.getHasMore());
        }
    }
}
