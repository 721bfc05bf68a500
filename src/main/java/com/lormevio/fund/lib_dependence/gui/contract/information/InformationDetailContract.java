/*
 * Defines the article-detail contract. The presenter loads comments and sends praise or tread
 * actions for an info id. The View gets a success callback for each kind of loaded data, and a
 * success and failure pair for each action. CommentData holds a comment page and a user comment
 * state together, while the View's callbacks take those two beans separately.
 */
package com.lormevio.fund.lib_dependence.gui.contract.information;

import com.lormevio.fund.lib_dependence.bean.information.CommentPageBean;
import com.lormevio.fund.lib_dependence.bean.information.UserCommentStateBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

/**
 * @description: 资讯详情代理层
 */
public interface InformationDetailContract {
    /**
     * 评论信息体封装
     */
    class CommentData {
        private CommentPageBean commentPageBean;
        /**
         * Both fields start null, so code reading CommentData has to handle either part being
         * unset.
         */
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

    /**
     * Each action is keyed by the same infoId string. Every method returns void, so results come
     * back only through the View callbacks.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 加载评论内容
         * @param infoId
         */
        void loadCommentData(String infoId);

        /**
         * 点赞
         * @param infoId
         */
        void praiseInfo(String infoId);

        /**
         * 踩
         * @param infoId
         */
        void treadInfo(String infoId);
    }

    /**
     * praiseFail and treadFail carry a message string, while the comment and comment-state loads
     * have only success callbacks.
     */
    interface View extends BaseView {
        /**
         * 获取电话号码
         * @return
         */
        String getPhoneNum();
        /**
         * 加载评论成功
         */
        void onLoadCommentSuccess(CommentPageBean commentPageBean);

        /**
         * 加载用户评论状态成功
         * @param userCommentStateBean
         */
        void onLoadUserCommentStatesSuccess(UserCommentStateBean userCommentStateBean);

        /**
         * 点赞成功
         */
        void praiseSuccess();
        /**
         * 点赞失败
         */
        void praiseFail(String msg);

        /**
         * 踩成功
         */
        void treadSuccess();
        /**
         * 踩失败
         */
        void treadFail(String msg);
    }

}
