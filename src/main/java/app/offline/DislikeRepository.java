/*
 * Reports whether any stored DislikeInfo row matches both the module name and the content id, by
 * checking for a non-empty LitePal result.
 */
package app.offline;

import com.garrario.module_base.entity.main.DislikeInfo;

import java.util.List;

import org.litepal.LitePal;

public class DislikeRepository {

    public static boolean hasDislike(String moduleName, String contentId){
        List<DislikeInfo> dislike = LitePal.where("moduleName = ? and contentId = ?", moduleName, contentId).find(DislikeInfo.class);
        return dislike.size()>0;
    }

}
