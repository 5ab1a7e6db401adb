/*
 * First-launch agreement dialog that attaches four caller-supplied actions: open the service
 * agreement, open the privacy policy, disagree and agree.
 */
package arpa.ntocctms.wiseluckhingdriver.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import arpa.ntocctms.wiseluckhingdriver.R;

/**
 * 首次启动的服务协议和隐私政策弹框：可打开两份协议，不同意或同意
 */
public class StartAgreementDialog extends Dialog {

    public StartAgreementDialog(Context context, int themeResId, View.OnClickListener serviceAgreement,
                                View.OnClickListener privacyAgreement, View.OnClickListener disagree,
                                View.OnClickListener agree) {
        super(context, themeResId);
        setContentView(R.layout.dialog_start_agreement);
        // Back press and outside touches cannot close the dialog, and none of the four listeners
        // is wrapped with a dismiss, so closing is left entirely to the caller's listeners.
        setCancelable(false);
        findViewById(R.id.tv_service_agreement).setOnClickListener(serviceAgreement);
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(privacyAgreement);
        findViewById(R.id.tv_disagree).setOnClickListener(disagree);
        findViewById(R.id.tv_agree).setOnClickListener(agree);
    }
}
