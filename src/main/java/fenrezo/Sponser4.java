package fenrezo;

import com.suyashaijmf.R;

/**
 * Sponsor 4's static page: sponser2's page, toolbar and back/home handling, with this sponsor's
 * layout.
 */
public class Sponser4 extends sponser2 {
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_sponser4);
    }
}
