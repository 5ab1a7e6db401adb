/*
 * Carries one EventBus message whose kind is marked by three boolean flags, false unless set, plus
 * an optional push payload.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

/**
 * EventBus 事件：登录成功、切换到货源页、收到推送
 */
public class EventBean {
    private boolean login;
    private boolean order;
    private boolean push;
    /**
     * Null unless setPushMessageBean was called; nothing links it to the push flag, so readers
     * should check both.
     */
    private PushMessageBean pushMessageBean;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public PushMessageBean getPushMessageBean() {
        return pushMessageBean;
    }

    public void setPushMessageBean(PushMessageBean pushMessageBean) {
        this.pushMessageBean = pushMessageBean;
    }
}
