/*
 * Shows the loading or unloading photo list passed in the "data" extra as a four-column grid,
 * titling the screen from the "type" extra. Tapping a cell opens WayChakanActivity with that
 * cell's string under "tupian".
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import arpa.ntocctms.wiseluckhingdriver.Interface.OnItemClickListener;
import arpa.ntocctms.wiseluckhingdriver.R;
import arpa.ntocctms.wiseluckhingdriver.adapter.WayPhotoAdapter;
import arpa.ntocctms.wiseluckhingdriver.app.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class WayPhotoActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;

    WayPhotoAdapter mAdapter;
    Intent intent;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.txt_tishi)
    TextView txtTishi;
    String type;
    /**
     * Replaced in onCreate by the list from the intent; the adapter and the click handler both
     * read this same list.
     */
    List<String> data = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_item);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        data = getIntent().getStringArrayListExtra("data");
        // An empty list shows the placeholder and hides the hint text; the grid is still set up,
        // just with no cells.
        if (data.size() == 0) {
            default_img.setVisibility(View.VISIBLE);
            txtTishi.setVisibility(View.GONE);
        }
        // Only "0" gives the loading title and any other value gives the unloading title; the
        // extra must be present because equals is called on it.
        if (type.equals("0")) {
            tv_name.setText("装货图片");
        } else {
            tv_name.setText("卸货图片");
        }
        setAdapter();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void setAdapter() {
        mAdapter = new WayPhotoAdapter(this, data);
        // Four columns, scrolling vertically, so nine photos fill two full rows and one cell of a
        // third.
        rvOffice.setLayoutManager(new GridLayoutManager(WayPhotoActivity.this, 4, GridLayoutManager.VERTICAL, false));
        rvOffice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                intent = new Intent(WayPhotoActivity.this, WayChakanActivity.class);
                // position indexes the same list passed to the adapter, so the opened screen
                // receives the tapped cell's string.
                intent.putExtra("tupian", data.get(position));
                startActivity(intent);
            }
        });
    }
}
