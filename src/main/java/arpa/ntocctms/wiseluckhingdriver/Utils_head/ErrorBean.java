/*
 * Plain holder for the status code and message in a server reply; callbacks here read msg to show
 * it as a toast.
 */
package arpa.ntocctms.wiseluckhingdriver.Utils_head;

/**
 * 接口返回的状态与提示信息（status、msg），任何 data 形式都可解析
 */
public class ErrorBean {
    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
