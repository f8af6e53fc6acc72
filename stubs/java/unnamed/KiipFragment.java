// Stand-in for the rewards service's fragment: there is never a reward, so it never shows anything.
package unnamed;

import android.support.v4.app.Fragment;

public class KiipFragment extends Fragment {
    /**
     * A null result, or one without a reward, shows nothing.
     */
    public void showMoment(QueryResult result) {
    }
}
