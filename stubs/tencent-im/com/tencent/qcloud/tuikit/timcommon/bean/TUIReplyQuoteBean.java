// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public abstract class TUIReplyQuoteBean<T extends TUIMessageBean> implements Serializable {
    protected T messageBean;
    protected String defaultAbstract;

    public void onProcessReplyQuoteBean(T messageBean) {
        this.messageBean = messageBean;
        this.defaultAbstract = messageBean == null ? null : messageBean.onGetDisplayString();
    }

    public T getMessageBean() {
        return messageBean;
    }

    public String getDefaultAbstract() {
        return defaultAbstract;
    }
}
