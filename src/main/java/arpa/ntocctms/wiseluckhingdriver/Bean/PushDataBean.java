/*
 * Carries a list of PushMessageBean items in a public field, keeping the reference passed to the
 * constructor.
 */
package arpa.ntocctms.wiseluckhingdriver.Bean;

import java.io.Serializable;
import java.util.List;

public class PushDataBean implements Serializable {

    public List<PushMessageBean> list;

    public PushDataBean(List<PushMessageBean> list) {
        this.list = list;
    }
}
