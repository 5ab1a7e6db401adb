/*
 * EditText that forces masked password text input; it is set after the layout attributes are read,
 * so it overrides any inputType set in the XML.
 */
package arpa.ntocctms.wiseluckhingdriver.View;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 密码输入框，内容隐藏显示
 */
public class NewPasswdEditText extends EditText {

    public NewPasswdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
