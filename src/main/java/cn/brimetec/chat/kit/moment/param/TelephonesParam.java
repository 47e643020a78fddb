/*
 * Wraps a phone number list as the body of MomentApi.getUserIdsByTelephones.
 */
package cn.brimetec.chat.kit.moment.param;

import java.util.List;

public class TelephonesParam {
    public TelephonesParam(List<String> telephones) {
        this.telephones = telephones;
    }

    private List<String> telephones;
}
