/*
 * Carries one push message as four strings with plain getters and setters; implementing
 * Serializable lets Java serialization write and read an instance with all four fields.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.io.Serializable;

/**
 * 推送消息：type 决定打开的页面，params 形如 "code=xxx"
 */
public class PushMessageBean implements Serializable {
    private String type;
    /**
     * params stays one raw string; nothing here splits it into key and value.
     */
    private String params;
    private String content;
    private String time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
