package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Every screen's base: its toolbar is its action bar. */
public class BaseActivity extends AppCompatActivity {
    public void setSupportToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public SupportBar getSupportBar() {
        return new SupportBar();
    }

    public class SupportBar {
        public void setHomeAsUpEnabled(boolean enabled) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
