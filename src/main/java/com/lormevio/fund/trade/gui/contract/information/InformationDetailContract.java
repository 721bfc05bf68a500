/*
 * Declares the information detail contract: the presenter loads comments for an info id and sends
 * praise or tread actions, and the view reports each outcome through its own success or failure
 * callback.
 */
package com.lormevio.fund.trade.gui.contract.information;

import com.lormevio.fund.trade.bean.information.CommentPageBean;
import com.lormevio.fund.trade.bean.information.UserCommentStateBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface InformationDetailContract {

    interface Presenter extends BasePresenter<View> {
        void loadCommentData(String infoId);

        void praiseInfo(String infoId);

        void treadInfo(String infoId);
    }

    interface View extends BaseView {
        String getPhoneNum();

        /**
         * Comments and the user's comment state arrive in two separate view callbacks rather than
         * one combined value.
         */
        void onLoadCommentSuccess(CommentPageBean commentPageBean);

        void onLoadUserCommentStatesSuccess(UserCommentStateBean userCommentStateBean);

        /**
         * Praise and tread each have a paired success and failure callback, and only the failures
         * carry a message string.
         */
        void praiseSuccess();

        void treadSuccess();

        void praiseFail(String message);

        void treadFail(String message);
    }

    /**
     * Pairs a comment page with the user's comment state so both can travel as one value; both
     * fields are null until set, and the setters store the given reference.
     */
    class CommentData {
        private CommentPageBean commentPageBean;
        private UserCommentStateBean userCommentStateBean;

        public CommentPageBean getCommentPageBean() {
            return commentPageBean;
        }

        public void setCommentPageBean(CommentPageBean commentPageBean) {
            this.commentPageBean = commentPageBean;
        }

        public UserCommentStateBean getUserCommentStateBean() {
            return userCommentStateBean;
        }

        public void setUserCommentStateBean(UserCommentStateBean userCommentStateBean) {
            this.userCommentStateBean = userCommentStateBean;
        }
    }
}
