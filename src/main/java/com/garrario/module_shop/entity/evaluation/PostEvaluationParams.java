/*
 * Request-body holder for posting reviews on one order: orderId and userId plus one ListParams
 * entry per reviewed item. reviewInformation is final and created empty with the object and has no
 * setter. Callers therefore add entries to the list returned by getReviewInformation instead of
 * replacing it. userId can be set but has no getter here.
 */
package com.garrario.module_shop.entity.evaluation;

import java.util.ArrayList;
import java.util.List;

public class PostEvaluationParams {
    /**
     * Created once per instance; every caller of getReviewInformation shares and mutates this same
     * list.
     */
    private final List<ListParams> reviewInformation = new ArrayList<>();
    private String orderId;
    private String userId;

    public String getOrderId() {
        return orderId;
    }

    public List<ListParams> getReviewInformation() {
        return reviewInformation;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class ListParams {
        private String content;
        private String id;
        /**
         * A single String for all images of one entry, not a list.
         */
        private String imgs;
        private int isanonymous;
        /**
         * Starts at 0, and scoreState starts false, until their setters run.
         */
        private float score = 0;
        private boolean scoreState = false;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImgs() {
            return imgs;
        }

        public int getIsanonymous() {
            return isanonymous;
        }

        public float getScore() {
            return score;
        }

        public boolean isScoreState() {
            return scoreState;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setIsanonymous(int isanonymous) {
            this.isanonymous = isanonymous;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setScoreState(boolean scoreState) {
            this.scoreState = scoreState;
        }
    }
}
