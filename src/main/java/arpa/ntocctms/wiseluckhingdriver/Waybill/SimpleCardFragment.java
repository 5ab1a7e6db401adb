/*
 * Tab page that shows only its title, centred. The factory stores the title in the fragment's
 * arguments, which survive the framework re-creating the fragment.
 */
package arpa.ntocctms.wiseluckhingdriver.Waybill;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 运单分类标签下的空白页，只带标题；列表由 WaybillActivity 按选中的标签加载
 */
public class SimpleCardFragment extends Fragment {

    private static final String TITLE = "title";

    /**
     * The title goes in arguments rather than a field, because fragments are re-created through
     * the empty constructor, which would lose a field.
     */
    public static SimpleCardFragment getInstance(String title) {
        SimpleCardFragment fragment = new SimpleCardFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(getActivity());
        title.setGravity(Gravity.CENTER);
        // Arguments are null when the fragment was built without getInstance, and the text is then
        // empty.
        title.setText(getArguments() == null ? "" : getArguments().getString(TITLE));
        return title;
    }
}
