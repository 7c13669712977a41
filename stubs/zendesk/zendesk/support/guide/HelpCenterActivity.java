// Stand-in for the Zendesk Support SDK (zendesk.*, com.zendesk.*), which no registry here serves: only what the app calls.
package zendesk.support.guide;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Offline help center: no article is loaded. The screen's layout is looked up by its resource name,
 * zs_activity_help_center, and handed to setContentView so subclasses can swap in their own; when
 * the app has no such layout an empty frame is shown instead.
 */
public class HelpCenterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getResources().getIdentifier("zs_activity_help_center", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            setContentView(new FrameLayout(this));
        }
    }
}
