// Stand-in for ImagePicker 0.6.x (not served by Maven Central): lists the .jpg/.jpeg/.png files in
// the public Pictures and DCIM folders and the app's own Pictures folder, newest first; a tap toggles
// an image (up to ImagePicker's select limit) and "完成" returns them. There is no camera here, so
// the TAKE extra opens the same list.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImageGridActivity extends Activity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String TAKE = "TAKE";

    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Button doneButton;
    private GridAdapter adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images.addAll(scanImages());
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        bar.addView(doneButton);
        root.addView(bar);

        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            GridView grid = new GridView(this);
            grid.setNumColumns(3);
            adapter = new GridAdapter();
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    toggle(images.get(position));
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        updateDoneButton();
    }

    private void toggle(ImageItem item) {
        int limit = ImagePicker.getInstance().getSelectLimit();
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= limit) {
            Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
    }

    private void done() {
        if (selected.isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(selected));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private List<ImageItem> scanImages() {
        Map<String, File> found = new LinkedHashMap<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found);
        collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES), found);
        List<File> files = new ArrayList<>(found.values());
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<ImageItem> items = new ArrayList<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            item.name = file.getName();
            item.path = file.getAbsolutePath();
            items.add(item);
        }
        return items;
    }

    private static void collect(File dir, Map<String, File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, found);
                continue;
            }
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                found.put(child.getAbsolutePath(), child);
            }
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(ImageGridActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(cellSize, cellSize));
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
                TextView check = new TextView(ImageGridActivity.this);
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(0xff1aad19);
                check.setPadding(12, 4, 12, 4);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            ImageItem item = images.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView check = (TextView) cell.getChildAt(1);
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, item.path, image, cellSize, cellSize);
            }
            int index = selected.indexOf(item);
            check.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            check.setText(String.valueOf(index + 1));
            image.setAlpha(index >= 0 ? 0.6f : 1f);
            return cell;
        }
    }
}
