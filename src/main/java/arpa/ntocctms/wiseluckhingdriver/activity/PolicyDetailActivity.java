/*
 * Opens a PDF from local storage, using the path from the "pdf" intent extra, and shows a loading
 * indicator until the viewer reports the load is complete. The activity passes itself as the
 * page-change, load-complete and draw listener, and only load completion does anything.
 */
package arpa.ntocctms.wiseluckhingdriver.activity;

import android.graphics.Canvas;
import android.os.Bundle;

import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PolicyDetailActivity extends BaseActivity implements

        OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    String pdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_detail);
        ButterKnife.bind(this);
        setTitle("详情");
        pdf = getIntent().getStringExtra("pdf");
        Date date = new Date();
        // 确定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 格式化当前时间
        String formattedDate = sdf.format(date);
        // The path and the current time, formatted as yyyy-MM-dd HH:mm:ss, both go to the viewer;
        // what it does with the time is left to that library.
        displayFromFile(pdf, formattedDate);
    }


    /**
     * this is passed three times because the activity implements each listener interface the
     * viewer takes.
     */
    private void displayFromFile(String path, String time) {
        // The indicator is shown before the load starts, so the later loadComplete callback always
        // has something to hide.
        showProgress();
        pdfView.fileFromLocalStorage(this, this, this, path, time);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void loadComplete(int nbPages) {
        // Hides the indicator that displayFromFile showed. It is not hidden if the load never
        // completes.
        hideProgress();
    }

    private void showProgress() {
        loading(true);

    }

    private void hideProgress() {
        loading(false);

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
    }
}
