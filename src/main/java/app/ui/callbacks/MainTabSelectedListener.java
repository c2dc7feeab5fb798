package app.ui.callbacks;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sysaro.rapid.drama.show.ui.activity.MainActivity;

public final class MainTabSelectedListener extends BottomNavigationBar.SimpleOnTabSelectedListener {
    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        activity.getBinding().getViewPager().setCurrentItem(position, false);
    }

}
